package com.evlera.common.web.xss.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p/>
 * XSS拦截注解<br>
 * 根据声明的注入攻击类型，以及对请求参数的筛选规则，自动选择相应的检查代码<br>
 * 可以接受多个XSSParameterAnnotation的注解
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface XSSAnnotation {

    /**
     * 需要进行xss过滤注解的集合
     */
    public XSSParameterAnnotation[] value();
}
