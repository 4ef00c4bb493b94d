// Stand-in for DragSortListView (com.mobeta.android.dslv): a ListView whose items can be dragged to a new place and removed.
package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose items can be reordered: with dragging enabled, a long press on an item lifts
 * it (a picture of it follows the finger, the item itself is hidden), and lifting the finger over
 * another item drops it there. The listener is told drag(from, to) while the target changes and
 * drop(from, to) at the end; it moves the item in its adapter. removeItem(which) asks the listener
 * to remove an item. Positions are those of the adapter's items (header views not counted).
 */
public class DragSortListView extends ListView {

    /** Told of the moves and removals; it changes the adapter. */
    public interface DragSortListener {
        void drag(int from, int to);

        void drop(int from, int to);

        void remove(int which);
    }

    private final int touchSlop;
    private final Paint floatPaint = new Paint();
    private DragSortListener listener;
    private boolean dragEnabled = true;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean dragging;
    private int dragFrom;
    private int dragTo;
    private View hiddenView;
    private Bitmap floatBitmap;
    private float floatTop;
    private float touchOffsetY;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                return;
            }
            float edge = getHeight() / 6f;
            int dy = 0;
            if (floatTop < edge) {
                dy = -(int) (edge - floatTop) / 4 - 1;
            } else if (floatBitmap != null && floatTop + floatBitmap.getHeight() > getHeight() - edge) {
                dy = (int) (floatTop + floatBitmap.getHeight() - (getHeight() - edge)) / 4 + 1;
            }
            if (dy != 0) {
                smoothScrollBy(dy, 0);
                updateTarget();
            }
            postDelayed(this, 30);
        }
    };

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        floatPaint.setAlpha(200);
    }

    public void setDragSortListener(DragSortListener listener) {
        this.listener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
        if (!enabled) {
            endDrag(false);
        }
    }

    /** Asks the listener to remove the item at the adapter position which. */
    public void removeItem(int which) {
        if (listener != null) {
            listener.remove(which);
        }
    }

    private int itemCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    /** The adapter item position under y, clamped to the items; INVALID_POSITION if there are none. */
    private int itemAt(float y) {
        int count = itemCount();
        if (count <= 0) {
            return INVALID_POSITION;
        }
        int list = pointToPosition(getWidth() / 2, (int) y);
        if (list == INVALID_POSITION) {
            return y < getHeight() / 2f ? 0 : count - 1;
        }
        int item = list - getHeaderViewsCount();
        return Math.max(0, Math.min(count - 1, item));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging || (ev.getActionMasked() != MotionEvent.ACTION_DOWN && handleTouch(ev))) {
            if (dragging) {
                handleTouch(ev);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Tracks a press for the long press that starts a drag, and moves/ends a drag. True while dragging. */
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                int list = pointToPosition((int) downX, (int) downY);
                int item = list == INVALID_POSITION ? INVALID_POSITION : list - getHeaderViewsCount();
                downPosition = item >= 0 && item < itemCount() ? item : INVALID_POSITION;
                removeCallbacks(longPress);
                if (dragEnabled && listener != null && downPosition != INVALID_POSITION) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    floatTop = ev.getY() - touchOffsetY;
                    updateTarget();
                    invalidate();
                } else if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (dragging) {
                    endDrag(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragging) {
                    endDrag(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag() {
        if (!dragEnabled || downPosition == INVALID_POSITION || dragging) {
            return;
        }
        View item = getChildAt(downPosition + getHeaderViewsCount() - getFirstVisiblePosition());
        if (item == null || item.getWidth() == 0 || item.getHeight() == 0) {
            return;
        }
        floatBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(floatBitmap));
        floatTop = item.getTop();
        touchOffsetY = downY - item.getTop();
        hiddenView = item;
        item.setVisibility(View.INVISIBLE);
        dragFrom = downPosition;
        dragTo = downPosition;
        dragging = true;
        // the list forgets the press (no item click, long click or scroll from it)
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        post(autoScroll);
        invalidate();
    }

    private void updateTarget() {
        if (floatBitmap == null) {
            return;
        }
        int to = itemAt(floatTop + floatBitmap.getHeight() / 2f);
        if (to != INVALID_POSITION && to != dragTo) {
            dragTo = to;
            if (listener != null) {
                listener.drag(dragFrom, dragTo);
            }
        }
    }

    private void endDrag(boolean drop) {
        if (!dragging) {
            return;
        }
        dragging = false;
        removeCallbacks(autoScroll);
        if (hiddenView != null) {
            hiddenView.setVisibility(View.VISIBLE);
            hiddenView = null;
        }
        if (floatBitmap != null) {
            floatBitmap.recycle();
            floatBitmap = null;
        }
        invalidate();
        if (drop && listener != null) {
            listener.drop(dragFrom, dragTo);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && floatBitmap != null) {
            canvas.drawBitmap(floatBitmap, 0, floatTop, floatPaint);
        }
    }
}
