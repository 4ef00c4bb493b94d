package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.ui.MOMLUIMapView;

/**
 * The marker of one data-source row on the map view, drawn with the row's image with its bottom
 * centre on the place. A tap on it fires the map view's "onAnnTouched" event with the item's title
 * and snippet.
 */
public class ImageMarkerOverlay extends ItemizedOverlay<OverlayItem> {
	private final MOMLUIMapView mapView;
	private final Context context;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ImageMarkerOverlay(MOMLUIMapView mapView, Drawable marker, Context context) {
		super(boundCenterBottom(marker));
		this.mapView = mapView;
		this.context = context;
		populate();
	}

	public void addItem(OverlayItem item) {
		items.add(item);
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	protected boolean onTap(int index) {
		if (index < 0 || index >= items.size()) return false;
		OverlayItem item = items.get(index);
		ArrayList<String> args = new ArrayList<String>();
		args.add(item.getTitle() != null ? item.getTitle() : "");
		args.add(item.getSnippet() != null ? item.getSnippet() : "");
		mapView.dispatchEvent("onAnnTouched", args);
		return true;
	}
}
