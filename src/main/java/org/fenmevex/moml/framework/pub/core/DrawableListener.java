package org.fenmevex.moml.framework.pub.core;

import android.graphics.drawable.StateListDrawable;

/**
 * Receives the state drawable built on a MOMLDrawableThread.
 */
public interface DrawableListener {
	void onStateListDrawable(StateListDrawable drawable);
}
