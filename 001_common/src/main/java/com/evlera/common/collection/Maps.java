package com.evlera.common.collection;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public abstract class Maps extends MapUtils {

	/**
	 * Key, value, key, value... to a map that keeps that order.
	 */
	public static Map<Object, Object> mapByAarray(Object... keyValues) {
		Map<Object, Object> map = new LinkedHashMap<Object, Object>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

}
