package org.fenmevex.moml.core.framework;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MyLocationOverlay;

import org.fenmevex.moml.framework.pub.ui.MOMLUIMapView;

/**
 * Runs on the first position fix after the script's MyLocationMove: the map moves to the device's
 * position and the map view keeps it as its latitude and longitude.
 */
public final class MyLocationFirstFixTask implements Runnable {
	private MOMLUIMapView mapView;

	public MyLocationFirstFixTask(MOMLUIMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void run() {
		MyLocationOverlay overlay = MOMLUIMapView.getMyLocationOverlay(mapView);
		MapController controller = MOMLUIMapView.getMapController(mapView);
		if (overlay == null || controller == null) return;
		GeoPoint point = overlay.getMyLocation();
		if (point == null) return;
		mapView.setLatitude(point.getLatitudeE6() / 1E6);
		mapView.setLongitude(point.getLongitudeE6() / 1E6);
		controller.animateTo(point);
	}
}
