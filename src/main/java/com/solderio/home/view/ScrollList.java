package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollList extends ListView {

    public ScrollList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollList(Context context) {
        super(context);
    }

    // Measures all rows so the list can be shown at full height inside a scrolling parent.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every row and report their total height.
        // The shift keeps the value within the 30 bits a MeasureSpec size can hold.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
