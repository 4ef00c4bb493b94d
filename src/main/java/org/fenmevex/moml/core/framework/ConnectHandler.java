package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

/**
 * Collects the results of a ResourceConnector's parallel downloads. When the last one has
 * reported, the connector's callback gets one message: what = the request type, arg1 = 1 when
 * every download succeeded and 0 otherwise, arg2 = the number of failures.
 */
final class ConnectHandler extends Handler {
	private final ResourceConnector connector;
	private int failures;

	ConnectHandler(ResourceConnector connector) {
		this.connector = connector;
	}

	@Override
	public void handleMessage(Message msg) {
		connector.connectedCount++;
		if (msg.arg1 == 0) failures++;
		if (connector.connectedCount >= connector.pathCount) {
			if (connector.callbackHandler != null) {
				Message done = connector.callbackHandler.obtainMessage(msg.what, failures == 0 ? 1 : 0, failures);
				connector.callbackHandler.sendMessage(done);
			}
			failures = 0;
		}
	}
}
