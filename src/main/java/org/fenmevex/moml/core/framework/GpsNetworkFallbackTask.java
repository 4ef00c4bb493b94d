/*
 * Timeout task that, if no fix has arrived yet, switches the device to the network provider and
 * requests updates from it.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.device.MOMLGpsDevice;

public final class GpsNetworkFallbackTask implements Runnable {

	private MOMLGpsDevice device;

	public GpsNetworkFallbackTask(MOMLGpsDevice device) {
		this.device = device;
	}

	@Override
	public void run() {
		if (!MOMLGpsDevice.isUpdatesRequested(this.device)) return;

		ActivityEventManager.log("MOML", "gps timeout. using NETWORK_PROVIDER.");

		// The provider is switched even when it is disabled, and in that case no updates are
		// requested.
		MOMLGpsDevice.setProvider(this.device, "network");
		if (MOMLGpsDevice.getLocationManager(this.device).isProviderEnabled(MOMLGpsDevice.getProvider(this.device))) {
			// Updates at most every 3000 ms or every 10 m, delivered to the same device listener.
			MOMLGpsDevice.getLocationManager(this.device).requestLocationUpdates(MOMLGpsDevice.getProvider(this.device), 3000, 10, this.device.locationListener);
		}
	}
}
