/*
 * Holds an all-succeeded flag and separate success and failure message strings, each stored and
 * returned as given through plain accessors with no checks.
 */
package com.solderio.home.zicaiguanli;

public class BatchGoFailBean {

	private String SuccessMessage;
	/**
	 * Defaults to false until setAllSuccess is called; the message fields stay null until set.
	 */
	private boolean AllSuccess;
	private String FailureMessage;

	public String getSuccessMessage() {
		return SuccessMessage;
	}

	public void setSuccessMessage(String SuccessMessage) {
		this.SuccessMessage = SuccessMessage;
	}

	public boolean isAllSuccess() {
		return this.AllSuccess;
	}

	public void setAllSuccess(boolean AllSuccess) {
		this.AllSuccess = AllSuccess;
	}

	public String getFailureMessage() {
		return this.FailureMessage;
	}

	public void setFailureMessage(String FailureMessage) {
		this.FailureMessage = FailureMessage;
	}

}
