/*
 * Checked exception that can carry an ErrorMessage; the exception handler takes that message when
 * it walks the cause chain, but only if hasErrorMessage reports one set.
 */
package com.evlera.common.exception;

import java.io.Serializable;

public class CheckedException extends Exception implements ErrorMessageSupport, Serializable {

	private static final long serialVersionUID = 2604025899291107399L;

	private ErrorMessage errorMessage;

	@Override
	public void setErrorMessage(ErrorMessage em) {
		errorMessage = em;
	}

	@Override
	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}

	@Override
	public boolean hasErrorMessage() {
		return errorMessage != null;
	}

}
