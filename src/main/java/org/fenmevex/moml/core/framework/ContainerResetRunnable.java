package org.fenmevex.moml.core.framework;

import android.view.Gravity;
import android.widget.FrameLayout;

import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Puts the container back at its auto-fit x and y with its current size, which undoes the keyboard
 * shift. Gravity is TOP | LEFT, so the margins apply from the top-left corner.
 */
final class ContainerResetRunnable implements Runnable {
	private final MOMLUIContainer container;

	ContainerResetRunnable(MOMLUIContainer v) {
		container = v;
	}

	@Override
	public final void run() {
		int[] tempxywh = container.getAutoFitViewXYWH();
		int x_root = tempxywh[0];
		int y_root = tempxywh[1];
		FrameLayout.LayoutParams kv_root = new FrameLayout.LayoutParams(container.getWidth(), container.getHeight());
		kv_root.leftMargin = x_root;
		kv_root.topMargin = y_root;
		kv_root.gravity = Gravity.TOP | Gravity.LEFT;
		container.setLayoutParams(kv_root);
	}
}
