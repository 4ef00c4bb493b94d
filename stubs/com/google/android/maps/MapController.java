// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: MapController, moves and zooms a MapView.
package com.google.android.maps;

/** Moves (animateTo) and zooms a MapView. */
public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void animateTo(GeoPoint point) {
        mapView.moveTo(point);
    }

    /** Sets the zoom level (1 to 21) and gives the level set. */
    public int setZoom(int zoomLevel) {
        return mapView.zoomTo(zoomLevel);
    }

    public boolean zoomIn() {
        int before = mapView.getZoomLevel();
        return mapView.zoomTo(before + 1) != before;
    }

    public boolean zoomOut() {
        int before = mapView.getZoomLevel();
        return mapView.zoomTo(before - 1) != before;
    }
}
