/*
 * Pairs one page's items with the total count over all pages; both are stored as given, unchecked.
 */
package com.evlera.common.paging;

import java.util.List;

public class PagingResult<E> {

	private List<E> result;

	private int totalCount;

	public List<E> getResult() {
		return result;
	}

	public void setResult(List<E> result) {
		this.result = result;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
