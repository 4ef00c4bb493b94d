// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A value axis of a bar chart (left or right), with an optional line at zero.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine = false;
    private int zeroLineColor = Color.GRAY;
    private boolean drawTopYLabelEntry = true;
    private float spacePercentTop = 10f;

    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    /** Whether the label of the highest value is drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /** Room above the highest data value, in percent of the data range, when no maximum is fixed. */
    public float getSpaceTop() {
        return spacePercentTop;
    }
}
