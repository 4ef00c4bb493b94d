// Stand-in for com.github.mikephil.charting.formatter.PercentFormatter (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Writes a value as a percentage with one decimal, for example 25 as "25.0 %".
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format;

    public PercentFormatter() {
        format = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
