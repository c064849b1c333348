/*
 * Runtime-retained parameter annotation, grouped under XSSAnnotation's value array, that picks
 * injection types by the string constants declared here and names a request key to check.
 */
package com.evlera.common.web.xss.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * XSS检查注解,检查进行HTTP Request Parameter的XSS检查
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface XSSParameterAnnotation {

    /**
     * 默认的注入类型，JavaScript Injection和Html Injection
     */
    public static final String JS = "js";

    public static final String HTML = "html";

    // SQL is not in the default for types, so SQL checks apply only when listed explicitly.
    public static final String SQL = "sql";

    /**
     * 需要过滤的类型,默认过滤js和html
     */
    String[] types() default {JS, HTML};

    /**
     * 在程序级别，可以指定一个需要注入的Key，拦截器会获取指定的Key进行过滤
     * <p/>
     * 默认获取参数名称（value="")
     */
    String value() default "";
}
