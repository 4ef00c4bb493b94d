package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Message;

import org.fenmevex.moml.framework.pub.object.MOMLApplication;

public final class ApplicationHandler extends Handler {
	private MOMLApplication	application;

	public ApplicationHandler(MOMLApplication application) {
		super();
		this.application = application;
	}

	/**
	 * Only what 0 reaches onHandlerMessage.
	 */
	public final void handleMessage(Message message) {
		if (message.what != 0) {
			// any other message ends in a NullPointerException
			((Object) null).hashCode();
		}
        else {
			MOMLApplication.onHandlerMessage(application);
		}
		super.handleMessage(message);
	}
}
