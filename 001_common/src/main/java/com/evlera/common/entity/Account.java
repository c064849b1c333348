/*
 * Keeps per-user values by string key; an absent key reads null and a second set replaces the
 * value.
 */
package com.evlera.common.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's properties, by key.
 */
public class Account {

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

}
