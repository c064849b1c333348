/*
 * Immutable holder of an error code, its message and stack trace text, each stored as given.
 */
package com.evlera.common.exception;

public class SimpleErrorMessage implements ErrorMessage {

	private final String errorCode;

	private final String error;

	private final String throwableStack;

	public SimpleErrorMessage(String errorCode, String error, String throwableStack) {
		this.errorCode = errorCode;
		this.error = error;
		this.throwableStack = throwableStack;
	}

	@Override
	public String getError() {
		return error;
	}

	@Override
	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public String getThrowableStack() {
		return throwableStack;
	}

	/**
	 * The code and the message, then the stack.
	 */
	@Override
	public String getErrorDetails() {
		// Code 42, message business and stack s give 42: business, a newline, then s; a null part
		// prints as null.
		return errorCode + ": " + error + "\n" + throwableStack;
	}

}
