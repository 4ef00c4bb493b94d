/*
 * Runnable that performs one HTTP GET for an Http object on whatever thread runs it and hands the
 * result to Http.handleResult.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.http.Http;
import org.fenmevex.moml.framework.pub.object.http.HttpRequest;

public final class HttpGetTask implements Runnable {

	private HttpRequest request;
	private Http http;

	public HttpGetTask(Http http) {
		this.http = http;
	}

	/**
	 * Must be called before run; it builds the request tied to handleid and returns this for
	 * chaining.
	 */
	public Runnable prepare(int handleid, String url, String param) {
		this.request = Http.createRequest(this.http, handleid);
		this.request.setUrl(url);
		this.request.setParameters(param);
		return this;
	}

	@Override
	public void run() {
		HttpResult result = Http.getConnector(this.http).getInputStream(Http.REQMETHOD_TYPE.GET, this.request, Http.getRequestOption(this.http));
		Http.handleResult(this.http, result);
	}
}
