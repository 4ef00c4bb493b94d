/*
 * Receives location fixes for a MOMLGpsDevice, stores each one, runs the script callback if one is
 * set, and dispatches the fix with its address parts to script listeners. Clearing the
 * updates-requested flag here is what stops the timeout fallback tasks from acting once a real fix
 * has arrived.
 */
package org.fenmevex.moml.core.framework;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.object.device.MOMLGpsDevice;

public final class GpsLocationListener implements LocationListener {

	private MOMLGpsDevice device;

	public GpsLocationListener(MOMLGpsDevice device) {
		this.device = device;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Fixes that arrive while the device is not started are ignored and not stored.
		if (!MOMLGpsDevice.isStarted(this.device)) return;

		MOMLGpsDevice.clearUpdatesRequested(this.device);

		MOMLGpsDevice.setLastLocation(this.device, location);

		// The callback runs only when both a function name and a call context are set, and it runs
		// before either event is dispatched.
		if (MOMLGpsDevice.getFuncName(this.device) != null && MOMLGpsDevice.getCallContext(this.device) != null) {
			this.device.getMomlContext().getFuncManager().functionExecute(MOMLGpsDevice.getCallContext(this.device), MOMLGpsDevice.getFuncName(this.device));
		}

		// A flat list of alternating keys and values, so every key sits at an even index with its
		// value right after it.
		ArrayList<String> param_onChange = new ArrayList<String>();
		param_onChange.add("latitude");
		param_onChange.add(Double.toString((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()));
		param_onChange.add("longitude");
		param_onChange.add(Double.toString((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()));
		param_onChange.add("address");
		// The last argument, 0 through 5, is paired with the key added just before it.
		param_onChange.add(this.device.address(Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()), Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()), 0));
		param_onChange.add("country");
		param_onChange.add(this.device.address(Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()), Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()), 1));
		param_onChange.add("locality");
		param_onChange.add(this.device.address(Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()), Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()), 2));
		param_onChange.add("subLocality");
		param_onChange.add(this.device.address(Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()), Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()), 3));
		param_onChange.add("thoroughFare");
		param_onChange.add(this.device.address(Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()), Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()), 4));
		param_onChange.add("subThoroughFare");
		param_onChange.add(this.device.address(Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLatitude()), Double.valueOf((MOMLGpsDevice.getLastLocation(this.device)).getLongitude()), 5));
		param_onChange.add("accuracy");
		param_onChange.add(Float.toString((MOMLGpsDevice.getLastLocation(this.device)).getAccuracy()));

		// Both events receive the same list object.
		this.device.dispatchEvent("gpsLocation", param_onChange);
		this.device.dispatchEvent("onChange", param_onChange);
	}

	/**
	 * Provider state changes are ignored, so a disabled provider neither stops nor switches
	 * updates here.
	 */
	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

}
