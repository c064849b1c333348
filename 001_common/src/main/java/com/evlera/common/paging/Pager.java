package com.evlera.common.paging;

/**
 * One page of results with its number, size and order, as BaseController answers it.
 */
public class Pager<E> extends PagingResult<E> {

	private int pageNo;

	private int pageSize;

	private String order;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

}
