// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Turns chart values into the text drawn for them. Subclasses override getFormattedValue; the label methods
 * the charts call all go through it.
 */
public abstract class ValueFormatter {

    /** The text of a value; by default the plain number. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label of an axis tick. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The label of a bar, from its height. */
    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }

    /** The label of a pie slice; value is its percentage when the chart shows percentages. */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
