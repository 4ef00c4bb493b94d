package com.solderio.home.customtable.scrollablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the evaluation table in a row of the custom table screens. The rows now draw their
 * table as a flat grid (RvGridViewAdapter) and keep this panel hidden.
 */
public class ScrollablePanel extends FrameLayout {

    public ScrollablePanel(Context context) {
        super(context);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
