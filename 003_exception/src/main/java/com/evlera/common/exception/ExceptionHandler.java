/*
 * Base for exception handlers, holding a locale and an inner translator built for Locale.CHINA
 * from a properties resource and a bundle name. A static list, shared by every handler in the JVM
 * and filled through registerTranslator, supplies further translators, and subclasses decide in
 * handle how they are used.
 */
package com.evlera.common.exception;

import com.evlera.common.collection.Lists;
import com.evlera.common.exception.translators.SimpleErrorMessageTranslator;

import java.util.List;
import java.util.Locale;

/**
 * 系统异常处理器
 *
 */
public abstract class ExceptionHandler {
	
	protected Locale locale = Locale.CHINA;
	
	protected ErrorMessageTranslator innerErrorTranslator = SimpleErrorMessageTranslator.create(Locale.CHINA, "/com/ddkl/common/exception/exception-mapping.properties", "com.ddkl.common.exception.msg.error");
	
	/**
	 * 直接注册到系统级别的异常转译器中<br/>
	 * 此方法调用后，所有{@link ExceptionHandler}的子类都可以使用<br/>
	 * @param errTranslator
	 */
	public static void registerTranslator(final ErrorMessageTranslator errTranslator) {
		jvmTranslators.add(errTranslator);
	}
	
	/**
	 * Static, so one list serves every handler instance; it is only ever added to.
	 */
	final static List<ErrorMessageTranslator> jvmTranslators = Lists.newList();
	
	public abstract ExceptionResult handle(final Throwable ex) ;
	
}
