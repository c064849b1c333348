/*
 * Enum that declares no constants, so it has no values.
 */
package com.evlera.common.exception;

/**
 * 错误等级
 *
 */
public enum ErrorLevel {
	
	;
}
