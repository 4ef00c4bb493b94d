// Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A line across the chart at one value of an axis.
 */
public class LimitLine extends ComponentBase {

    private final float limit;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    /** Line width in dp, from 0.2 to 12. */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }
}
