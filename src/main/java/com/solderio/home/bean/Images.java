/*
 * Groups images under one date string with a select-all flag, and hands the list out for callers
 * to edit in place.
 */
package com.solderio.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Images implements Serializable {

	private static final long serialVersionUID = 1L;

	private String date;
	private boolean isSelectAll;
	private List<ImageBean> images;

	public Images(String date, List<ImageBean> images, boolean isSelectAll) {
		super();
		this.date = date;
		this.images = images;
		this.isSelectAll = isSelectAll;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isSelectAll() {
		return isSelectAll;
	}

	public void setSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	/**
	 * Never returns null: a missing list is replaced by an empty one that is kept, so items added
	 * to the result stay.
	 */
	public List<ImageBean> getImages() {
		if (images == null) {
			images = new ArrayList<ImageBean>();
		}
		return images;
	}

	public void setImages(List<ImageBean> images) {
		this.images = images;
	}

}
