// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: OverlayItem, one marked place.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

/** A marked place: its point, a title, a snippet, and optionally its own marker drawable. */
public class OverlayItem {

    protected final GeoPoint mPoint;
    protected final String mTitle;
    protected final String mSnippet;
    protected Drawable mMarker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public GeoPoint getPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
    }

    /** The item's own marker, or null to use the overlay's default. */
    public Drawable getMarker(int stateBitset) {
        return mMarker;
    }
}
