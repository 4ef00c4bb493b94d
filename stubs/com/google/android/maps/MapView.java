// Stand-in for the Google Maps v1 add-on (com.google.android.maps), used by the MOML map view: MapView, a pannable, zoomable map surface with overlays.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ZoomButtonsController;

import java.util.ArrayList;
import java.util.List;

/**
 * A map surface in Web-Mercator coordinates: one finger pans it, a double tap zooms in, a tap goes
 * to the overlays (last added first), and the overlays are drawn over it in order. This stand-in
 * loads no map tiles (it reaches no outside service, and the API key is not used): the ground is
 * drawn as a plain grid of the tiles at the current zoom, darker in satellite mode.
 */
public class MapView extends FrameLayout {

    private static final int TILE = 256;
    private static final int MAX_ZOOM = 21;

    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private final Paint gridPaint = new Paint();
    private final GestureDetector gestures;
    private ZoomButtonsController zoomButtons;
    private boolean builtInZoomControls;
    private boolean satellite;
    private int zoom = 3;
    /** The centre in world pixels at zoom 0 (0..256). */
    private double centerX = TILE / 2.0;
    private double centerY = TILE / 2.0;

    private final Projection projection = new Projection() {
        @Override
        public Point toPixels(GeoPoint in, Point out) {
            if (out == null) {
                out = new Point();
            }
            double scale = Math.pow(2, zoom);
            out.x = (int) Math.round((worldX(in) - centerX) * scale + getWidth() / 2.0);
            out.y = (int) Math.round((worldY(in) - centerY) * scale + getHeight() / 2.0);
            return out;
        }

        @Override
        public GeoPoint fromPixels(int x, int y) {
            double scale = Math.pow(2, zoom);
            double wx = centerX + (x - getWidth() / 2.0) / scale;
            double wy = centerY + (y - getHeight() / 2.0) / scale;
            double lon = wx / TILE * 360.0 - 180.0;
            double n = Math.PI - 2.0 * Math.PI * wy / TILE;
            double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
            return new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
        }

        @Override
        public float metersToEquatorPixels(float meters) {
            return (float) (meters / (40075016.686 / (TILE * Math.pow(2, zoom))));
        }
    };

    public MapView(Context context, String apiKey) {
        super(context);
        setWillNotDraw(false);
        gridPaint.setStrokeWidth(1f);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                double scale = Math.pow(2, zoom);
                centerX += dx / scale;
                centerY = Math.max(0, Math.min(TILE, centerY + dy / scale));
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                GeoPoint p = projection.fromPixels((int) e.getX(), (int) e.getY());
                for (int i = overlays.size() - 1; i >= 0; i--) {
                    if (overlays.get(i).onTap(p, MapView.this)) {
                        invalidate();
                        return true;
                    }
                }
                return isClickable() && performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                controller.zoomIn();
                return true;
            }
        });
    }

    private static double worldX(GeoPoint p) {
        return (p.getLongitudeE6() / 1E6 + 180.0) / 360.0 * TILE;
    }

    private static double worldY(GeoPoint p) {
        double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * TILE;
    }

    /** The overlays drawn over the map, in drawing order; the list may be changed. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public Projection getProjection() {
        return projection;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setSatellite(boolean on) {
        satellite = on;
        invalidate();
    }

    /** Shows Android's zoom buttons while the map is touched. */
    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
        if (!on && zoomButtons != null) {
            zoomButtons.setVisible(false);
        }
    }

    public ZoomButtonsController getZoomButtonsController() {
        if (zoomButtons == null) {
            zoomButtons = new ZoomButtonsController(this);
            zoomButtons.setOnZoomListener(new ZoomButtonsController.OnZoomListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                }

                @Override
                public void onZoom(boolean zoomIn) {
                    if (zoomIn) {
                        controller.zoomIn();
                    } else {
                        controller.zoomOut();
                    }
                }
            });
        }
        return zoomButtons;
    }

    void moveTo(GeoPoint p) {
        if (p == null) {
            return;
        }
        centerX = worldX(p);
        centerY = worldY(p);
        invalidate();
    }

    int zoomTo(int level) {
        zoom = Math.max(1, Math.min(MAX_ZOOM, level));
        updateZoomButtons();
        invalidate();
        return zoom;
    }

    /** The zoom buttons, while shown, allow only the zooms that are left. */
    private void updateZoomButtons() {
        if (zoomButtons != null && zoomButtons.isVisible()) {
            zoomButtons.setZoomInEnabled(zoom < MAX_ZOOM);
            zoomButtons.setZoomOutEnabled(zoom > 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builtInZoomControls && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getZoomButtonsController().setVisible(true);
            updateZoomButtons();
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i).onTouchEvent(event, this)) {
                return true;
            }
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (zoomButtons != null) {
            zoomButtons.setVisible(false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(satellite ? 0xFF2E3B2E : 0xFFEDE9E0);
        gridPaint.setColor(satellite ? 0xFF455445 : 0xFFD6D0C4);
        double scale = Math.pow(2, zoom);
        double originX = getWidth() / 2.0 - centerX * scale;
        double originY = getHeight() / 2.0 - centerY * scale;
        double startX = originX % TILE;
        for (double x = startX < 0 ? startX + TILE : startX; x < getWidth(); x += TILE) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), gridPaint);
        }
        double startY = originY % TILE;
        for (double y = startY < 0 ? startY + TILE : startY; y < getHeight(); y += TILE) {
            canvas.drawLine(0, (float) y, getWidth(), (float) y, gridPaint);
        }
        for (Overlay o : new ArrayList<>(overlays)) {
            o.draw(canvas, this, true);
        }
        for (Overlay o : new ArrayList<>(overlays)) {
            o.draw(canvas, this, false);
        }
    }
}
