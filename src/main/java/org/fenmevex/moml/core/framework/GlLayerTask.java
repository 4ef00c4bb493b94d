package org.fenmevex.moml.core.framework;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

/**
 * Takes the 1x1 GL surface off the layout again once it has drawn its first frame: the surface is
 * there only to bring up the GL layer, and keeping it would cost a render thread.
 */
final class GlLayerTask implements Runnable {
	private GLSurfaceView glView;
	private FrameLayout layout;

	GlLayerTask() {
	}

	public Runnable create(GLSurfaceView glView, FrameLayout layout) {
		this.glView = glView;
		this.layout = layout;
		return this;
	}

	@Override
	public void run() {
		if (glView == null || layout == null) return;
		glView.onPause();
		layout.removeView(glView);
		glView = null;
		layout = null;
	}
}
