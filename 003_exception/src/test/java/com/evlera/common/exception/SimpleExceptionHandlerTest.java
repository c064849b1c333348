/*
 * Checks SimpleExceptionHandler through its results: a message already attached somewhere in the
 * cause chain is reused, translators registered globally or on the instance map by type, and
 * anything else falls back to a default code carrying the exception's own message.
 */
package com.evlera.common.exception;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class SimpleExceptionHandlerTest {

	static class JvmWide extends Exception {
	}

	static class Own extends Exception {
	}

	SimpleExceptionHandler handler = new SimpleExceptionHandler();

	ErrorMessage message = new SimpleErrorMessage("42", "business", "stack");

	/**
	 * Answers with only a code for instances of the given type, and null for anything else.
	 */
	static ErrorMessageTranslator translatorOf(final Class<?> type, final String code) {
		return new ErrorMessageTranslator() {
			public ErrorMessage translating(Throwable th) {
				return type.isInstance(th) ? new SimpleErrorMessage(code, null, null) : null;
			}
		};
	}

	@Test
	public void servicesExceptionMessage() {
		// Runs once as a business exception and once not; the expected throwable is the
		// ServicesException itself only in the business case, else the outer wrapper.
		for (boolean business : new boolean[] { true, false }) {
			ServicesException se = new ServicesException("failed");
			se.setErrorMessage(message);
			se.setBusinessException(business);
			RuntimeException outer = new RuntimeException(se);
			ExceptionResult result = handler.handle(outer);
			assertSame(message, result.getErrorMessage());
			assertSame(business ? se : outer, result.getThrowable());
			assertEquals(business, result.isBusinessException());
			assertTrue(se.isTranslated());
		}
	}

	@Test
	public void checkedExceptionUnderWrapper() {
		CheckedException withMessage = new CheckedException();
		withMessage.initCause(new IllegalStateException());
		withMessage.setErrorMessage(message);
		CheckedException empty = new CheckedException();
		// The message sits on the cause of an empty CheckedException, so the handler must look
		// past it.
		empty.initCause(withMessage);
		assertSame(message, handler.handle(new RuntimeException(empty)).getErrorMessage());
		ServicesException services = new ServicesException(empty);
		services.setBusinessException(true);
		ExceptionResult result = handler.handle(services);
		assertSame(message, result.getErrorMessage());
		assertSame(services, result.getThrowable());
	}

	@Test
	public void translators() {
		ExceptionResult mapped = handler.handle(new NumberFormatException("x"));
		// No translator is added yet, so this code and text come from the mapping the handler
		// already has.
		assertEquals("10000002", mapped.getErrorMessage().getErrorCode());
		assertEquals("\u975e\u6cd5\u53c2\u6570", mapped.getErrorMessage().getError());
		// One translator goes through ExceptionHandler's static registration, the other only into
		// this handler's list; both are expected to be consulted.
		ExceptionHandler.registerTranslator(translatorOf(JvmWide.class, "jvm"));
		handler.appendErrorTranslators.add(translatorOf(Exception.class, "own"));
		assertEquals("jvm", handler.handle(new JvmWide()).getErrorMessage().getErrorCode());
		assertEquals("own", handler.handle(new Own()).getErrorMessage().getErrorCode());
	}

	@Test
	public void unmappedFallsBack() {
		ErrorMessage error = handler.handle(new Exception("odd")).getErrorMessage();
		assertEquals("00000000", error.getErrorCode());
		assertEquals("odd", error.getError());
		assertTrue(error.getThrowableStack().startsWith("java.lang.Exception: odd"));
	}

	@Test
	public void localeAndToString() {
		// en_US_x yields Locale.US, and zh afterwards is expected to leave it unchanged.
		handler.setLocale("en_US_x");
		assertEquals(Locale.US, handler.getLocale());
		handler.setLocale("zh");
		assertEquals(Locale.US, handler.getLocale());
		ServicesException se = new ServicesException();
		se.setBusinessException(true);
		assertEquals("ServicesException[isBusinessException=true,translated=false,errorMessage=<null>]", se.toString());
	}

}
