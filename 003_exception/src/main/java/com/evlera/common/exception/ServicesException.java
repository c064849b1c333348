/*
 * Unchecked exception for failures in service calls. It carries two flags.
 * SimpleExceptionHandler.handle sets translated to true once its walk down the cause chain reaches
 * this exception. The business flag makes handle report this exception instead of the outermost
 * one.
 */
package com.evlera.common.exception;

import com.evlera.common.lang.Objects;

import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 服务层异常<br>
 * 对服务的调用异常的收尾
 *
 */
public class ServicesException extends UncheckedException {

	private static final long serialVersionUID = -5343530729791707570L;
	
	/**
	 * 标签是否已经被服务处理器处理，内部使用
	 */
	private boolean translated;
	
	private boolean isBusinessException;	//是否是业务或服务层异常信息

	public ServicesException() {
	}

	public ServicesException(Throwable e) {
		super(e);
	}

	public ServicesException(String msg, Throwable e) {
		super(msg, e);
	}

	public ServicesException(String msg) {
		super(msg);
	}
	
	@Override
	public String toString() {
		// Renders the exception through the Objects helper using the commons-lang
		// SHORT_PREFIX_STYLE.
		return Objects.toString(this, ToStringStyle.SHORT_PREFIX_STYLE) ;
	}

	public boolean isTranslated() {
		return translated;
	}

	public void setTranslated(boolean translated) {
		this.translated = translated;
	}

	public boolean isBusinessException() {
		return isBusinessException;
	}

	public void setBusinessException(boolean isBusinessException) {
		this.isBusinessException = isBusinessException;
	}

}
