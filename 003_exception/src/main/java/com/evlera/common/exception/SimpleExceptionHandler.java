package com.evlera.common.exception;

import com.evlera.common.collection.Lists;
import com.evlera.common.lang.Objects;
import com.evlera.common.lang.Strings;
import com.evlera.common.lang.Throwables;
import com.evlera.common.exception.translators.SimpleErrorMessageTranslator;

import java.util.List;
import java.util.Locale;

public class SimpleExceptionHandler extends ExceptionHandler {
	
	protected List<ErrorMessageTranslator> appendErrorTranslators = Lists.newList();
	
	public void setLocale(String locale) {
		// The locale changes only when the string has an underscore and splits into at least two
		// parts. For example "en_US" gives Locale("en", "US") and a new inner translator for that
		// locale. "zh" leaves both unchanged, and any parts after the second are ignored.
		if(Strings.isNotEmpty(locale) && Strings.containsAny(locale, "_")) {
			String[] strs = locale.split("_");
			if(strs.length > 1) {
				this.locale = new Locale(strs[0], strs[1]);
				this.innerErrorTranslator = SimpleErrorMessageTranslator.create(this.locale, "/com/ddkl/common/exception/exception-mapping.properties", "com.ddkl.common.exception.msg.error");
			}
		}
	}
	
	public Locale getLocale() {
		return locale;
	}
	
	@Override
	public ExceptionResult handle(final Throwable ex) {
		ErrorMessage error = null;
		Throwable th = null;
		boolean isBusiness = false;
		Throwable services = null;
		// Walks the cause chain from ex. Each ServicesException reached is marked translated and
		// overwrites the business flag and the services reference. The walk ends at the first
		// ServicesException or ErrorMessageSupport that carries a message, or at any throwable
		// that is itself an ErrorMessage.
		for(th = ex; th != null; th = th.getCause()) {
			if(th instanceof ServicesException) {
				services = th;
				error = ((ServicesException) th).getErrorMessage();
				((ServicesException) th).setTranslated(true);
				isBusiness = ((ServicesException) th).isBusinessException();
				if(error != null)
					break;
			} else if(th instanceof ErrorMessage) {
				error = (ErrorMessage) th;
				break;
			} else if(th instanceof ErrorMessageSupport) {
				ErrorMessageSupport ems = (ErrorMessageSupport) th;
				if(ems.hasErrorMessage()) {
					error = ems.getErrorMessage();
					break;
				} 
			}
		}
		// The translating(ex) argument is evaluated even when a message was already found. It
		// always translates the outermost exception, not the cause.
		error = Objects.defaultIfNull(error, translating(ex));
		// For example, if ex wraps a business ServicesException, the result reports that inner
		// exception. Otherwise it reports ex itself.
		th = isBusiness ? services : ex;
		return new ExceptionResult(th, error, isBusiness);
	}
	
	/**
	 * Tries the inner translator first, then the JVM-wide translators, then this handler's
	 * appended ones. The first non-null message stops the search. If none matches, the fallback is
	 * built from a fixed code, the throwable's message and its stack trace as text.
	 */
	protected ErrorMessage translating(final Throwable th) {
		ErrorMessage msg = innerErrorTranslator.translating(th);
		if(msg == null) {
			for(ErrorMessageTranslator et : jvmTranslators) {
				if(msg != null)
					break;
				msg = et.translating(th);
			}
		}
		if(msg == null) {
			for(ErrorMessageTranslator et : appendErrorTranslators) {
				if(msg != null)
					break;
				msg = et.translating(th);
			}
		}
		if(msg == null) {
			return new SimpleErrorMessage("00000000", th.getMessage(), Throwables.getStackTrace(th));
		}
		return msg;
	}
	
}
