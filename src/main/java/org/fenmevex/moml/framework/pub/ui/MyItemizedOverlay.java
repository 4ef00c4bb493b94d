package org.fenmevex.moml.framework.pub.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * The map view's position marker: the items drawn with one image, bottom centre on the place. A
 * tap on an item with a title shows it (and its snippet) in a dialog and fires the map view's
 * "onAnnTouched" event.
 */
public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	private final MOMLUIMapView mapView;
	private final Context context;
	private final ArrayList<OverlayItem> overlays = new ArrayList<OverlayItem>();

	public MyItemizedOverlay(MOMLUIMapView mapView, Drawable defaultMarker, Context context) {
		super(boundCenterBottom(defaultMarker));
		this.mapView = mapView;
		this.context = context;
		populate();
	}

	public void addOverlay(OverlayItem overlay) {
		overlays.add(overlay);
		populate();
	}

	public void clear() {
		overlays.clear();
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return overlays.get(i);
	}

	@Override
	public int size() {
		return overlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		if (index < 0 || index >= overlays.size()) return false;
		OverlayItem item = overlays.get(index);
		String title = item.getTitle() != null ? item.getTitle() : "";
		String snippet = item.getSnippet() != null ? item.getSnippet() : "";
		if (title.length() > 0 && context != null) {
			try {
				new AlertDialog.Builder(context).setTitle(title).setMessage(snippet).setPositiveButton("OK", null).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ArrayList<String> args = new ArrayList<String>();
		args.add(title);
		args.add(snippet);
		mapView.dispatchEvent("onAnnTouched", args);
		return true;
	}
}
