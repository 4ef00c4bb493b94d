/*
 * RecyclerView subclass whose constructors only forward to the superclass; all of its own behavior
 * is in onMeasure.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.solderio.home.LayoutManager.FlowLayoutManager;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Unless a size is exact, use the screen width and the flow layout's content height.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {


        // The default measure still runs first, and setMeasuredDimension then overwrites its
        // result.
        super.onMeasure(widthSpec, heightSpec);

        // The cast requires a FlowLayoutManager to be set before measuring; any other manager
        // throws ClassCastException.
        FlowLayoutManager manager = (FlowLayoutManager) getLayoutManager();

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int width = widthMode != MeasureSpec.EXACTLY ? getContext().getResources().getDisplayMetrics().widthPixels : widthSize;
        // For example, with an AT_MOST height, a manager height of 400 and padding of 8 top and 8
        // bottom, the view measures 416 tall; an EXACTLY spec uses heightSize as given.
        int height = heightMode != MeasureSpec.EXACTLY ? manager.getHeight() + getPaddingTop() + getPaddingBottom() : heightSize;
        setMeasuredDimension(width, height);
    }
}
