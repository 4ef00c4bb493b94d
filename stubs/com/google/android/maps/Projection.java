// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: Projection, between map points and view pixels.
package com.google.android.maps;

import android.graphics.Point;

/** Turns map points into pixels of the MapView and back, at its current centre and zoom. */
public interface Projection {

    Point toPixels(GeoPoint in, Point out);

    GeoPoint fromPixels(int x, int y);

    float metersToEquatorPixels(float meters);
}
