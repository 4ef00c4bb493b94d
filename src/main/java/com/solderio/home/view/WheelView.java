package com.solderio.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.solderio.home.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel (year, month, day). Shows visibleItems rows of the adapter around the
 * current one, which sits in the middle band with the label after it. Drag or fling it; it always
 * comes to rest on a whole item (the interpolator shapes that last move). Non-cyclic wheels stop at
 * the first and last item, cyclic ones wrap around.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SCROLLING_DURATION = 400;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private final int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private String label;
    private boolean cyclic = false;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int textSize;

    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_JUSTIFY = 2;

    private Scroller scroller;
    private final GestureDetector gestureDetector;
    private boolean isScrollingPerformed;
    private int mode = MODE_IDLE;
    /** Pixels the wheel is moved past currentItem (positive = towards later items). */
    private int scrollingOffset;
    private int lastScrollY;
    private float lastTouchY;

    private final List<OnWheelChangedListener1> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener1> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.2f);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mode = MODE_FLING;
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x100000, 0x100000);
                invalidate();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= itemsCount()) {
            currentItem = Math.max(0, itemsCount() - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Shapes the roll onto the final item (after a drag, a fling or an animated selection).
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void setLabel(String newLabel) {
        label = newLabel;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener1 listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener1 listener) {
        scrollingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener1 listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects index (wrapped for cyclic wheels, ignored when out of range otherwise).
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index %= count;
            if (index < 0) {
                index += count;
            }
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener1 listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        mode = MODE_IDLE;
        scrollingOffset = 0;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener1 listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the wheel by delta pixels (positive = towards later items); each whole row passed
     * steps the current item. Non-cyclic wheels stop at their ends.
     */
    private void doScroll(int delta) {
        int itemCount = itemsCount();
        if (itemCount == 0) {
            scrollingOffset = 0;
            return;
        }
        scrollingOffset += delta;
        int steps = scrollingOffset / itemHeight;
        if (!cyclic) {
            steps = Math.max(-currentItem, Math.min(steps, itemCount - 1 - currentItem));
        }
        scrollingOffset -= steps * itemHeight;
        if (steps != 0) {
            int pos = (currentItem + steps) % itemCount;
            if (pos < 0) {
                pos += itemCount;
            }
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, pos);
        }
        if (!cyclic) {
            if (currentItem == 0) {
                scrollingOffset = Math.max(scrollingOffset, -itemHeight / 3);
            }
            if (currentItem == itemCount - 1) {
                scrollingOffset = Math.min(scrollingOffset, itemHeight / 3);
            }
        }
        invalidate();
    }

    /**
     * Rolls the rest of the way onto the nearest whole item.
     */
    private void justify() {
        int offset = scrollingOffset;
        int distance = -offset;
        int itemCount = itemsCount();
        if (offset > itemHeight / 2 && (cyclic || currentItem < itemCount - 1)) {
            distance = itemHeight - offset;
        } else if (offset < -itemHeight / 2 && (cyclic || currentItem > 0)) {
            distance = -itemHeight - offset;
        }
        if (distance == 0) {
            finishScrolling();
            return;
        }
        mode = MODE_JUSTIFY;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLLING_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            invalidate();
        } else if (mode == MODE_FLING) {
            justify();
        } else {
            finishScrolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            mode = MODE_IDLE;
            lastTouchY = event.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean flung = gestureDetector.onTouchEvent(event) && mode == MODE_FLING;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastTouchY - event.getY());
                if (dy != 0) {
                    startScrolling();
                    lastTouchY = event.getY();
                    doScroll(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (flung) {
                    break;
                }
                if (isScrollingPerformed) {
                    justify();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap above or below the middle rolls to that row
                    float fromCenter = event.getY() - getHeight() / 2f;
                    int rows = Math.round(fromCenter / itemHeight);
                    if (rows != 0) {
                        int target = currentItem + rows;
                        if (cyclic || (target >= 0 && target < itemsCount())) {
                            startScrolling();
                            mode = MODE_JUSTIFY;
                            lastScrollY = 0;
                            scroller.startScroll(0, 0, 0, rows * itemHeight - scrollingOffset, SCROLLING_DURATION);
                            invalidate();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLen = adapter == null ? 2 : Math.max(2, adapter.getMaximumLength());
        float textWidth = textPaint.measureText("0") * (maxLen + 1);
        float labelWidth = label == null ? 0 : textPaint.measureText(label) + textSize / 2f;
        int width = (int) (textWidth + labelWidth) + getPaddingLeft() + getPaddingRight() + textSize;
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String itemText(int index) {
        int count = itemsCount();
        if (count == 0) {
            return null;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return null;
            }
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float labelWidth = label == null ? 0 : textPaint.measureText(label);
        float textX = centerX - labelWidth / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = itemText(currentItem + i);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollingOffset;
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 0.5f));
            int alpha = (int) (255 * Math.max(0.15f, 1f - distance));
            boolean isCenter = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(isCenter ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha(alpha);
            canvas.drawText(text, textX, y + baselineShift, textPaint);
        }
        if (label != null && label.length() > 0) {
            textPaint.setColor(Color.parseColor("#333333"));
            textPaint.setAlpha(255);
            String current = itemText(currentItem);
            float w = current == null ? 0 : textPaint.measureText(current);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, textX + w / 2f + textSize / 4f, centerY + baselineShift, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
