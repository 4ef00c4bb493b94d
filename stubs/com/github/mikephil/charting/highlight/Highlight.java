// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.highlight;

/**
 * A selected value: its x and y, the data set it belongs to and its index in that set.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final int entryIndex;

    public Highlight(float x, float y, int dataSetIndex, int entryIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.entryIndex = entryIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getEntryIndex() {
        return entryIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex + ", entryIndex: " + entryIndex;
    }
}
