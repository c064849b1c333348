/*
 * Outcome of handling an exception: the throwable to report, the ErrorMessage chosen for it, and
 * two flags. The two constructors set the throwable, the message and the business flag, and every
 * field can be changed later through its setter.
 */
package com.evlera.common.exception;

public class ExceptionResult {
	
	protected Throwable throwable;
	
	protected ErrorMessage errorMessage;
	
	/**
	 * No constructor sets this flag, so it stays false unless setWarppedException is called.
	 */
	protected boolean isWarppedException;	//是否被包装了

	protected boolean isBusinessException; //是否是业务或服务层异常信息
	
	public ExceptionResult(Throwable throwable, ErrorMessage errorMessage) {
		// With the two-argument constructor the business flag is false.
		this(throwable, errorMessage, false);
	}
	
	public ExceptionResult(Throwable throwable, ErrorMessage errorMessage, boolean isServiceException) {
		super();
		this.throwable = throwable;
		this.errorMessage = errorMessage;
		this.isBusinessException = isServiceException;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(ErrorMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isBusinessException() {
		return isBusinessException;
	}

	public void setBusinessException(boolean isBusinessException) {
		this.isBusinessException = isBusinessException;
	}

	public boolean isWarppedException() {
		return isWarppedException;
	}

	public void setWarppedException(boolean isWarppedException) {
		this.isWarppedException = isWarppedException;
	}
	
	
}
