/*
 * Loads the class-to-code mapping and the bundle once at construction; translating then climbs the
 * throwable's class chain and pairs the first mapped code with its bundle text and full stack
 * trace, or gives null when nothing matches.
 */
package com.evlera.common.exception.translators;

import com.evlera.common.exception.ErrorMessage;
import com.evlera.common.exception.ErrorMessageTranslator;
import com.evlera.common.exception.SimpleErrorMessage;
import com.evlera.common.exception.UncheckedException;
import com.evlera.common.lang.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Maps an exception class (or its nearest mapped superclass) to an error code, and the code to a
 * message of the locale's bundle.
 */
public class SimpleErrorMessageTranslator implements ErrorMessageTranslator {

	protected final Properties mapping = new Properties();

	protected final ResourceBundle bundle;

	protected SimpleErrorMessageTranslator(Locale locale, String mappingResource, String bundleBaseName) {
		try (InputStream in = SimpleErrorMessageTranslator.class.getResourceAsStream(mappingResource)) {
			mapping.load(in);
		} catch (IOException e) {
			// A read failure is rethrown unchecked, with the resource name as message.
			throw new UncheckedException(mappingResource, e);
		}
		bundle = ResourceBundle.getBundle(bundleBaseName, locale);
	}

	public static SimpleErrorMessageTranslator create(Locale locale, String mappingResource, String bundleBaseName) {
		return new SimpleErrorMessageTranslator(locale, mappingResource, bundleBaseName);
	}

	@Override
	public ErrorMessage translating(final Throwable th) {
		// For NumberFormatException it tries that class, then IllegalArgumentException,
		// RuntimeException, Exception, Throwable and Object.
		for (Class<?> type = th.getClass(); type != null; type = type.getSuperclass()) {
			String code = mapping.getProperty(type.getName());
			if (code != null) {
				// A code missing from the bundle makes getString throw MissingResourceException.
				return new SimpleErrorMessage(code, bundle.getString(code), Throwables.getStackTrace(th));
			}
		}
		return null;
	}

}
