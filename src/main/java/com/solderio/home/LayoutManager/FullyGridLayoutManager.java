package com.solderio.home.LayoutManager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager for a RecyclerView inside a ScrollView: measured at the full height of all
 * its rows (each row as tall as its tallest cell), so the outer view does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private final int[] mMeasuredDimension = new int[2];
    private final Rect mDecorInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, Math.max(1, spanCount));
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, Math.max(1, spanCount), orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int span = getSpanCount();
        int count = state.getItemCount();
        boolean vertical = getOrientation() == VERTICAL;
        // cells across: the width (or height) of the grid split into span equal parts
        int acrossSize = vertical ? widthSize - getPaddingLeft() - getPaddingRight()
                : heightSize - getPaddingTop() - getPaddingBottom();
        int acrossMode = vertical ? widthMode : heightMode;
        boolean fixedAcross = acrossMode == View.MeasureSpec.EXACTLY || (vertical && acrossMode == View.MeasureSpec.AT_MOST);
        int cellAcross = acrossSize > 0 && fixedAcross ? acrossSize / span : 0;
        int cellSpec = cellAcross > 0 ? View.MeasureSpec.makeMeasureSpec(cellAcross, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int along = 0;
        int maxAcross = 0;
        int lineAlong = 0;
        int lineAcross = 0;
        for (int i = 0; i < count; i++) {
            boolean ok = vertical
                    ? measureCell(recycler, i, cellSpec, unspecified, mMeasuredDimension)
                    : measureCell(recycler, i, unspecified, cellSpec, mMeasuredDimension);
            if (!ok) {
                break;
            }
            int cellAlong = vertical ? mMeasuredDimension[1] : mMeasuredDimension[0];
            int cellAcrossMeasured = vertical ? mMeasuredDimension[0] : mMeasuredDimension[1];
            lineAlong = Math.max(lineAlong, cellAlong);
            lineAcross += cellAcrossMeasured;
            if (i % span == span - 1 || i == count - 1) {
                along += lineAlong;
                maxAcross = Math.max(maxAcross, lineAcross);
                lineAlong = 0;
                lineAcross = 0;
            }
        }
        int width;
        int height;
        if (vertical) {
            width = widthMode == View.MeasureSpec.UNSPECIFIED ? maxAcross + getPaddingLeft() + getPaddingRight() : widthSize;
            height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : along + getPaddingTop() + getPaddingBottom();
        } else {
            width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : along + getPaddingLeft() + getPaddingRight();
            if (widthMode == View.MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
            height = heightMode == View.MeasureSpec.UNSPECIFIED ? maxAcross + getPaddingTop() + getPaddingBottom() : heightSize;
            if (heightMode == View.MeasureSpec.AT_MOST) {
                height = Math.min(maxAcross + getPaddingTop() + getPaddingBottom(), heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    private boolean measureCell(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dims) {
        View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, mDecorInsets);
        int hMargins = p.leftMargin + p.rightMargin + mDecorInsets.left + mDecorInsets.right;
        int vMargins = p.topMargin + p.bottomMargin + mDecorInsets.top + mDecorInsets.bottom;
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, hMargins,
                View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ? ViewGroup.LayoutParams.MATCH_PARENT : p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, vMargins,
                View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY ? ViewGroup.LayoutParams.MATCH_PARENT : p.height);
        view.measure(childWidthSpec, childHeightSpec);
        dims[0] = view.getMeasuredWidth() + hMargins;
        dims[1] = view.getMeasuredHeight() + vMargins;
        recycler.recycleView(view);
        return true;
    }
}
