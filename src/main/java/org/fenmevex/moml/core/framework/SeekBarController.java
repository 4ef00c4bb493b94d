package org.fenmevex.moml.core.framework;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.fenmevex.moml.framework.pub.ui.MOMLUIBaseSeekBar;
import org.fenmevex.moml.framework.pub.ui.MOMLUISeekBar;

/**
 * The control view inside a SLIDER element: it fills the element and holds the drawn seek bar
 * (MOMLUIBaseSeekBar) in the element's style ("iOS" or "android"). Dragging the handle updates the
 * element's "progress" attribute and fires its "onChange" event.
 */
public class SeekBarController extends BaseControlView {
	private final MOMLUISeekBar element;
	private final MOMLUIBaseSeekBar bar;

	public SeekBarController(MOMLUISeekBar element, String style) {
		super(element.getMomlContext(), element, element.uiElement);
		this.element = element;
		// The control has no markup of its own; its attribute lookups find nothing.
		setLayoutAttrs(new HashMap());
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bar = new MOMLUIBaseSeekBar(this, style);
		bar.setProgressChangeListener(new ProgressChangeListener(this));
	}

	public MOMLUISeekBar getElement() {
		return element;
	}

	public MOMLUIBaseSeekBar getBar() {
		return bar;
	}

	public int getProgressValue() {
		return bar.getProgress();
	}

	/**
	 * False when the bar refuses the value (below the progress, or unchanged).
	 */
	public boolean setMaxValue(int max) {
		return bar.setMax(max);
	}

	/**
	 * False when the value is outside 0..max.
	 */
	public boolean setProgressValue(int progress) {
		return bar.setProgress(progress);
	}

	public void setProgressColor(int color) {
		bar.setProgressColorFilter(color);
		if (bar.targetView != null) bar.targetView.invalidate();
	}
}
