package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUICamera;

/**
 * Runs when the close animation has covered the preview: releases the camera, removes and drops
 * the preview, shows the camera icon again and ends the closing state.
 */
public final class ReleaseCameraTask implements Runnable {
	private MOMLUICamera camera;

	public ReleaseCameraTask(MOMLUICamera camera) {
		this.camera = camera;
	}

	@Override
	public void run() {
		CameraPreview preview = MOMLUICamera.getPreview(camera);
		if (preview != null) {
			preview.release();
			camera.removeView(preview);
			MOMLUICamera.clearPreview(camera);
		}
		View placeholder = MOMLUICamera.getPlaceholder(camera);
		if (placeholder != null) placeholder.setVisibility(View.VISIBLE);
		camera.closing = false;
	}
}
