package org.fenmevex.moml.core.framework;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so views beneath receive none.
 */
public final class TouchConsumer implements View.OnTouchListener {
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
