/*
 * Wraps a list of Albums on the Entity base; the list stays null until set.
 */
package com.solderio.home.bean;

import java.util.List;

public class AlbumsList extends Entity{
	private List<Albums> list;

	public List<Albums> getList() {
		return list;
	}

	public void setList(List<Albums> list) {
		this.list = list;
	}
	
	
	
}
