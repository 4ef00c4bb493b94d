package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUISeekBar;

/**
 * Told by the seek bar when the user moved the handle: the SLIDER element records the new
 * "progress" and fires "onChange" with it.
 */
public class ProgressChangeListener {
	private final SeekBarController controller;

	public ProgressChangeListener(SeekBarController controller) {
		this.controller = controller;
	}

	public void onProgressChanged() {
		MOMLUISeekBar element = controller.getElement();
		int progress = controller.getProgressValue();
		element.setAttrValue("progress", String.valueOf(progress));
		element.fireEvent("onChange", String.valueOf(progress));
	}
}
