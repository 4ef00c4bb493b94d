// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.List;
import java.util.TreeSet;

/**
 * A bar chart: each entry is a bar at its x position, as high as its y, in its data set's colours, measured
 * against the left y axis (bars start at 0, or at the axis minimum when that is above 0). Draws the grid
 * background, grid lines, limit lines, zero line, axis lines and labels, value texts and a mark on the
 * selected bar. HorizontalBarChart turns it by a quarter: x runs up the left side, values run to the right.
 * Drag, scale and pinch settings are kept but the chart does not zoom.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mAutoScaleMinMax = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;
    private int mMaxVisibleCount = 100;

    /** Ranges and content area of the last drawing, for taps. */
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    /** Whether a grey bar fills the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Whether value texts go beyond the end of their bar (else just inside it). */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Whether the x range ends exactly at the outer edges of the first and last bars. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** HorizontalBarChart draws the bars sideways. */
    protected boolean isHorizontal() {
        return false;
    }

    // ---------------------------------------------------------------- ranges and positions

    private float[] yRange(YAxis axis) {
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, dataMin);
        float max;
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        } else {
            max = Math.max(0f, dataMax);
            max += (max - min) * axis.getSpaceTop() / 100f;
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** Pixel position of (x, y) in the content area. */
    private float[] toPixel(float x, float y) {
        float fx = (x - mXMin) / (mXMax - mXMin);
        float fy = (y - mYMin) / (mYMax - mYMin);
        if (isHorizontal()) {
            return new float[]{mContent.left + fy * mContent.width(), mContent.bottom - fx * mContent.height()};
        }
        return new float[]{mContent.left + fx * mContent.width(), mContent.bottom - fy * mContent.height()};
    }

    /** The bar's rectangle in pixels, for a bar from base to top (in y units). */
    private RectF barRect(float x, float halfWidth, float base, float top) {
        float[] a = toPixel(x - halfWidth, base);
        float[] b = toPixel(x + halfWidth, top);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private float labelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : yLabelValues(axis, range)) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(5);
    }

    private float[] yLabelValues(YAxis axis, float[] range) {
        int count = axis.getLabelCount();
        int drawn = axis.isDrawTopYLabelEntryEnabled() ? count : count - 1;
        float[] values = new float[drawn];
        for (int i = 0; i < drawn; i++) {
            values[i] = range[0] + i * (range[1] - range[0]) / (count - 1);
        }
        return values;
    }

    private float[] xLabelValues() {
        TreeSet<Float> xs = new TreeSet<>();
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xs.add(set.getEntryForIndex(i).getX());
            }
        }
        float step = mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 0f;
        float[] values = new float[xs.size()];
        int n = 0;
        Float last = null;
        for (Float x : xs) {
            if (last == null || x - last >= step) {
                values[n++] = x;
                last = x;
            }
        }
        float[] result = new float[n];
        System.arraycopy(values, 0, result, 0, n);
        return result;
    }

    private float xLabelExtent() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        if (!isHorizontal()) {
            return textHeight(mTextPaint.getTextSize()) + dp(4);
        }
        float width = 0f;
        for (float x : xLabelValues()) {
            width = Math.max(width, mTextPaint.measureText(mXAxis.getFormattedLabel(x)));
        }
        return width + dp(5);
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float[] leftRange = yRange(mAxisLeft);
        float[] rightRange = mAxisRight.isAxisMinCustom() || mAxisRight.isAxisMaxCustom() ? yRange(mAxisRight) : leftRange;
        mYMin = leftRange[0];
        mYMax = leftRange[1];
        float barWidth = mData.getBarWidth();
        float half = mFitBars ? barWidth / 2f : Math.max(barWidth / 2f, 0.5f);
        mXMin = mData.getXMin() - half - mXAxis.getSpaceMin();
        mXMax = mData.getXMax() + half + mXAxis.getSpaceMax();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }

        // room for the labels around the content
        float minOffset = dp(10);
        float leftLabels = labelWidth(mAxisLeft, leftRange);
        float rightLabels = labelWidth(mAxisRight, rightRange);
        float xLabels = xLabelExtent();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean xAtStart = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xAtEnd = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        float yLabelHeight = textHeight(dp(mAxisLeft.getTextSize())) + dp(4);
        if (isHorizontal()) {
            // x labels at the left (BOTTOM) or right (TOP); left axis labels on top, right axis labels below
            mContent.set(content.left + minOffset + (xAtStart ? xLabels : 0f),
                    content.top + minOffset + (leftLabels > 0 ? yLabelHeight : 0f),
                    content.right - minOffset - (xAtEnd ? xLabels : 0f),
                    content.bottom - minOffset - (rightLabels > 0 ? yLabelHeight : 0f));
        } else {
            mContent.set(content.left + minOffset + leftLabels,
                    content.top + minOffset + (xAtEnd ? xLabels : 0f),
                    content.right - minOffset - rightLabels,
                    content.bottom - minOffset - (xAtStart ? xLabels : 0f));
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mFillPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mFillPaint);
        }
        drawGridLines(canvas, leftRange);
        drawLimitLines(canvas, true);
        drawBars(canvas, half);
        drawLimitLines(canvas, false);
        drawAxisLines(canvas);
        drawAxisLabels(canvas, leftRange, rightRange);
        drawValues(canvas);
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float widthDp) {
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(dp(widthDp));
        canvas.drawLine(x1, y1, x2, y2, mLinePaint);
    }

    /** A line across the content at this value of the value axis. */
    private void valueLine(Canvas canvas, float value, int color, float widthDp) {
        if (value < mYMin || value > mYMax) {
            return;
        }
        float[] p = toPixel(mXMin, value);
        if (isHorizontal()) {
            line(canvas, p[0], mContent.top, p[0], mContent.bottom, color, widthDp);
        } else {
            line(canvas, mContent.left, p[1], mContent.right, p[1], color, widthDp);
        }
    }

    private void drawGridLines(Canvas canvas, float[] leftRange) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : xLabelValues()) {
                float[] p = toPixel(x, mYMin);
                if (isHorizontal()) {
                    line(canvas, mContent.left, p[1], mContent.right, p[1], mXAxis.getGridColor(), 0.5f);
                } else {
                    line(canvas, p[0], mContent.top, p[0], mContent.bottom, mXAxis.getGridColor(), 0.5f);
                }
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float v : yLabelValues(mAxisLeft, leftRange)) {
                valueLine(canvas, v, mAxisLeft.getGridColor(), 0.5f);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawZeroLineEnabled()) {
            valueLine(canvas, 0f, mAxisLeft.getZeroLineColor(), 1f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawZeroLineEnabled()) {
            valueLine(canvas, 0f, mAxisRight.getZeroLineColor(), 1f);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine l : axis.getLimitLines()) {
                if (l.isEnabled()) {
                    valueLine(canvas, l.getLimit(), l.getLineColor(), l.getLineWidth());
                }
            }
        }
    }

    private void drawBars(Canvas canvas, float halfSlot) {
        float halfBar = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        canvas.save();
        canvas.clipRect(mContent);
        List<IBarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            if (!set.isVisible()) {
                continue;
            }
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (mDrawBarShadow) {
                    mFillPaint.setColor(Color.argb(255, 215, 215, 215));
                    canvas.drawRect(barRect(e.getX(), halfBar, mYMin, mYMax), mFillPaint);
                }
                float top = base + (e.getY() - base) * mPhaseY;
                RectF bar = barRect(e.getX(), halfBar, base, top);
                mFillPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mFillPaint);
                if (isHighlighted(s, i)) {
                    mFillPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mFillPaint);
                }
            }
        }
        canvas.restore();
    }

    private void drawAxisLines(Canvas canvas) {
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            boolean start = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
            boolean end = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED;
            int c = mXAxis.getAxisLineColor();
            float w = mXAxis.getAxisLineWidth();
            if (isHorizontal()) {
                if (start) line(canvas, mContent.left, mContent.top, mContent.left, mContent.bottom, c, w);
                if (end) line(canvas, mContent.right, mContent.top, mContent.right, mContent.bottom, c, w);
            } else {
                if (start) line(canvas, mContent.left, mContent.bottom, mContent.right, mContent.bottom, c, w);
                if (end) line(canvas, mContent.left, mContent.top, mContent.right, mContent.top, c, w);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            int c = mAxisLeft.getAxisLineColor();
            float w = mAxisLeft.getAxisLineWidth();
            if (isHorizontal()) {
                line(canvas, mContent.left, mContent.top, mContent.right, mContent.top, c, w);
            } else {
                line(canvas, mContent.left, mContent.top, mContent.left, mContent.bottom, c, w);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            int c = mAxisRight.getAxisLineColor();
            float w = mAxisRight.getAxisLineWidth();
            if (isHorizontal()) {
                line(canvas, mContent.left, mContent.bottom, mContent.right, mContent.bottom, c, w);
            } else {
                line(canvas, mContent.right, mContent.top, mContent.right, mContent.bottom, c, w);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas, float[] leftRange, float[] rightRange) {
        // value axes
        YAxis[] axes = {mAxisLeft, mAxisRight};
        float[][] ranges = {leftRange, rightRange};
        for (int a = 0; a < 2; a++) {
            YAxis axis = axes[a];
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            float[] range = ranges[a];
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            float half = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            for (float v : yLabelValues(axis, range)) {
                String text = axis.getFormattedLabel(v);
                float f = (v - range[0]) / (range[1] - range[0]);
                if (isHorizontal()) {
                    float x = mContent.left + f * mContent.width();
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    if (a == 0) {
                        canvas.drawText(text, x, mContent.top - dp(4) - mTextPaint.descent(), mTextPaint);
                    } else {
                        canvas.drawText(text, x, mContent.bottom + dp(4) - mTextPaint.ascent(), mTextPaint);
                    }
                } else {
                    float y = mContent.bottom - f * mContent.height() + half;
                    if (a == 0) {
                        mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(text, mContent.left - dp(5), y, mTextPaint);
                    } else {
                        mTextPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(text, mContent.right + dp(5), y, mTextPaint);
                    }
                }
            }
        }
        // x axis
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float half = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        float lastEdge = -Float.MAX_VALUE;
        for (float x : xLabelValues()) {
            String text = mXAxis.getFormattedLabel(x);
            float[] p = toPixel(x, mYMin);
            if (isHorizontal()) {
                float y = p[1] + half;
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, mContent.left - dp(5), y, mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, mContent.right + dp(5), y, mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, mContent.left + dp(5), y, mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, mContent.right - dp(5), y, mTextPaint);
                }
            } else {
                float width = mTextPaint.measureText(text);
                if (p[0] - width / 2f < lastEdge) {
                    continue; // would overlap the previous label
                }
                lastEdge = p[0] + width / 2f + dp(2);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(text, p[0], mContent.bottom + dp(4) - mTextPaint.ascent(), mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(text, p[0], mContent.top - dp(4) - mTextPaint.descent(), mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(text, p[0], mContent.bottom - dp(4) - mTextPaint.descent(), mTextPaint);
                }
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(text, p[0], mContent.top + dp(4) - mTextPaint.ascent(), mTextPaint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() >= mMaxVisibleCount) {
            return;
        }
        float halfBar = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        DecimalFormat plain = new DecimalFormat("###,###,##0.0");
        float gap = dp(4.5f);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                String text = formatter != null ? formatter.getBarLabel(e) : plain.format(e.getY());
                int color = set.getValueTextColor(i);
                if (text == null || text.length() == 0 || Color.alpha(color) == 0) {
                    continue;
                }
                mTextPaint.setColor(color);
                float top = base + (e.getY() - base) * mPhaseY;
                RectF bar = barRect(e.getX(), halfBar, base, top);
                boolean negative = e.getY() < base;
                if (isHorizontal()) {
                    float y = bar.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
                    float width = mTextPaint.measureText(text);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    float x = negative
                            ? (mDrawValueAboveBar ? bar.left - gap - width : bar.left + gap)
                            : (mDrawValueAboveBar ? bar.right + gap : bar.right - gap - width);
                    canvas.drawText(text, x, y, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float y;
                    if (mDrawValueAboveBar) {
                        y = negative ? bar.bottom + gap - mTextPaint.ascent() : bar.top - gap - mTextPaint.descent();
                    } else {
                        y = negative ? bar.bottom - gap - mTextPaint.descent() : bar.top + gap - mTextPaint.ascent();
                    }
                    canvas.drawText(text, bar.centerX(), y, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!isBlank(set.getLabel())) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mContent.isEmpty() || !mContent.contains(x, y)) {
            return null;
        }
        float halfBar = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        List<IBarDataSet> sets = mData.getDataSets();
        for (int s = sets.size() - 1; s >= 0; s--) {
            IBarDataSet set = sets.get(s);
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(e.getX(), halfBar, base, e.getY());
                // the whole slot of the bar counts, not only its filled part
                RectF slot = isHorizontal()
                        ? new RectF(mContent.left, bar.top, mContent.right, bar.bottom)
                        : new RectF(bar.left, mContent.top, bar.right, mContent.bottom);
                if (slot.contains(x, y)) {
                    return new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return null;
    }
}
