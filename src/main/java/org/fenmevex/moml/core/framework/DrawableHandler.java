package org.fenmevex.moml.core.framework;

import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.fenmevex.moml.framework.pub.core.DrawableListener;

/**
 * Brings a state drawable built on a worker thread back to the main thread and gives it to its
 * listener. The message's obj is an Object[] of the DrawableListener and the StateListDrawable.
 */
public class DrawableHandler extends Handler {
	public static final int MSG_DRAWABLE = 1;

	public DrawableHandler() {
		super(Looper.getMainLooper());
	}

	public void post(DrawableListener listener, StateListDrawable drawable) {
		sendMessage(obtainMessage(MSG_DRAWABLE, new Object[] { listener, drawable }));
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_DRAWABLE && msg.obj instanceof Object[]) {
			Object[] pair = (Object[]) msg.obj;
			if (pair.length == 2 && pair[0] instanceof DrawableListener) {
				((DrawableListener) pair[0]).onStateListDrawable((StateListDrawable) pair[1]);
			}
			return;
		}
		super.handleMessage(msg);
	}
}
