/*
 * Holds one page of new-message notices and the page count reported with them.
 */
package com.solderio.home.bean;

import java.util.List;

public class NaughtyCircleNewMsgList extends Entity{

	private List<NaughtyCircleNewMsg> list;
	/** 页数 */
	private int PageCount;
	/**
	 * Returns null until setList is called; unlike NaughtyCircleList, this class creates no empty
	 * list.
	 */
	public List<NaughtyCircleNewMsg> getList() {
		return list;
	}
	public void setList(List<NaughtyCircleNewMsg> list) {
		this.list = list;
	}
	public int getPageCount() {
		return PageCount;
	}
	public void setPageCount(int pageCount) {
		PageCount = pageCount;
	}
	@Override
	public String toString() {
		return "NaughtyCircleNewMsgList [list=" + list + ", PageCount="
				+ PageCount + "]";
	}
	
}
