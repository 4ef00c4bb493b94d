/*
 * Runnable that performs one HTTP POST for an Http object, either as a plain request or as a file
 * upload, and passes the result to Http.handleResult.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.http.Http;
import org.fenmevex.moml.framework.pub.object.http.HttpRequest;

public final class HttpPostTask implements Runnable {

	private HttpRequest request;
	private Http http;

	public HttpPostTask(Http http) {
		this.http = http;
	}

	public Runnable prepare(int handleid, String url, String param) {
		this.request = Http.createRequest(this.http, handleid);
		this.request.setUrl(url);
		this.request.setParameters(param);
		return this;
	}

	@Override
	public void run() {
		// Without a prior prepare call the task does nothing.
		if (this.request == null) return;

		// With no attached file info, a plain POST with the request options is sent; otherwise
		// uploadFile sends the request without those options.
		if (this.request.getPostFileInfoSize() == 0) {
			HttpResult result = Http.getConnector(this.http).getInputStream(Http.REQMETHOD_TYPE.POST, this.request, Http.getRequestOption(this.http));
			Http.handleResult(this.http, result);

		} else {
			Http.handleResult(this.http, Http.getConnector(this.http).uploadFile(this.request));
		}
	}
}
