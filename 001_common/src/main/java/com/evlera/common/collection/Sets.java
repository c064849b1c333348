/*
 * Extends Commons Collections SetUtils with a set factory.
 */
package com.evlera.common.collection;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.SetUtils;

public abstract class Sets extends SetUtils {
	
	/**
	 * Each call returns a fresh, empty, unordered and mutable HashSet.
	 */
	public static <T> Set<T> newSet() {
		return new HashSet<T>();
	}

}
