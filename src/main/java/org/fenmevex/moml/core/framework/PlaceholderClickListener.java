package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUICamera;

/**
 * A tap on the camera icon shown while the camera is closed opens the camera.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
	private MOMLUICamera camera;

	public PlaceholderClickListener(MOMLUICamera camera) {
		this.camera = camera;
	}

	@Override
	public void onClick(View v) {
		camera.open();
	}
}
