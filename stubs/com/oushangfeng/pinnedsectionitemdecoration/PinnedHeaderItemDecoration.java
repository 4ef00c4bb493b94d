// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): PinnedHeaderItemDecoration.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Keeps the header of the section at the top of a vertical list drawn over the list (pinned);
 * the next header pushes it up as it arrives. A header is an item of the given view type. The
 * pinned header answers taps through the click listener. With dividers enabled, the given drawable
 * is drawn under each item.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {
        private final int headerType;
        private int dividerId;
        private boolean enableDivider;
        private OnHeaderClickListener headerClickListener;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }

    private final int headerType;
    private final int dividerId;
    private final boolean enableDivider;
    private final OnHeaderClickListener headerClickListener;

    private Drawable divider;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter observedAdapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private final Rect headerRect = new Rect();

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(Builder b) {
        headerType = b.headerType;
        dividerId = b.dividerId;
        enableDivider = b.enableDivider;
        headerClickListener = b.headerClickListener;
    }

    private Drawable divider(RecyclerView parent) {
        if (divider == null && enableDivider && dividerId != 0) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerId);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = enableDivider ? divider(parent) : null;
        outRect.set(0, 0, 0, d != null ? Math.max(1, d.getIntrinsicHeight()) : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable d = enableDivider ? divider(parent) : null;
        if (d == null) {
            return;
        }
        int h = Math.max(1, d.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            d.setBounds(child.getLeft(), top, child.getRight(), top + h);
            d.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        headerRect.setEmpty();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int pos = first;
        while (pos >= 0 && adapter.getItemViewType(pos) != headerType) {
            pos--;
        }
        if (pos < 0) {
            return;
        }
        View header = bindHeader(parent, adapter, pos);
        if (header == null) {
            return;
        }
        // the next header pushes the pinned one up
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p != RecyclerView.NO_POSITION && adapter.getItemViewType(p) == headerType) {
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        headerRect.set(left, top, left + header.getWidth(), top + header.getHeight());
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    /** Binds (or reuses) the view of the header at pos, measured to the list's width. */
    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int pos) {
        if (headerHolder == null) {
            headerHolder = adapter.createViewHolder(parent, headerType);
            headerPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        if (pos != headerPosition) {
            adapter.bindViewHolder(headerHolder, pos);
            headerPosition = pos;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int hSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), hSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    private void attach(RecyclerView parent) {
        if (recyclerView != parent) {
            recyclerView = parent;
            parent.addOnItemTouchListener(new HeaderTouchListener(parent));
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            headerHolder = null;
            headerPosition = RecyclerView.NO_POSITION;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
    }

    /** The deepest clickable view of the header under a point, or the header itself. */
    private View viewAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View hit = viewAt(child, x - child.getLeft(), y - child.getTop());
                    if (hit != null && (hit.isClickable() || hit.getId() != View.NO_ID)) {
                        return hit;
                    }
                }
            }
        }
        return view;
    }

    private class HeaderTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector detector;
        private boolean inHeader;

        HeaderTouchListener(RecyclerView parent) {
            detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return report(e, false);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    report(e, true);
                }
            });
        }

        private boolean report(MotionEvent e, boolean longPress) {
            if (headerClickListener == null || headerHolder == null || headerPosition == RecyclerView.NO_POSITION
                    || !headerRect.contains((int) e.getX(), (int) e.getY())) {
                return false;
            }
            View hit = viewAt(headerHolder.itemView, e.getX() - headerRect.left, e.getY() - headerRect.top);
            if (longPress) {
                headerClickListener.onHeaderLongClick(hit, hit.getId(), headerPosition);
            } else {
                headerClickListener.onHeaderClick(hit, hit.getId(), headerPosition);
            }
            return true;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                inHeader = !headerRect.isEmpty() && headerRect.contains((int) e.getX(), (int) e.getY());
            }
            if (!inHeader) {
                return false;
            }
            detector.onTouchEvent(e);
            return true; // taps on the pinned header do not reach the item under it
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            detector.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
