// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart 3.x API), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A pie (or ring, with the hole on) of the slices of one data set, each slice as large as its share of the
 * sum, in the data set's colours, starting at the rotation angle and going clockwise. Draws the value texts
 * (as percentages when set), the slice labels, the centre text, and the selected slice pushed out a little.
 * A drag turns the pie when rotation is on.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;

    /** Geometry of the last drawing, for taps. */
    private final RectF mCircleBox = new RectF();
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Value texts show each slice's percentage of the whole instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Whether the slice labels (the entries' labels) are drawn on the slices. */
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    private float selectionShift() {
        return isTouchEnabled() ? dp(12) : dp(2);
    }

    private float[] sliceAngles(IPieDataSet set, float sum) {
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum <= 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * mPhaseX * mPhaseY;
        }
        return angles;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        IPieDataSet set = mData.getDataSet();
        if (set == null || !set.isVisible()) {
            return;
        }
        float shift = selectionShift();
        mRadius = Math.min(content.width(), content.height()) / 2f - shift;
        if (mRadius <= 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        mCircleBox.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        float innerRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        float sum = mData.getYValueSum();
        float[] angles = sliceAngles(set, sum);
        float sliceSpaceAngle = set.getSliceSpace() <= 0 ? 0f : (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius);

        // slices
        float angle = mRotationAngle;
        Path path = new Path();
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i];
            if (sweep <= 0f) {
                continue;
            }
            float space = angles.length > 1 && sweep > sliceSpaceAngle ? sliceSpaceAngle : 0f;
            float start = angle + space / 2f;
            float drawSweep = sweep - space;
            float outer = mRadius + (isHighlighted(0, i) ? shift : 0f);
            RectF outerBox = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
            path.reset();
            if (drawSweep >= 360f) {
                path.addCircle(cx, cy, outer, Path.Direction.CW);
                if (innerRadius > 0) {
                    path.addCircle(cx, cy, innerRadius, Path.Direction.CCW);
                }
            } else if (innerRadius > 0) {
                RectF innerBox = new RectF(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
                path.arcTo(outerBox, start, drawSweep, true);
                path.arcTo(innerBox, start + drawSweep, -drawSweep);
                path.close();
            } else {
                path.moveTo(cx, cy);
                path.arcTo(outerBox, start, drawSweep);
                path.close();
            }
            mFillPaint.setColor(set.getColor(i));
            canvas.drawPath(path, mFillPaint);
            angle += sweep;
        }

        // the half-transparent ring and the hole
        if (mDrawHole) {
            float transparentRadius = mRadius * mTransparentCircleRadiusPercent / 100f;
            if (transparentRadius > innerRadius) {
                path.reset();
                path.addCircle(cx, cy, transparentRadius, Path.Direction.CW);
                path.addCircle(cx, cy, innerRadius, Path.Direction.CCW);
                mFillPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawPath(path, mFillPaint);
            }
            if (Color.alpha(mHoleColor) > 0 && innerRadius > 0) {
                mFillPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, innerRadius, mFillPaint);
            }
        }

        drawValues(canvas, set, angles, sum, cx, cy, innerRadius);

        // centre text
        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = textHeight(mTextPaint.getTextSize());
            float y = cy - lineHeight * (lines.length - 1) / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float[] angles, float sum, float cx, float cy, float innerRadius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        float labelRadius = innerRadius > 0 ? (mRadius + innerRadius) / 2f : mRadius * 0.7f;
        ValueFormatter formatter = set.getValueFormatter();
        DecimalFormat plain = new DecimalFormat("###,###,##0.0");
        float angle = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i];
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float x = cx + (float) (labelRadius * Math.cos(mid));
            float y = cy + (float) (labelRadius * Math.sin(mid));
            float value = mUsePercentValues ? (sum <= 0 ? 0f : Math.abs(entry.getY()) / sum * 100f) : entry.getY();
            String text = formatter != null ? formatter.getPieLabel(value, entry) : plain.format(value) + (mUsePercentValues ? " %" : "");
            boolean hasValue = drawValues && text != null && text.length() > 0 && Color.alpha(set.getValueTextColor(i)) > 0;
            boolean hasLabel = mDrawEntryLabels && !isBlank(entry.getLabel());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float valueHeight = textHeight(dp(set.getValueTextSize()));
            if (hasValue) {
                mTextPaint.setColor(set.getValueTextColor(i));
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, x, y, mTextPaint);
            }
            if (hasLabel) {
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(dp(13));
                canvas.drawText(entry.getLabel(), x, hasValue ? y + valueHeight : y, mTextPaint);
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (!isBlank(label)) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    /** Angle of the point around the centre, in degrees clockwise from three o'clock. */
    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return (float) ((a % 360 + 360) % 360);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        if (set == null || mRadius <= 0) {
            return null;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float innerRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        if (distance > mRadius + selectionShift() || distance < innerRadius) {
            return null;
        }
        float relative = ((angleOf(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        float[] angles = sliceAngles(set, mData.getYValueSum());
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (angles[i] > 0f && relative < end) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0, i);
            }
        }
        return null;
    }

    @Override
    protected void onDrag(float fromX, float fromY, float toX, float toY) {
        if (!mRotationEnabled) {
            return;
        }
        setRotationAngle(mRotationAngle + angleOf(toX, toY) - angleOf(fromX, fromY));
        invalidate();
    }
}
