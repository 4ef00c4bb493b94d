// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: ItemizedOverlay, an overlay of marked places.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a marker for each item at its point (an item's own marker, else the default one; the
 * drawable's bounds place it relative to the point, see boundCenterBottom). Subclasses give the
 * items through size() and createItem(i) and call populate() when they change. A tap on a marker
 * goes to onTap(index).
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /** Reads the items again through size() and createItem(i). */
    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    /** Places the drawable so its bottom centre is on the point. */
    protected static Drawable boundCenterBottom(Drawable d) {
        d.setBounds(-d.getIntrinsicWidth() / 2, -d.getIntrinsicHeight(), d.getIntrinsicWidth() / 2, 0);
        return d;
    }

    /** Places the drawable so its centre is on the point. */
    protected static Drawable boundCenter(Drawable d) {
        d.setBounds(-d.getIntrinsicWidth() / 2, -d.getIntrinsicHeight() / 2, d.getIntrinsicWidth() / 2,
                d.getIntrinsicHeight() / 2);
        return d;
    }

    private Drawable markerOf(Item item) {
        Drawable d = item.getMarker(0);
        return d != null ? d : defaultMarker;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        Point p = new Point();
        for (Item item : items) {
            Drawable d = markerOf(item);
            if (d == null || item.getPoint() == null) {
                continue;
            }
            mapView.getProjection().toPixels(item.getPoint(), p);
            canvas.save();
            canvas.translate(p.x, p.y);
            d.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTap(GeoPoint tapped, MapView mapView) {
        Point at = mapView.getProjection().toPixels(tapped, null);
        Point p = new Point();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            Drawable d = markerOf(item);
            if (d == null || item.getPoint() == null) {
                continue;
            }
            mapView.getProjection().toPixels(item.getPoint(), p);
            Rect r = new Rect(d.getBounds());
            r.offset(p.x, p.y);
            if (r.contains(at.x, at.y)) {
                return onTap(i);
            }
        }
        return false;
    }

    /** A tap on the marker of the item at index; true if it was used. */
    protected boolean onTap(int index) {
        return false;
    }
}
