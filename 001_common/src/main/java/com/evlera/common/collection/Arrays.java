/*
 * Exposes the Commons Lang ArrayUtils static array helpers under a project-local name; abstract,
 * so it is not instantiated.
 */
package com.evlera.common.collection;

import org.apache.commons.lang3.ArrayUtils;

public abstract class Arrays extends ArrayUtils {
		
}
