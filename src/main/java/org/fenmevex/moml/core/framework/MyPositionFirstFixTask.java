package org.fenmevex.moml.core.framework;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import org.fenmevex.moml.framework.pub.ui.MOMLUIMapView;

/**
 * Runs on the first fix of the built-in position overlay ("myLocation" default, or the position
 * button): the map view keeps the position, the map moves there and redraws the overlay.
 */
public final class MyPositionFirstFixTask implements Runnable {
	private MOMLUIMapView mapView;

	public MyPositionFirstFixTask(MOMLUIMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void run() {
		MyLocationOverlay overlay = MOMLUIMapView.getMyLocationOverlay(mapView);
		MapController controller = MOMLUIMapView.getMapController(mapView);
		if (overlay == null) return;
		GeoPoint point = overlay.getMyLocation();
		if (point == null) return;
		mapView.setLatitude(point.getLatitudeE6() / 1E6);
		mapView.setLongitude(point.getLongitudeE6() / 1E6);
		if (controller != null) controller.animateTo(point);
		MapView map = MOMLUIMapView.getMapView(mapView);
		if (map != null) map.postInvalidate();
	}
}
