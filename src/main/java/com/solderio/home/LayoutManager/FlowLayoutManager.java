package com.solderio.home.LayoutManager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Lays the items out like words in a text: left to right, a new line when the next item does
 * not fit. getHeight() is the height of all lines (what a wrapping RecyclerView such as
 * NestedRecyclerView needs); when the content is taller than the view it scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final SparseArray<Rect> itemRects = new SparseArray<>();
    private int totalHeight = 0;
    private int verticalScrollOffset = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        totalHeight = 0;
        itemRects.clear();
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            verticalScrollOffset = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int viewWidth = super.getWidth();
        int maxRight = viewWidth > 0 ? viewWidth - getPaddingRight() : Integer.MAX_VALUE;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (left + w > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            Rect rect = new Rect(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + getDecoratedMeasuredWidth(view),
                    top + lp.topMargin + getDecoratedMeasuredHeight(view));
            itemRects.put(i, rect);
            left += w;
            lineHeight = Math.max(lineHeight, h);
            detachAndScrapView(view, recycler);
        }
        totalHeight = top + lineHeight - getPaddingTop();
        verticalScrollOffset = Math.min(verticalScrollOffset, Math.max(0, totalHeight - viewportHeight()));
        fill(recycler);
    }

    private int viewportHeight() {
        return super.getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Attaches the items that lie in the visible part, at their place minus the scroll offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int viewport = super.getHeight() > 0 ? viewportHeight() : Integer.MAX_VALUE;
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRects.get(i);
            if (rect == null) {
                continue;
            }
            int top = rect.top - verticalScrollOffset;
            int bottom = rect.bottom - verticalScrollOffset;
            if (bottom < getPaddingTop() || top - getPaddingTop() > viewport) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecorated(view, rect.left, top, rect.right, bottom);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return totalHeight > viewportHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - viewportHeight());
        int target = Math.max(0, Math.min(verticalScrollOffset + dy, max));
        int consumed = target - verticalScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        verticalScrollOffset = target;
        fill(recycler);
        return consumed;
    }

    /**
     * Height of the laid-out content (all lines), not of the view.
     */
    @Override
    public int getHeight() {
        return totalHeight;
    }
}
