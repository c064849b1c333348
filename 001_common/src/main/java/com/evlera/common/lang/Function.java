/*
 * Generic one-argument transformation from an F input to a T result; equals is redeclared from
 * Object.
 */
package com.evlera.common.lang;

public interface Function<F, T> {

	T apply(final F input);

	@Override
	boolean equals(final Object obj);
}
