/*
 * Mutable outcome of one HTTP request, which reports failure with code -1 and empty strings until
 * a caller sets success and the response fields.
 */
package org.fenmevex.moml.core.framework;

public final class HttpResult {
	private int requestId = -1;
	/**
	 * Stored as a ResultState ordinal, so getStatus returns 0 for FAIL and 1 for SUCCESS;
	 * reordering that enum changes these values.
	 */
	private int status = ResultState.FAIL.ordinal();
	private int responseCode = -1;
	private String responseValue = "";
	private String errorMessage = "";

	public HttpResult(int reqid) {
		this.requestId = reqid;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int respcode) {
		this.responseCode = respcode;
	}

	public void setResponseValue(String respvalue) {
		this.responseValue = respvalue;
	}

	public void setSuccess(boolean failOrSuccess) {
		this.status = (failOrSuccess ? ResultState.SUCCESS : ResultState.FAIL).ordinal();
	}

	public String getResponseValue() {
		return this.responseValue;
	}

	public void setErrorMessage(String errmsg) {
		this.errorMessage = errmsg;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public int getRequestId() {
		return this.requestId;
	}

	public int getStatus() {
		return this.status;
	}
}
