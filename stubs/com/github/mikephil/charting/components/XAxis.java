// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * The x axis of a bar chart and where its labels go.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
