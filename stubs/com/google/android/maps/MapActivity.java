// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: MapActivity, the kind of screen a MapView lives in.
package com.google.android.maps;

import android.app.Activity;

/** A screen holding a MapView; subclasses say whether they show a route. */
public abstract class MapActivity extends Activity {

    protected abstract boolean isRouteDisplayed();

    protected boolean isLocationDisplayed() {
        return false;
    }
}
