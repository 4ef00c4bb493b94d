package org.fenmevex.moml.core.framework;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch events of an element: "onTouchIn" with the x and y of the press, "onDoubleClick" for a
 * second tap within 300 ms, and on release after a move of more than 70 px mostly along one axis
 * "onFlickLeft", "onFlickRight", "onFlickUp" or "onFlickDown". The touch is consumed only when the
 * view would not take it itself, so clicks keep working.
 */
public final class TouchListener implements View.OnTouchListener {
	private static final float FLICK_DISTANCE = 70f;
	private static final long DOUBLE_TAP_TIME = 300;
	private static final float TAP_SLOP = 20f;

	private final MOMLViewElement element;
	private float downX, downY;
	private long lastTapTime;

	public TouchListener(MOMLViewElement element) {
		this.element = element;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			element.fireEvent("onTouchIn", String.valueOf((int) downX), String.valueOf((int) downY));
			return !v.isClickable() && !v.isLongClickable();
		case MotionEvent.ACTION_UP: {
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			if (Math.abs(dx) > FLICK_DISTANCE && Math.abs(dx) > Math.abs(dy)) {
				element.fireEvent(dx < 0 ? "onFlickLeft" : "onFlickRight");
				lastTapTime = 0;
			} else if (Math.abs(dy) > FLICK_DISTANCE && Math.abs(dy) > Math.abs(dx)) {
				element.fireEvent(dy < 0 ? "onFlickUp" : "onFlickDown");
				lastTapTime = 0;
			} else if (Math.abs(dx) < TAP_SLOP && Math.abs(dy) < TAP_SLOP) {
				long now = event.getEventTime();
				if (lastTapTime != 0 && now - lastTapTime <= DOUBLE_TAP_TIME) {
					element.fireEvent("onDoubleClick");
					lastTapTime = 0;
				} else {
					lastTapTime = now;
				}
			}
			return false;
		}
		default:
			return false;
		}
	}
}
