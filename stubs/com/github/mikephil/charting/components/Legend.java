// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * The row of colour keys with labels under a chart.
 */
public class Legend extends ComponentBase {

    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    /** Space between two keys side by side, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between two rows of keys, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
