// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * The text a chart writes in its lower right corner.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
