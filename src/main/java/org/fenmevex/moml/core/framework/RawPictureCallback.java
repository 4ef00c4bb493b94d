package org.fenmevex.moml.core.framework;

import android.hardware.Camera;

/**
 * Receives the raw picture of a capture. The camera control keeps only the JPEG, so the raw data
 * (often null) is dropped.
 */
@SuppressWarnings("deprecation")
public final class RawPictureCallback implements Camera.PictureCallback {
	private int lastLength = -1;

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		lastLength = data != null ? data.length : -1;
	}

	public int getLastLength() {
		return lastLength;
	}
}
