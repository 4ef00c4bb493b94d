// Stand-in for com.github.mikephil.charting.charts.HorizontalBarChart (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A bar chart turned by a quarter: the x axis runs up the left side and the bars grow to the right. The
 * left y axis is drawn along the top, the right y axis along the bottom.
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
