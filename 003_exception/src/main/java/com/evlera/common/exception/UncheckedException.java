/*
 * Runtime exception that can carry an ErrorMessage attached after construction; its constructors
 * mirror those of RuntimeException.
 */
package com.evlera.common.exception;

/**
 * The unchecked twin of {@link CheckedException}.
 */
public class UncheckedException extends RuntimeException implements ErrorMessageSupport {

	private static final long serialVersionUID = -3296181870423590571L;

	/**
	 * Stays null until setErrorMessage is called, which hasErrorMessage reports; setting null
	 * clears it again.
	 */
	private ErrorMessage errorMessage;

	public UncheckedException() {
	}

	public UncheckedException(Throwable e) {
		super(e);
	}

	public UncheckedException(String msg, Throwable e) {
		super(msg, e);
	}

	public UncheckedException(String msg) {
		super(msg);
	}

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
