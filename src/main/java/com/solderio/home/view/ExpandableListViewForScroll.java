package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView for use inside a ScrollView: measured at its full height with every
 * expanded group, so the outer ScrollView scrolls it.
 */
public class ExpandableListViewForScroll extends ExpandableListView {

    public ExpandableListViewForScroll(Context context) {
        super(context);
    }

    public ExpandableListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
