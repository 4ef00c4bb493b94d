// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: MyLocationOverlay, the device's position on the map.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the device's position through Android's LocationManager (enableMyLocation, which needs
 * the location permission) and draws it as a dot. Runnables given to runOnFirstFix run on the
 * main thread once the first position has come in (at once if it already has).
 */
public class MyLocationOverlay extends Overlay implements LocationListener {

    private final Context context;
    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> firstFixTasks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Location lastFix;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        paint.setColor(0xFF2979FF);
    }

    /** Starts following the position from every enabled provider; false if none could be used. */
    public synchronized boolean enableMyLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        boolean any = false;
        for (String provider : lm.getProviders(true)) {
            try {
                lm.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                Location known = lm.getLastKnownLocation(provider);
                if (known != null && (lastFix == null || known.getTime() > lastFix.getTime())) {
                    onLocationChanged(known);
                }
                any = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or provider gone: try the others
            }
        }
        return any;
    }

    public synchronized void disableMyLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(this);
        }
    }

    /** Runs the task once a position is known; true if one already is (the task is then run at once). */
    public synchronized boolean runOnFirstFix(Runnable task) {
        if (lastFix != null) {
            main.post(task);
            return true;
        }
        firstFixTasks.add(task);
        return false;
    }

    public synchronized GeoPoint getMyLocation() {
        return lastFix == null ? null
                : new GeoPoint((int) (lastFix.getLatitude() * 1E6), (int) (lastFix.getLongitude() * 1E6));
    }

    @Override
    public void onLocationChanged(Location location) {
        List<Runnable> tasks;
        synchronized (this) {
            lastFix = location;
            tasks = new ArrayList<>(firstFixTasks);
            firstFixTasks.clear();
        }
        for (Runnable r : tasks) {
            main.post(r);
        }
        mapView.postInvalidate();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        GeoPoint me = getMyLocation();
        if (shadow || me == null) {
            return;
        }
        Point p = mapView.getProjection().toPixels(me, null);
        float r = 8 * mapView.getResources().getDisplayMetrics().density;
        paint.setAlpha(60);
        canvas.drawCircle(p.x, p.y, r * 2, paint);
        paint.setAlpha(255);
        canvas.drawCircle(p.x, p.y, r, paint);
    }
}
