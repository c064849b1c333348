/*
 * Unchecked exception built only from a cause.
 */
package com.evlera.common.exception;

/**
 * 提出运行异常为未知异常, 该类为重点关注对象<br>
 *
 */
public class UnkownException extends RuntimeException {

	private static final long serialVersionUID = 5786576144612867082L;

	public UnkownException(Throwable th) {
		super(th);
	}

}
