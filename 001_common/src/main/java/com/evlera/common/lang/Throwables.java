package com.evlera.common.lang;

import org.apache.commons.lang3.exception.ExceptionUtils;

public abstract class Throwables extends ExceptionUtils {

	/**
	 * Throws an unchecked exception carrying the message; callers need no throw of their own.
	 */
	public static void makeThrow(String message) {
		throw new RuntimeException(message);
	}

}
