package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUIMapView;

/**
 * The map view's "my position" button: looks up the device's position and shows it on the map.
 */
public final class MyPositionClickListener implements View.OnClickListener {
	private MOMLUIMapView mapView;

	public MyPositionClickListener(MOMLUIMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void onClick(View v) {
		mapView.myPositionSerch();
	}
}
