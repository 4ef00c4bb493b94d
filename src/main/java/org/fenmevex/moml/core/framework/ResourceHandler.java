package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of resource downloads: a message with what 33 carries the path of a
 * downloaded file, which is logged.
 */
final class ResourceHandler extends Handler {
	ResourceHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 33 && msg.obj != null) {
			ActivityEventManager.log("MOMLResource", "downloaded " + msg.obj);
		}
	}
}
