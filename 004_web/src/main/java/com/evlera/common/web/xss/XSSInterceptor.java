/*
 * For each parameter of the handler method, collects the checks of both annotations, reads the
 * named request parameter, and refuses the request at the first value any listed pattern finds;
 * handlers that are not controller methods pass.
 */
package com.evlera.common.web.xss;

import com.evlera.common.collection.Arrays;
import com.evlera.common.collection.Maps;
import com.evlera.common.web.xss.annotation.XSSAnnotation;
import com.evlera.common.web.xss.annotation.XSSParameterAnnotation;

import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.MethodParameter;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Checks the request parameters that the handler method marks with {@link XSSAnnotation} or
 * {@link XSSParameterAnnotation}, one pattern per listed type; a match is refused with 400.
 */
public class XSSInterceptor implements HandlerInterceptor {

	/**
	 * All three patterns ignore case; a type string with no entry here gets no pattern and so
	 * matches nothing.
	 */
	protected static final Map<Object, Object> PATTERNS = Maps.mapByAarray(
			XSSParameterAnnotation.JS, Pattern.compile("(?i)<\\s*script|javascript\\s*:|\\bon\\w+\\s*="),
			XSSParameterAnnotation.HTML, Pattern.compile("(?i)<\\s*/?\\s*[a-z!][^>]*>"),
			XSSParameterAnnotation.SQL, Pattern.compile("(?i)'|--|/\\*|;|\\b(select|insert|update|delete|drop|union|exec)\\b"));

	protected static final DefaultParameterNameDiscoverer NAMES = new DefaultParameterNameDiscoverer();

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (!(handler instanceof HandlerMethod)) {
			return true;
		}
		for (MethodParameter parameter : ((HandlerMethod) handler).getMethodParameters()) {
			// Without a discoverer getParameterName gives null, which the empty-value case below
			// relies on.
			parameter.initParameterNameDiscovery(NAMES);
			XSSAnnotation group = parameter.getParameterAnnotation(XSSAnnotation.class);
			XSSParameterAnnotation single = parameter.getParameterAnnotation(XSSParameterAnnotation.class);
			// Checks from the group come first, then the single annotation's check, if present.
			XSSParameterAnnotation[] checks = group != null ? group.value() : new XSSParameterAnnotation[0];
			if (single != null) {
				checks = Arrays.add(checks, single);
			}
			for (XSSParameterAnnotation check : checks) {
				// An empty value means the Java parameter's own name is the request parameter to
				// read.
				if (matches(request.getParameterValues(check.value().isEmpty() ? parameter.getParameterName() : check.value()), check.types())) {
					response.sendError(HttpServletResponse.SC_BAD_REQUEST);
					// Returning false stops the chain, so the handler never runs after the 400.
					return false;
				}
			}
		}
		return true;
	}

	protected boolean matches(String[] values, String[] types) {
		for (String type : types) {
			Pattern pattern = (Pattern) PATTERNS.get(type);
			// An absent request parameter gives null values, which count as no match; one matching
			// value of one type suffices.
			for (int i = 0; pattern != null && values != null && i < values.length; i++) {
				if (pattern.matcher(values[i]).find()) {
					return true;
				}
			}
		}
		return false;
	}

}
