/*
 * Lets an exception carry an ErrorMessage, which hasErrorMessage checks for before it is read.
 */
package com.evlera.common.exception;

public interface ErrorMessageSupport {
	
	public void setErrorMessage(ErrorMessage em) ;
	
	public ErrorMessage getErrorMessage() ;
	
	public boolean hasErrorMessage() ;

}
