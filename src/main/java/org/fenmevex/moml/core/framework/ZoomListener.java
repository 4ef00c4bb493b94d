package org.fenmevex.moml.core.framework;

import android.widget.ZoomButtonsController;

import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIMapView;

/**
 * The map's zoom buttons: one level in or out per press, never past level 20 (16 in satellite
 * mode) nor below 1.
 */
public final class ZoomListener implements ZoomButtonsController.OnZoomListener {
	private MOMLUIMapView mapView;

	public ZoomListener(MOMLUIMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
	}

	@Override
	public void onZoom(boolean zoomIn) {
		MapView map = MOMLUIMapView.getMapView(mapView);
		MapController controller = MOMLUIMapView.getMapController(mapView);
		if (map == null || controller == null) return;
		int max = MOMLUIMapView.isSatellite(mapView) ? 16 : 20;
		int level = map.getZoomLevel();
		if (zoomIn) {
			if (level < max) controller.zoomIn();
		} else {
			if (level > 1) controller.zoomOut();
		}
		map.invalidate();
	}
}
