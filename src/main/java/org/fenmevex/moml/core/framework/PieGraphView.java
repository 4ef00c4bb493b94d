package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Pie chart ("pie3d"). Each group is one pie, side by side, its values the slices in the colours
 * of the legend items at the same positions. Slices open one after another with the group's
 * animation share; a darker rim under the pie gives it depth, and each slice's percentage is
 * written in its middle. There are no axes.
 */
public class PieGraphView extends GraphView {

	public PieGraphView(Context context) {
		super(context);
		hideAxis();
	}

	private Paint fillFor(DataSeries group, int i) {
		if (i < legendItems.size()) {
			SeriesStyle s = (SeriesStyle) legendItems.get(i);
			if (s.fillPaint != null) return s.fillPaint;
		}
		return group.fillPaint;
	}

	private Paint rimFor(DataSeries group, int i) {
		if (i < legendItems.size()) {
			SeriesStyle s = (SeriesStyle) legendItems.get(i);
			if (s.strokePaint != null) {
				Paint p = new Paint(s.strokePaint);
				p.setStyle(Paint.Style.FILL);
				return p;
			}
		}
		return group.strokePaint;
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

		float cellWidth = rectPlot.width() / groupCount;
		for (int g = 0; g < groupCount; g++) {
			DataSeries group = (DataSeries) groups.get(g);
			float total = 0;
			for (int i = 0; i < group.values.size(); i++) {
				float v = ((DataValue) group.values.get(i)).value;
				if (!Float.isNaN(v) && v > 0) total += v;
			}
			if (total <= 0) continue;

			float depth = getUnit();
			float size = Math.min(cellWidth, rectPlot.height() - depth) * 0.9f;
			float cx = rectPlot.left + cellWidth * g + cellWidth / 2;
			float cy = rectPlot.top + (rectPlot.height() - depth) / 2;
			RectF oval = new RectF(cx - size / 2, cy - size * 0.35f, cx + size / 2, cy + size * 0.35f);
			float segment = getSegmentProgress(g);

			// The rim: the same slices drawn lower and darker, step by step, under the top.
			for (int d = (int) depth; d > 0; d -= 2) {
				RectF rim = new RectF(oval);
				rim.offset(0, d);
				drawSlices(canvas, group, total, rim, segment, true, g);
			}
			drawSlices(canvas, group, total, oval, segment, false, g);

			if (segment >= 1f) {
				float start = -90f;
				for (int i = 0; i < group.values.size(); i++) {
					float v = ((DataValue) group.values.get(i)).value;
					if (Float.isNaN(v) || v <= 0) continue;
					float sweep = v / total * 360f;
					double mid = Math.toRadians(start + sweep / 2);
					float tx = (float) (oval.centerX() + Math.cos(mid) * oval.width() / 3);
					float ty = (float) (oval.centerY() + Math.sin(mid) * oval.height() / 3);
					String pct = Math.round(v / total * 100) + "%";
					drawOutlinedText(canvas, pct, tx, ty, paints.textPaint, paints.outlinePaint);
					start += sweep;
				}
			}
			if (group.label != null) {
				drawOutlinedText(canvas, group.label, cx, oval.bottom + depth + paints.xLabelPaint.getTextSize() * 1.2f,
						paints.xLabelPaint, paints.xLabelOutlinePaint);
			}
		}
	}

	private void drawSlices(Canvas canvas, DataSeries group, float total, RectF oval, float segment, boolean rim, int g) {
		float start = -90f;
		for (int i = 0; i < group.values.size(); i++) {
			float v = ((DataValue) group.values.get(i)).value;
			if (Float.isNaN(v) || v <= 0) continue;
			float sweep = v / total * 360f;
			float shown = sweep * getSliceProgress(g, i, segment);
			if (shown > 0) {
				canvas.drawArc(oval, start, shown, true, rim ? rimFor(group, i) : fillFor(group, i));
			}
			start += sweep;
		}
	}
}
