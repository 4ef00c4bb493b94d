/*
 * Holds a first-time flag and three string fields (an id, a status and a module name) with plain
 * accessors.
 */
package com.solderio.home.bean;

public class IsFirstActivity {

	private boolean isfirst;
	private String Aid;
	private String status;
	private String ActivetyModule;

	public String getActivetyModule() {
		return ActivetyModule;
	}

	public void setActivetyModule(String activetyModule) {
		ActivetyModule = activetyModule;
	}

	/**
	 * The getter is named isIsfirst, so bean tools see the property as isfirst.
	 */
	public boolean isIsfirst() {
		return isfirst;
	}

	public void setIsfirst(boolean isfirst) {
		this.isfirst = isfirst;
	}

	public String getAid() {
		return Aid;
	}

	public void setAid(String aid) {
		Aid = aid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
