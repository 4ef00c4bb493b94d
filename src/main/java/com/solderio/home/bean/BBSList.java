/*
 * Wraps a list of Bbs items; the getter creates and stores an empty ArrayList when none is set, so
 * it never returns null.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

public class BBSList extends Entity {

	private List<Bbs> bbsList;

	public List<Bbs> getBbsList() {
		if(bbsList == null)
			bbsList = new ArrayList<Bbs>();
		return bbsList;
	}

	public void setBbsList(List<Bbs> bbsList) {
		this.bbsList = bbsList;
	}
	
}
