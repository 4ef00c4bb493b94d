package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Bar chart ("bar3d", "bar3dGroup" and the default chart type). Each group is one column block on
 * the x axis with one bar per value, coloured like the legend item of the same position (the
 * group's colour without one). Bars grow from the value zero line (or the bottom when all values
 * are positive) with the group's share of the animation, and get a lighter top and side face.
 * The value is written above each bar and the group name under its block.
 */
public class BarGraphView extends GraphView {

	public BarGraphView(Context context) {
		super(context);
	}

	private SeriesStyle styleFor(DataSeries group, int valueIndex) {
		if (valueIndex < legendItems.size()) {
			SeriesStyle s = (SeriesStyle) legendItems.get(valueIndex);
			if (s.fillPaint != null) return s;
		}
		return group;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int groupCount = groups.size();
		if (groupCount == 0) return;

		RectF rectPlot = new RectF();
		RectF rectLegend = new RectF();
		RectF rectTotal = new RectF();
		layoutRegions(rectPlot, rectLegend, rectTotal);
		if (rectPlot.width() <= 0 || rectPlot.height() <= 0) return;

		float range = maxValue - minValue;
		if (range <= 0) range = Math.abs(maxValue) > 0 ? Math.abs(maxValue) : 1f;
		float baseValue = minValue > 0 ? minValue : (maxValue < 0 ? maxValue : 0f);
		float baseY = rectPlot.bottom - (baseValue - minValue) / range * rectPlot.height();

		float blockWidth = rectPlot.width() / groupCount;
		float depth = Math.min(getUnit() * 0.6f, blockWidth / 10f);
		Paint face = new Paint(Paint.ANTI_ALIAS_FLAG);

		for (int g = 0; g < groupCount; g++) {
			DataSeries group = (DataSeries) groups.get(g);
			int n = group.values.size();
			if (n == 0) continue;
			float groupProgress = getSegmentProgress(g);
			float blockLeft = rectPlot.left + g * blockWidth;
			float gap = blockWidth * 0.15f;
			float barWidth = (blockWidth - gap * 2) / n;

			for (int i = 0; i < n; i++) {
				float value = ((DataValue) group.values.get(i)).value;
				if (Float.isNaN(value)) continue;
				SeriesStyle style = styleFor(group, i);
				float shown = baseValue + (value - baseValue) * groupProgress;
				float top = rectPlot.bottom - (shown - minValue) / range * rectPlot.height();
				float left = blockLeft + gap + i * barWidth;
				float right = left + barWidth - 1;
				RectF bar = new RectF(left, Math.min(top, baseY), right, Math.max(top, baseY));
				canvas.drawRect(bar, style.fillPaint);

				// The 3D faces: top and right side in the lighter highlight colour.
				Paint light = style.highlightPaint != null ? style.highlightPaint : style.fillPaint;
				face.setColor(light.getColor());
				Path topFace = new Path();
				topFace.moveTo(bar.left, bar.top);
				topFace.lineTo(bar.left + depth, bar.top - depth);
				topFace.lineTo(bar.right + depth, bar.top - depth);
				topFace.lineTo(bar.right, bar.top);
				topFace.close();
				canvas.drawPath(topFace, face);
				Path side = new Path();
				side.moveTo(bar.right, bar.top);
				side.lineTo(bar.right + depth, bar.top - depth);
				side.lineTo(bar.right + depth, bar.bottom - depth);
				side.lineTo(bar.right, bar.bottom);
				side.close();
				face.setAlpha(160);
				canvas.drawPath(side, face);
				if (style.strokePaint != null) {
					Paint outline = new Paint(style.strokePaint);
					outline.setStrokeWidth(1);
					canvas.drawRect(bar, outline);
				}

				if (groupProgress >= 1f) {
					drawOutlinedText(canvas, formatValue(minValue, value), bar.centerX(), bar.top - depth - paints.textPaint.getTextSize() / 3,
							paints.textPaint, paints.outlinePaint);
				}
			}
			if (group.label != null) {
				drawOutlinedText(canvas, group.label, blockLeft + blockWidth / 2, rectPlot.bottom + paints.xLabelPaint.getTextSize() * 1.2f,
						paints.xLabelPaint, paints.xLabelOutlinePaint);
			}
		}
	}
}
