package org.fenmevex.moml.core.framework;

import android.hardware.Camera;

/**
 * Shutter callback of the camera control. Passing one makes the device play its shutter sound;
 * nothing else happens at the shutter.
 */
@SuppressWarnings("deprecation")
public final class NoOpShutterCallback implements Camera.ShutterCallback {
	@Override
	public void onShutter() {
	}
}
