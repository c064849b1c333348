package com.evlera.common.lang;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public abstract class Objects extends ObjectUtils {

	/**
	 * Reflects the fields of the object's classes below java.*, whose own fields the JDK keeps closed.
	 */
	public static String toString(Object obj, ToStringStyle style) {
		Class<?> upTo = obj.getClass();
		while (!upTo.getSuperclass().getName().startsWith("java.")) {
			upTo = upTo.getSuperclass();
		}
		ReflectionToStringBuilder builder = new ReflectionToStringBuilder(obj, style);
		builder.setUpToClass(upTo);
		return builder.toString();
	}

}
