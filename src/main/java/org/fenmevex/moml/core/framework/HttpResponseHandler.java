/*
 * Handler that turns completion messages into an onComplete event on the Http object, taking
 * msg.obj as the event's string parameters.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.object.http.Http;

public final class HttpResponseHandler extends Handler {
	private Http http;

	public HttpResponseHandler(Http http) {
		this.http = http;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages with other ids only reach the base handler.
		if (msg.what == Http.getCompleteMessageId()) {
			ArrayList<String> param = (ArrayList<String>) msg.obj;
			this.http.dispatchEvent("onComplete", param);
		}
		
		super.handleMessage(msg);
	}

}
