// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views: holds the data, the description and legend, the selected values and the
 * animation phases, draws the no-data text, the legend and the description, and turns taps into
 * selections reported to the OnChartValueSelectedListener. Subclasses draw the data itself.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private String mNoDataText = "No chart data available.";
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;

    /** Animation progress along x and y, from 0 to 1. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mFillPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    /** Density-independent pixels to pixels. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---------------------------------------------------------------- data and settings

    /** Sets the data to show; selections are cleared. Call invalidate() to redraw. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Whether taps (and drags) act on the chart. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** Selects these values (drawn marked); null or an empty array clears the selection. No listener is called. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected boolean isHighlighted(int dataSetIndex, int entryIndex) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getEntryIndex() == entryIndex) {
                return true;
            }
        }
        return false;
    }

    protected boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    // ---------------------------------------------------------------- animation

    /** Builds the chart up along x over this many milliseconds. */
    public void animateX(int durationMillis) {
        mAnimatorX = startPhase(mAnimatorX, durationMillis, true);
    }

    /** Builds the chart up along y over this many milliseconds. */
    public void animateY(int durationMillis) {
        mAnimatorY = startPhase(mAnimatorY, durationMillis, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateX(durationMillisX);
        animateY(durationMillisY);
    }

    private ValueAnimator startPhase(ValueAnimator old, int durationMillis, final boolean x) {
        if (old != null) {
            old.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPhase(x, (Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPhase(x, 1f);
            }
        });
        setPhase(x, 0f);
        animator.start();
        return animator;
    }

    private void setPhase(boolean x, float phase) {
        if (x) {
            mPhaseX = phase;
        } else {
            mPhaseY = phase;
        }
        invalidate();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (mLegend.isEnabled()) {
            collectLegendEntries(labels, colors);
        }
        float legendHeight = layoutLegend(null, labels, colors);
        float descriptionHeight = mDescription.isEnabled() && !isBlank(mDescription.getText())
                ? textHeight(dp(mDescription.getTextSize())) + dp(5) : 0f;
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - Math.max(legendHeight, descriptionHeight));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawData(canvas, content);
        layoutLegend(canvas, labels, colors);
        drawDescription(canvas);
    }

    /** Draws the chart's data inside the content area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The legend keys (label and colour) of the data. */
    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    private void drawNoData(Canvas canvas) {
        if (isBlank(mNoDataText)) {
            return;
        }
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        mTextPaint.setTextSize(dp(12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || isBlank(mDescription.getText())) {
            return;
        }
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5),
                getHeight() - getPaddingBottom() - dp(5), mTextPaint);
    }

    /**
     * Lays the legend keys out in rows along the bottom edge, wrapping at the view's width, and returns the
     * height they take. Draws them when canvas is not null.
     */
    private float layoutLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (labels.isEmpty()) {
            return 0f;
        }
        float formSize = dp(8);
        float formToText = dp(3);
        float xSpace = dp(mLegend.getXEntrySpace());
        float ySpace = dp(mLegend.getYEntrySpace());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = Math.max(formSize, textHeight(mTextPaint.getTextSize()));
        float left = getPaddingLeft() + dp(5);
        float right = getWidth() - getPaddingRight() - dp(5);
        // first pass: count rows
        int rows = 1;
        float x = left;
        for (String label : labels) {
            float w = formSize + formToText + mTextPaint.measureText(label);
            if (x > left && x + w > right) {
                rows++;
                x = left;
            }
            x += w + xSpace;
        }
        float height = rows * lineHeight + (rows - 1) * ySpace + dp(5);
        if (canvas == null) {
            return height;
        }
        float top = getHeight() - getPaddingBottom() - height;
        x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            float w = formSize + formToText + mTextPaint.measureText(label);
            if (x > left && x + w > right) {
                x = left;
                y += lineHeight + ySpace;
            }
            mFillPaint.setColor(colors.get(i));
            float formTop = y + (lineHeight - formSize) / 2f;
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, mFillPaint);
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x + formSize + formToText, y + lineHeight - mTextPaint.descent() / 2f, mTextPaint);
            x += w + xSpace;
        }
        return height;
    }

    protected float textHeight(float textSize) {
        Paint p = new Paint();
        p.setTextSize(textSize);
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    protected static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    // ---------------------------------------------------------------- touch

    /** The value under this point of the view, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** A drag by this much from the touch-down point (when not a tap); the pie chart rotates with it. */
    protected void onDrag(float fromX, float fromY, float toX, float toY) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mMoved || Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
                    mMoved = true;
                    onDrag(mDownX, mDownY, event.getX(), event.getY());
                    mDownX = event.getX();
                    mDownY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap selects the value under it, or clears the selection when it hits nothing or the selected value. */
    private void selectAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || isHighlighted(h.getDataSetIndex(), h.getEntryIndex())) {
            highlightValues(null);
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        highlightValues(new Highlight[]{h});
        if (mSelectionListener != null) {
            Entry e = mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForIndex(h.getEntryIndex());
            mSelectionListener.onValueSelected(e, h);
        }
    }
}
