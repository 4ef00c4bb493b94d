package com.solderio.home.LayoutManager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager for a RecyclerView inside a ScrollView (or another list): the RecyclerView
 * is measured at the full size of all its items, so nothing is cut off and the outer view does
 * the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    private final int[] mMeasuredDimension = new int[2];
    private final Rect mDecorInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
        int width = 0;
        int height = 0;
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            if (getOrientation() == HORIZONTAL) {
                if (!measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        heightSpec, mMeasuredDimension)) {
                    break;
                }
                width += mMeasuredDimension[0];
                height = Math.max(height, mMeasuredDimension[1]);
            } else {
                if (!measureScrapChild(recycler, i, widthSpec,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension)) {
                    break;
                }
                height += mMeasuredDimension[1];
                width = Math.max(width, mMeasuredDimension[0]);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        if (widthMode == View.MeasureSpec.EXACTLY || (widthMode == View.MeasureSpec.AT_MOST && width > widthSize)
                || (getOrientation() == VERTICAL && widthMode != View.MeasureSpec.UNSPECIFIED)) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Measures the item at position into dims (size with margins and decorations); false when
     * the item is gone meanwhile.
     */
    boolean measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                              int[] dims) {
        View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, mDecorInsets);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + mDecorInsets.left + mDecorInsets.right,
                p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + mDecorInsets.top + mDecorInsets.bottom,
                p.height);
        view.measure(childWidthSpec, childHeightSpec);
        dims[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin + mDecorInsets.left + mDecorInsets.right;
        dims[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin + mDecorInsets.top + mDecorInsets.bottom;
        recycler.recycleView(view);
        return true;
    }
}
