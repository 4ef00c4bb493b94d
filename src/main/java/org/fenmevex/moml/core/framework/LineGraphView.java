package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Line chart ("line"). Each group is one line in its colour through its values, the n-th value
 * at the n-th of evenly spaced x positions; missing (NaN) values break the line. Each group's line
 * is drawn up to its share of the animation, with a dot at every point and the legend item labels
 * under the x axis.
 */
public class LineGraphView extends GraphView {

	public LineGraphView(Context context) {
		super(context);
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

		int points = 0;
		for (int g = 0; g < groupCount; g++) points = Math.max(points, ((DataSeries) groups.get(g)).values.size());
		if (points == 0) return;
		float step = rectPlot.width() / points;
		float dot = getUnit() / 3f;

		for (int g = 0; g < groupCount; g++) {
			DataSeries group = (DataSeries) groups.get(g);
			float progress = getSegmentProgress(g);
			int n = group.values.size();
			int shownPoints = (int) Math.ceil(n * progress);
			Path path = new Path();
			boolean drawing = false;
			for (int i = 0; i < shownPoints; i++) {
				float value = ((DataValue) group.values.get(i)).value;
				if (Float.isNaN(value)) {
					drawing = false;
					continue;
				}
				float x = rectPlot.left + step * i + step / 2;
				float y = rectPlot.bottom - (value - minValue) / range * rectPlot.height();
				if (drawing) path.lineTo(x, y);
				else path.moveTo(x, y);
				drawing = true;
			}
			canvas.drawPath(path, group.strokePaint);
			Paint dotPaint = group.fillPaint;
			for (int i = 0; i < shownPoints; i++) {
				float value = ((DataValue) group.values.get(i)).value;
				if (Float.isNaN(value)) continue;
				float x = rectPlot.left + step * i + step / 2;
				float y = rectPlot.bottom - (value - minValue) / range * rectPlot.height();
				canvas.drawCircle(x, y, dot, dotPaint);
				if (progress >= 1f && g == groupCount - 1) {
					drawOutlinedText(canvas, formatValue(minValue, value), x, y - dot * 2, paints.textPaint, paints.outlinePaint);
				}
			}
		}

		for (int i = 0; i < points && i < legendItems.size(); i++) {
			SeriesStyle item = (SeriesStyle) legendItems.get(i);
			if (item.label == null) continue;
			float x = rectPlot.left + step * i + step / 2;
			drawOutlinedText(canvas, item.label, x, rectPlot.bottom + paints.xLabelPaint.getTextSize() * 1.2f,
					paints.xLabelPaint, paints.xLabelOutlinePaint);
		}
	}
}
