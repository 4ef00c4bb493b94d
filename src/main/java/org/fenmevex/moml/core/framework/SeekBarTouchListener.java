package org.fenmevex.moml.core.framework;

import android.view.MotionEvent;
import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUIBaseSeekBar;

/**
 * Touches on the seek bar's frame outside the bar view (its margins) are handed to the bar view
 * in its own coordinates, so the handle follows them too.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
	private final MOMLUIBaseSeekBar seekBar;

	public SeekBarTouchListener(MOMLUIBaseSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View bar = seekBar.targetView;
		if (bar == null || bar == v) return false;
		MotionEvent local = MotionEvent.obtain(event);
		local.offsetLocation(-bar.getLeft(), -bar.getTop());
		boolean handled = bar.onTouchEvent(local);
		local.recycle();
		return handled;
	}
}
