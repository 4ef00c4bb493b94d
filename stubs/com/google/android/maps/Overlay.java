// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: Overlay, something drawn over the map.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

/** Drawn over a MapView after the map; may take taps. */
public abstract class Overlay {

    /** Draws the overlay; it is called with shadow true first, then false. */
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** A tap on the map at the point; true if the overlay used it. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent e, MapView mapView) {
        return false;
    }
}
