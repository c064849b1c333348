/*
 * Maps a throwable to an ErrorMessage; the handler treats null as no match.
 */
package com.evlera.common.exception;

/**
 * 错误信息转译器
 *
 */
public interface ErrorMessageTranslator {
	
	public ErrorMessage translating(final Throwable th) ;

}
