/*
 * Wraps one page of posts together with the paging and permission values returned with it.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

public class NaughtyCircleList extends Entity {

	private List<NaughtyCircle> list;
	/** 是否允许发表宝宝圈 */
	private boolean IsAllowBabyShare;
	/** 页数 */
	private int PageCount;
	/**
	 * IsAllowBabyShare, PageCount, MyShareMe and Tags have no accessors here and are read only by
	 * toString.
	 */
	private int MyShareMe;
	/** 标签 */
	private List Tags;

	/**
	 * Creates and keeps an empty list on the first call when none is stored. Callers can therefore
	 * iterate or add without a null check, and items added through the returned list persist.
	 */
	public List<NaughtyCircle> getList() {
		if (list == null) {
			list = new ArrayList<NaughtyCircle>();
		}
		return list;
	}

	public void setList(List<NaughtyCircle> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "NaughtyCircleList [list=" + list + ", IsAllowBabyShare=" + IsAllowBabyShare + ", PageCount="
				+ PageCount + ", MyShareMe=" + MyShareMe + ", Tags=" + Tags + "]";
	}


}
