package com.evlera.common.collection;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.ListUtils;

public abstract class Lists extends ListUtils {

	/**
	 * Returns a fresh mutable ArrayList on each call.
	 */
	public static <T> List<T> newList() {
		return new ArrayList<T>();
	}

}
