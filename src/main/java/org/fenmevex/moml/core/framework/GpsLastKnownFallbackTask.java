/*
 * Timeout task that, if no fix has arrived yet, feeds the provider's last known location into the
 * device's location listener.
 */
package org.fenmevex.moml.core.framework;

import android.location.Location;

import org.fenmevex.moml.framework.pub.object.device.MOMLGpsDevice;

public final class GpsLastKnownFallbackTask implements Runnable {
	private MOMLGpsDevice device;

	public GpsLastKnownFallbackTask(MOMLGpsDevice device) {
		this.device = device;
	}

	@Override
	public void run() {
		// GpsLocationListener clears this flag when it accepts a fix, so this task then does
		// nothing.
		if (!MOMLGpsDevice.isUpdatesRequested(this.device)) return;

		ActivityEventManager.log("MOML", "gps timeout. using last known location.");

		Location location = MOMLGpsDevice.getLocationManager(this.device).getLastKnownLocation(MOMLGpsDevice.getProvider(this.device));
		// With no stored location nothing is delivered and the flag stays set.
		if (location != null) {
			this.device.locationListener.onLocationChanged(location);
		}
	}
}
