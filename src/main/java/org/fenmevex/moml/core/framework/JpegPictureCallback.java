package org.fenmevex.moml.core.framework;

import android.hardware.Camera;

/**
 * Receives the postview image of a capture (third callback of takePicture). The control reviews
 * the JPEG instead, so the postview is dropped.
 */
@SuppressWarnings("deprecation")
public final class JpegPictureCallback implements Camera.PictureCallback {
	private int lastLength = -1;

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		lastLength = data != null ? data.length : -1;
	}

	public int getLastLength() {
		return lastLength;
	}
}
