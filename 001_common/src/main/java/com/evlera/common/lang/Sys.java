/*
 * Adds a console print helper to Commons Lang SystemUtils; final, so it cannot be subclassed.
 */
package com.evlera.common.lang;

import org.apache.commons.lang3.SystemUtils;

public final class Sys extends SystemUtils {
	
	/**
	 * System.out.println prints "null" for a null argument.
	 */
	public static void println(Object obj) {
		System.out.println(obj);
	}

}
