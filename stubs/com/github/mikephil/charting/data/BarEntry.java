// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.data;

/**
 * One bar: its position on the x axis and its height (y).
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
