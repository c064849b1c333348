/*
 * Read-only view of an error: its text, code, stack text and details.
 */
package com.evlera.common.exception;

public interface ErrorMessage {
	
	public String getError() ;
	
	public String getErrorCode() ;
	
	public String getThrowableStack() ;
	
	public String getErrorDetails() ;
	
}
