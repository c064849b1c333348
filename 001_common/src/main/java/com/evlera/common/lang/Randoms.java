/*
 * Reuses the Commons Lang random string helpers; main prints one random six-digit numeric string.
 */
package com.evlera.common.lang;

import org.apache.commons.lang3.RandomStringUtils;

public class Randoms extends RandomStringUtils {
	
	public static void main(String[] args) {
		Sys.println(Randoms.randomNumeric(6));
	}

}
