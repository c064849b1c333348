/*
 * Looks up text messages by key; the overloads optionally take a locale and substitution
 * parameters, and those without a locale leave the choice of locale to the implementation.
 */
package com.evlera.common.message;

import java.util.Locale;

public interface MessageResource {
	
	String getMessage(final String key);

	String getMessage(final String key, final Object[] params);

	String getMessage(final String key, final Locale locale);

	String getMessage(final String key, final Locale locale, final Object[] params);

}
