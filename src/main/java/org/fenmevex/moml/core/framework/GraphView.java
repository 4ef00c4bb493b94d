/*
 * Holds chart data as DataSeries groups plus separate legend entries, derives the value range from
 * them, splits the view into plot, legend and total rectangles and draws axes, y grid labels, x
 * labels and a legend. Data enters through addGroup and setLegend; addGroup recomputes minValue
 * and maxValue, which drawYAxis and layoutRegions read. Animation and pulse threads write progress
 * or pulseProgress and call scheduleRedraw, which posts a RedrawTask to the handler so invalidate
 * runs on the handler's thread; the idle timer only starts animations. onLayout sets text sizes
 * from getUnit before onDraw lays out the regions and draws.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

public class GraphView extends View {
	@SuppressWarnings("unchecked")
	public GraphView(final Context context) {
		super(context);

		colorIndex = -1;
		paints.axisPaint = new Paint();
		paints.axisPaint.setAntiAlias(true);
		paints.axisPaint.setStyle(Paint.Style.STROKE);
		paints.axisPaint.setColor(Color.argb(255, 196, 196, 196));
		
		paints.highlightPaint = new Paint();
		paints.highlightPaint.setAntiAlias(true);
		paints.highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		paints.highlightPaint.setStrokeWidth(1);
		paints.highlightPaint.setColor(Color.argb(128, 255, 255, 255));
		
		paints.textPaint = new Paint();
		paints.textPaint.setAntiAlias(true);
		paints.textPaint.setStyle(Paint.Style.FILL);
		paints.textPaint.setTextAlign(Paint.Align.CENTER);
		paints.textPaint.setColor(Color.argb(255, 23, 23, 24));
		
		// Outline paints start as copies of textPaint, keeping anti-aliasing, fill style and
		// alignment, then switch to translucent white for the halo that drawOutlinedText paints.
		paints.outlinePaint = new Paint(paints.textPaint);
		paints.outlinePaint.setColor(Color.argb(80, 255, 255, 255));

		paints.legendTextPaint = new Paint(paints.textPaint);
		paints.legendTextPaint.setColor(Color.argb(255, 0, 20, 80));
		paints.legendTextPaint.setTextAlign(Paint.Align.LEFT);

		paints.yLabelPaint = new Paint(paints.textPaint);
		paints.yLabelPaint.setTextAlign(Paint.Align.RIGHT);
		paints.yLabelOutlinePaint = new Paint(paints.outlinePaint);
		paints.yLabelOutlinePaint.setTextAlign(Paint.Align.RIGHT);
		setLayoutMode(LEGEND_RIGHT);
		
		paints.xLabelPaint = new Paint(paints.textPaint);
		paints.xLabelPaint.setTextAlign(Paint.Align.CENTER);
		paints.xLabelOutlinePaint = new Paint(paints.outlinePaint);
		paints.xLabelOutlinePaint.setTextAlign(Paint.Align.CENTER);
	}

	protected float minValue, maxValue;
	protected PaintSet paints = new PaintSet();
	
	/**
	 * NaN means no fixed bound, so recalcRange uses the data extreme instead; fixedMin follows the
	 * same rule.
	 */
	private float fixedMax = Float.NaN;
	
	private float fixedMin = Float.NaN;
	
	private boolean axisVisible = true;

	/**
	 * groups holds the DataSeries added by addGroup; legendItems holds SeriesStyle entries from
	 * setLegend, used by drawXLabels and by the non-default data-set mode.
	 */
	ArrayList groups = new ArrayList();
	ArrayList legendItems = new ArrayList();
	
	public static final int LEGEND_RIGHT = 1;

	public static final int LEGEND_NONE = 0;
	
	private int layoutMode;
	
	public static final int CHARTDATASETMODE_DEFAULT = 0;
	
	/**
	 * Selects the list getItem and getCount read: CHARTDATASETMODE_DEFAULT reads groups, any other
	 * value reads legendItems.
	 */
	private int dataSetMode;
	/**
	 * Static, so the pixel size cached by getUnit is computed once, from the first view's density,
	 * and shared by every GraphView.
	 */
	private static int unit = 0;
	
	private int[] colors;
	
	private int colorIndex;
	
	/**
	 * Keeps alpha and rescales the channels so the lowest maps to targetColor and the highest to
	 * 150. Example: (255, 148, 175) with target 50 has min 148 and spread 107, giving (150, 50,
	 * 75) after integer division.
	 */
	private static int mixColor(int color, int targetColor) {
		int a = Color.alpha(color);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		
		int minOfRGB = Math.min(Math.min(r, g), b);
		int diff = Math.max(Math.max(r, g), b) - minOfRGB;
		
		int r2,g2,b2;

		if (diff > 0) {
			r2 = (r-minOfRGB)*(150-targetColor)/diff+targetColor;
			g2 = (g-minOfRGB)*(150-targetColor)/diff+targetColor;
			b2 = (b-minOfRGB)*(150-targetColor)/diff+targetColor;
		} else {
			r2 = targetColor;
			g2 = targetColor;
			b2 = targetColor;
		}
		return Color.argb(a, r2, g2, b2);		
	}
	
	private static boolean isAutoColor(int color) {
		return color == -1;
	}
	
	/**
	 * Picks decimal places from how minValue prints. An integral minValue prints value truncated
	 * to an int; otherwise the characters beyond the integer part's string, less one for the dot,
	 * give the precision. Example: minValue 2.5 gives precision 1, so 3.14 becomes 3.1.
	 */
	protected static String formatValue(float minValue, float value) {
		int i = (int)(minValue);
		if (minValue == i) {
			return Integer.toString((int)value);
		} else {
			String s1 = Float.toString(minValue);
			String s2 = Integer.toString(i);
			int precision = s1.length()-s2.length();
			if (precision >= 2) {
				precision--;
				double multiplier = Math.pow(10, precision);
				// The cast truncates toward zero, so adding 0.5 rounds half up only for
				// non-negative values.
				return Float.toString((float)((int)(value*multiplier+0.5)/multiplier));
			}

			return Float.toString(value);
		}
	}
	
	/**
	 * Paints the text at the eight one-pixel neighbours with outlinePaint to form a halo, then the
	 * text itself last so it sits on top.
	 */
	protected static void drawOutlinedText(Canvas canvas, String text, float x, float y, Paint textPaint, Paint outlinePaint) {
		canvas.drawText(text, x-1, y+1, outlinePaint);
		canvas.drawText(text, x-1, y-1, outlinePaint);
		canvas.drawText(text, x+1, y-1, outlinePaint);
		canvas.drawText(text, x+1, y+1, outlinePaint);

		canvas.drawText(text, x-1, y, outlinePaint);
		canvas.drawText(text, x, y-1, outlinePaint);
		canvas.drawText(text, x+1, y, outlinePaint);
		canvas.drawText(text, x, y+1, outlinePaint);

		canvas.drawText(text, x, y, textPaint);
	}
	
	private void assignNextColor(SeriesStyle item) {
		item.color = nextColor();		
	}
	
	/**
	 * Used for legend entries: the fill keeps the raw colour, the stroke uses mixColor toward 50
	 * at width 4, the highlight mixColor toward 100.
	 */
	private static void initPaints(SeriesStyle item) {
		item.fillPaint = new Paint();
		item.fillPaint.setAntiAlias(true);
		item.fillPaint.setStyle(Paint.Style.FILL);
		item.fillPaint.setColor(item.color);
		
		item.strokePaint = new Paint(item.fillPaint);
		item.strokePaint.setColor(GraphView.mixColor(item.color, 50));
		item.strokePaint.setStyle(Paint.Style.STROKE);
		item.strokePaint.setStrokeWidth(4);
		item.strokePaint.setStrokeJoin(Paint.Join.ROUND);
		
		item.highlightPaint = new Paint(item.fillPaint);
		item.highlightPaint.setColor(mixColor(item.color, 100));
	}
		
	/**
	 * Whole values print without a fractional part, e.g. 20.0 gives "20", while 2.5 keeps
	 * String.valueOf's "2.5".
	 */
	private static String formatLabel(float d) {
		String dTrunc = String.valueOf(d);
		
		int truncL = (int)d;
		if (d != truncL)
			return dTrunc;
		else 
			return "" + truncL;
	}
	
	/**
	 * Returns null whenever groups is empty, even in legend mode with legendItems filled;
	 * drawLegend skips null entries. getCount likewise returns 0 then.
	 */
	private SeriesStyle getItem(int index) {
		if (groups.size() == 0) return null;
		ArrayList list = (getDataSetMode() == CHARTDATASETMODE_DEFAULT) ? groups : legendItems;
		return (SeriesStyle)list.get(index);
	}
	
	private int getCount() {
		if (groups.size() == 0) return 0;
		ArrayList list = (getDataSetMode() == CHARTDATASETMODE_DEFAULT) ? groups : legendItems;
		return list.size();
	}
	
	private float getMaxLabelWidth() {
		float maxWidth = 0;
		int count = getCount();
		for (int i = 0; i < count; i++) {
			SeriesStyle series = getItem(i);
			if (series.label == null) continue;
			maxWidth = Math.max(maxWidth, paints.legendTextPaint.measureText(series.label));
		}
		return maxWidth;
	}

	/**
	 * Builds a 15-colour palette on first use, leaving colorIndex at -1, then cycles through it
	 * per view: the first call returns entry 0 and the sixteenth wraps back to entry 0.
	 */
	private int nextColor() {
		if (colorIndex==-1) {
			colors = new int[] {
					Color.rgb(255, 148, 175),
					Color.rgb(205, 252, 180), 
					Color.rgb(154, 174, 239), 
					Color.rgb(245, 245, 114), 
					Color.rgb(179, 162, 191), 
					Color.rgb(212, 252, 255), 
					Color.rgb(255, 153, 51),
					Color.rgb(255, 200, 243),
					Color.rgb(216, 196, 158),
					Color.rgb(121, 175, 95),
					Color.rgb(219, 242, 151),
					Color.rgb(250, 192, 192),
					Color.rgb(212, 192, 245),
					Color.rgb(100, 150, 192),
					Color.rgb(236, 151, 101)
			};
			
			colorIndex = (int)(Math.random()*colors.length);
			colorIndex = -1;
		}
		colorIndex++;
		if (colorIndex == colors.length)
			colorIndex = 0;
		return colors[colorIndex];
	}
	
	/**
	 * Hook for subclasses, run on the handler's thread by PulseRefreshTask after a pulse runs its
	 * full length.
	 */
	protected void onRefresh() {		
	}
	
	Handler handler = new Handler();
	
	private long idleDelay;
		
	private TimerTask idleTimer;
	
	private Timer idleTimerScheduler;
		
	private void recalcRange() {
		float max = -Float.MAX_VALUE;
		float min = Float.MAX_VALUE;
		int groupSize = groups.size();
		for (int i=0; i<groupSize; i++) {
			DataSeries series = (DataSeries)groups.get(i);
			int size = series.values.size();
			for (int j=0; j<size; j++) {
				DataValue value = (DataValue)series.values.get(j);
				if (Float.isNaN(value.value)) continue;
				max = Math.max(value.value, max);
				min = Math.min(value.value, min);
			}
		}
		// Each fixed bound overrides only its own side. With no values and no fixed bounds, max
		// stays -Float.MAX_VALUE and min Float.MAX_VALUE.
		maxValue = Float.isNaN(fixedMax) ? max : fixedMax;
		minValue = Float.isNaN(fixedMin) ? min : fixedMin;
	}
	
	/**
	 * Coalesces requests from any thread: at most one RedrawTask is queued, and RedrawTask clears
	 * redrawPending after invalidating so the next request posts again.
	 */
	final void scheduleRedraw() {
				
		if (redrawPending) return;

		redrawPending = true;
		
		handler.post(new RedrawTask(this));
	}
	
	boolean redrawPending;
	
	/**
	 * Cancels the pending idle task. If startIdleTimer set a delay, it schedules a new task on the
	 * view's Timer that repeats while the view stays untouched.
	 */
	private void restartIdleTimer() {
		if (idleTimer != null) 
			idleTimer.cancel();

		if (idleDelay > 0) {
			idleTimer = new IdleTimerTask(this);
			// The period adds the animation length, e.g. 10000 + 1100 ms with three groups, so
			// ticks are spaced by the delay plus one animation.
			long delay = idleDelay+getAnimDuration();
			if (idleTimerScheduler == null)
				idleTimerScheduler = new Timer();
			idleTimerScheduler.scheduleAtFixedRate(idleTimer, delay, delay);
		}
	}
	
	private int getLayoutMode() {
		return layoutMode;
	}
	
	private int getDataSetMode() {
		return dataSetMode;
	}
		
	/**
	 * Range [0-1].
	 */
	protected float progress = 1.0f;
	protected long animStart;
	protected long animEnd;
	
	/**
	 * Fraction of one group's segment by which every group after the first starts early, so group
	 * animations overlap.
	 */
	private static final float GROUP_OVERLAP = 0.8f;
	
	/**
	 * Range [0-1] of the progress of the animation for the group at groupIndex.
	 */
	protected float getSegmentProgress(int groupIndex) {
		// Gives each group its own window of overall progress. Example with 4 groups: width 0.25;
		// group 1 runs from 0.25 - 0.2 = 0.05 to 0.5, so progress 0.3 gives 0.25 / 0.45 ≈ 0.56,
		// clamped to [0, 1].
		float segmentWidth = 1.0f/groups.size();
		float segmentStart = groupIndex*segmentWidth-(groupIndex == 0 ? 0 : segmentWidth*GROUP_OVERLAP);
		float segmentEnd = segmentWidth*(groupIndex+1);
		return Math.max(Math.min((progress-segmentStart)/(segmentEnd-segmentStart), 1.0f), 0.0f);
	}

	
	/**
	 * Range [0-1] of the progress of the animation for the slice at sliceIndex inside group groupIndex.
	 */
	protected final float getSliceProgress(int groupIndex, int sliceIndex, float segmentProgress) {
		
		if (segmentProgress == 0.0f || segmentProgress == 1.0f)
			return segmentProgress;
		
		DataSeries series = (DataSeries)groups.get(groupIndex);
		int size = ((DataSeries)groups.get(groupIndex)).values.size();
		
		float seriesValue = 0;
		// Total of the non-NaN values, so each slice gets a share of the segment proportional to
		// its value.
		for (int i=0; i<size; i++) {
			DataValue value = (DataValue)series.values.get(i);
			if (Float.isNaN(value.value)) continue;
			seriesValue+=value.value;
		}

		float accu = 0;
		float valueStart = 0;
		float valueEnd = 0;
		float segmentProgress2 = 0;
		// Each slice animates over its cumulative share. Example values 1 and 3: slice 0 spans [0,
		// 0.25], slice 1 [0.25, 1]; at segment progress 0.5 slice 0 is done and slice 1 is at 0.25
		// / 0.75 ≈ 0.33.
		for (int i=0; i<size; i++) {
			DataValue value = (DataValue)series.values.get(i);
			if (Float.isNaN(value.value)) continue;
			valueStart = accu/seriesValue;
			valueEnd = (accu+value.value)/seriesValue;
			accu+=value.value;
			
			segmentProgress2 = Math.max(Math.min((segmentProgress-valueStart)/(valueEnd-valueStart), 1.0f), 0.0f);
			if (sliceIndex == i)
				return segmentProgress2;
		}
		
		return segmentProgress2;
	}
	
	/**
	 * Appends a series and returns its index. A color of -1 takes the next palette colour; other
	 * values are used as given. No redraw is requested.
	 */
	public final int addGroup(String groupName, int color, Float ...values) {

		int insertIndex = groups.size();

		DataSeries series = new DataSeries();
		series.label = groupName;
		series.color = (isAutoColor(color)) ? nextColor() : color; 
		
		series.fillPaint = new Paint();
		series.fillPaint.setAntiAlias(true);
		series.fillPaint.setStyle(Paint.Style.FILL);
		// Unlike initPaints, the fill is the mixed colour and the stroke keeps the raw colour at
		// width 2.
		series.fillPaint.setColor(mixColor(series.color,50));

		series.strokePaint = new Paint(series.fillPaint);
		series.strokePaint.setColor(series.color);
		series.strokePaint.setStyle(Paint.Style.STROKE);
		series.strokePaint.setStrokeWidth(2);
		series.strokePaint.setStrokeJoin(Paint.Join.ROUND);
		
		series.highlightPaint = new Paint(series.fillPaint);
		series.highlightPaint.setColor(mixColor(series.color,100));
		
		groups.add(insertIndex, series);
		// Each Float is unboxed, so a null element throws NullPointerException after the series is
		// already in groups.
		for (int i=0; i<values.length; i++) {
			DataValue value = new DataValue();
			value.value = values[i];
			series.values.add(value);
		}
		recalcRange();
		return insertIndex;
	}

	/**
	 * Takes effect on the next recalcRange, run by addGroup, or on reset; NaN clears the bound.
	 */
	public final void setFixedMax(float maxValue) {
		this.fixedMax = maxValue;
	}
	/**
	 * Draws the y axis ticks, value labels and horizontal grid lines.
	 *
	 * @param canvas
	 * @param rect extents of the plot (not including surrounding text)
	 */
	protected final void drawYAxis(Canvas canvas, RectF rect) {
		// Step starts as the power of ten at or below the larger magnitude of the range ends, at
		// least 1. Example: min 0, max 250 gives step 100 and ticks at 0, 100, 200.
		int val = Math.max((int)Math.pow(10, (int)Math.max((float)Math.log10(Math.abs(maxValue)), (float)Math.log10((Math.abs(minValue))))), 1);
		
		// Fewer than two steps halve it, e.g. min 0, max 150 gives 1.5 steps and a step of 50.
		if ((maxValue - minValue) / val < 2 && val > 1) 
			val /= 2;
		
		// More than ten steps double it, e.g. min -99, max 99 has step 10 and 19.8 steps, so 20.
		if ((maxValue - minValue) / val > 10) 
			val <<= 1;
		
		float incrementSmall = getUnit() / 2f;
		// First tick is minValue less the remainder of its integer part by the step, e.g. min 35
		// with step 10 starts at 30.
		for (float acc=minValue-(int)(minValue)%val; acc <= maxValue; acc+=val) {
			float y = rect.bottom-((acc-minValue)/(maxValue-minValue))*rect.height();
			canvas.drawLine(rect.left-incrementSmall, y, rect.left, y, paints.axisPaint);
			drawOutlinedText(canvas, formatLabel(acc), rect.left-incrementSmall*1.5f, y + paints.yLabelPaint.getTextSize()/3, paints.yLabelPaint, paints.yLabelOutlinePaint);
			canvas.drawLine(rect.left-incrementSmall, y, rect.right, y, paints.axisPaint);
		}		
	}
	
	/**
	 * Splits the plot width into one equal column per legend item and centres each non-null label
	 * one text height below the plot.
	 */
	protected void drawXLabels(Canvas canvas, RectF rectPlot, RectF rectTotal) {
		int size = legendItems.size();
		float width = rectPlot.width()/((float)size);
		for (int i = 0; i < size; i++) {
			RectF column = new RectF(rectPlot);
			column.left += i * width;
			column.right = column.left + width;
			column.top = rectPlot.bottom;
			column.bottom = rectTotal.bottom;
			
			SeriesStyle ss = (SeriesStyle)legendItems.get(i);
			if (ss.label == null) continue;
			
			drawOutlinedText(canvas, ss.label, column.centerX(), column.top + paints.textPaint.getTextSize(), paints.textPaint, paints.outlinePaint);
		}
	}

	/**
	 * Computes rectPlot, rectLegend and rectTotal from the size of the view.
	 */
	protected final void layoutRegions(RectF rectPlot, RectF rectLegend, RectF rectTotal) {
		
		float yAxisLeftPadding = 0;
		float unit = getUnit();
		float xAxisBottomPadding = 0;
		float xAxisMargin = 0;
		float bottomMargin = 0;
		if (getLayoutMode() == LEGEND_NONE) {
			rectLegend.left = 0;
			rectLegend.right = 0;
			rectLegend.top = 0;
			rectLegend.bottom = 0;
		
			rectTotal.left = 0;
			rectTotal.top = 0;
			rectTotal.right = getWidth();
			rectTotal.bottom = getHeight();
			
			if (isAxisVisible()) {
				yAxisLeftPadding += paints.yLabelPaint.measureText(formatLabel(maxValue))+unit;
				xAxisBottomPadding += unit;
			}
			
			xAxisMargin = unit*2; // top
			
			bottomMargin = unit; // bottom
			
			rectPlot.left = rectTotal.left+yAxisLeftPadding;
			rectPlot.top = rectTotal.top+xAxisMargin;
			rectPlot.right = rectTotal.right;
			rectPlot.bottom = rectTotal.bottom-bottomMargin-xAxisBottomPadding;
		} else 
		if (getLayoutMode() == LEGEND_RIGHT) {
			float maxWidth = getWidth()/3;
			float maxLabelWidth = getMaxLabelWidth();
			float itemHeight = getUnit()*1.5f;
			float legendMarginTotalLeft = getUnit()*2;
			float legendMarginTotalRight = getUnit()*2;
			float legendMarginTotalBottom = getUnit()*2;
			float height = itemHeight * getCount() + legendMarginTotalBottom;
			
			// Example: view 600 wide, unit 20, widest label 80: the legend wants 80 + 40 + 40 =
			// 160, capped at 600 / 3 = 200, so it starts at x 440.
			rectLegend.left = getWidth() - Math.min(maxLabelWidth + legendMarginTotalLeft + legendMarginTotalRight, maxWidth); 
			rectLegend.right = getWidth();
			rectLegend.top = (getHeight()-height)/2;
			rectLegend.bottom = (getHeight()-height)/2+height;
			
			rectTotal.left = 0;
			rectTotal.top = 0;
			rectTotal.right = rectLegend.left;
			rectTotal.bottom = getHeight();

			if (isAxisVisible()) {
				yAxisLeftPadding += paints.yLabelPaint.measureText(formatLabel(maxValue))+unit;
				xAxisBottomPadding += unit;
			}
			
			xAxisMargin = unit*2; // top
			
			bottomMargin = unit; // bottom
			
			rectPlot.left = rectTotal.left+yAxisLeftPadding;
			rectPlot.top = rectTotal.top+xAxisMargin;
			rectPlot.right = rectTotal.right;
			rectPlot.bottom = rectTotal.bottom-bottomMargin-xAxisBottomPadding;
		}
	}
	
	/**
	 * Rebuilds legendItems in two passes: names create labelled entries, then colours are applied
	 * by position.
	 */
	public final void setLegend(ArrayList names, ArrayList colors) {
		legendItems.clear();
		for (int i=0; i<names.size(); i++) {
			SeriesStyle item = new SeriesStyle();
			legendItems.add(item);
			item.label = (String)names.get(i);
			initPaints(item);
		}
		
		// Extra colours beyond the names add unlabelled entries; names without a colour keep color
		// 0 in their paints. A colour of -1 takes the next palette colour.
		for (int i=0; i<colors.size(); i++) {
			SeriesStyle item;
			if (i<legendItems.size()) {
				item = (SeriesStyle)legendItems.get(i);
			} else {
				item = new SeriesStyle();
				legendItems.add(item);
			}
			item.color = ((Integer)colors.get(i)).intValue();
			if (item.color == -1)
				assignNextColor(item);
			initPaints(item);
		}
	}
	/**
	 * Drops all groups but keeps legendItems; minValue and maxValue keep their old values unless a
	 * fixed bound replaces them.
	 */
	public final void reset() {
		groups.clear();
		
		if (!Float.isNaN(fixedMax))
			maxValue = fixedMax;
		
		if (!Float.isNaN(fixedMin))
			minValue = fixedMin;
		
		scheduleRedraw();
	}
	
	public final void setFixedMin(float minValue) {
		this.fixedMin = minValue;
	}

	public final void setLayoutMode(int layout) {
		this.layoutMode = layout;
		postInvalidate();
	}

	/**
	 * Draws a frame inset half a unit, then one row per entry from getItem: a one-unit colour
	 * swatch and its label.
	 */
	protected final void drawLegend(Canvas canvas, RectF rectLabels) {
		if (getLayoutMode() == LEGEND_NONE) return;
		
		RectF rect = new RectF(rectLabels);
		float incrementSmall = getUnit()/2.0f;
		rect.left += incrementSmall;
		rect.top += incrementSmall;
		rect.right -= incrementSmall;
		rect.bottom -= incrementSmall;
		
		canvas.drawRect(rect, paints.axisPaint);

		int count = getCount();
		float itemHeight = getUnit()*1.5f;
		float labelGap = getUnit();
		float legendMarginLeft = getUnit()*2;
		float legendMarginRight = getUnit()*2;
		float legendMarginTop = getUnit()*2;
		
		for (int i=0; i<count; i++) {
			SeriesStyle series = getItem(i);
			if (series == null) continue;

			RectF column = new RectF();
			column.left = rectLabels.left + legendMarginLeft/2;
			column.top = rectLabels.top + i*itemHeight + legendMarginTop/2;
			column.right = rectLabels.right - legendMarginRight/2;
			column.bottom = column.top + itemHeight;
			
			RectF rectColor = new RectF(column);
			rectColor.right = rectColor.left + getUnit();
			rectColor.top += getUnit()/4;
			rectColor.bottom -= getUnit()/4;
			
			Paint colorPaint;
			colorPaint = new Paint();
			colorPaint.setAntiAlias(true);
			colorPaint.setStyle(Paint.Style.FILL);
			colorPaint.setColor(series.color);
			canvas.drawRect(rectColor, colorPaint);
			
			RectF rectText = new RectF(column);
			rectText.left += getUnit()*1.5;
			
			paints.legendTextPaint.setColor(ActionHistoryManager.toTextColor(series.color));
			canvas.drawText(series.label, rectText.left, rectText.centerY() + paints.legendTextPaint.getTextSize()/3, paints.legendTextPaint);
		}
	}
	
	protected void drawAxes(Canvas canvas, RectF rectPlot, RectF rectTotal) {
		if (!axisVisible) return;
		
		canvas.drawLine(rectPlot.left, rectPlot.top, rectPlot.left, rectPlot.bottom, paints.axisPaint);
		canvas.drawLine(rectPlot.left, rectPlot.bottom, rectPlot.right, rectPlot.bottom, paints.axisPaint);
	}
	
	/**
	 * Get screen density-independent point value unit.
	 * 
	 * @return ten density-independent pixels, in pixels
	 */
	
	final float getUnit() {
		// Rounds 10 dp to whole pixels, e.g. density 2.625 gives 26.75, truncated to 26.
		if (unit == 0) {
			final float scale = getContext().getResources().getDisplayMetrics().density;
			unit = (int) (10 * scale + 0.5f);
		}
		return unit;
	}
	
	public final void setDataSetMode(int dataSetMode) {
		this.dataSetMode = dataSetMode;
		postInvalidate();
	}

	public long getAnimDuration() {
		return 500 + 200 * groups.size();
	}

    /**
     * Checks this view's own visibility, the activity state when the parent is a
     * MOMLUIFrameLayout, and whether the screen is on; called from worker threads too.
     */
    final boolean isVisibleOnScreen() {
    	
    	if (getVisibility() != View.VISIBLE) {
    		return false;
    	}
    	
    	ViewParent parent = getParent();
    	
    	if (parent instanceof MOMLUIFrameLayout) {
    		
    		MOMLUIFrameLayout frameLayout = (MOMLUIFrameLayout)parent;
    		
    		if (frameLayout.getMomlContext().getActivityEventManager().isActive() == false) {
    			return false;
    		}
    	}
    	
    	PowerManager powMan = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        
        if (powMan.isScreenOn() == false) {
        	return false;
        }
        
        return true;
    }
	
	public void startAnimation() {
		// A progress below 1 means an animation is running, so a second call cannot start another
		// thread.
		if (progress != 1.0f) return;
		if (isVisibleOnScreen() == false) return;
		
		progress = 0;
		animStart = System.currentTimeMillis();
		animEnd = animStart+getAnimDuration();

		new Thread(new AnimationTask(this)).start();
	}
	
	public final void startIdleTimer() {
		idleDelay = 10000;
		restartIdleTimer();
	}	
	
	// Pulse
	
	/**
	 * Range [-1-1]; -1 while no pulse is running.
	 */
	float pulseProgress = -1;
	
	public final void startPulse() {
		// Already running when pulseProgress is 0 or more; setting it before the thread starts
		// keeps PulseTask's loop alive.
		if (pulseProgress >= 0) return;
		pulseProgress = 0;
		 new Thread(new PulseTask(this)).start();
	}
	
	public final void hideAxis() {
		axisVisible = false;
		postInvalidate();
	}
	public final boolean isAxisVisible() {
		return axisVisible;
	}

	public final float getFixedMax() {
		return fixedMax;
	}

	public final float getFixedMin() {
		return fixedMin;
	}

	protected static void onPulseDone() {
	}

    static final int DEFAULT_PULSATION_INTERLEAVE_MILLIS = 2000;
    static final int DEFAULT_PULSATION_DURATION_MILLIS = 1000;

    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
        
        RectF rectPlot = new RectF();
        RectF rectLabels = new RectF();
        RectF rectTotal = new RectF();
        
        layoutRegions(rectPlot, rectLabels, rectTotal);
    	
    	if (isAxisVisible()) {
    		drawAxes(canvas, rectPlot, rectTotal);
    	}
    	
    	drawLegend(canvas, rectLabels);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	// Sets every text paint to one unit so measurements in layoutRegions match what is drawn;
    	// the null checks guard paints not yet created.
    	super.onLayout(changed, l, t, r, b);
    	
    	if (paints.legendTextPaint != null)
    		paints.legendTextPaint.setTextSize(getUnit());
    	
    	if (paints.textPaint != null) 
    		paints.textPaint.setTextSize(getUnit());
    	
    	if (paints.outlinePaint != null) 
    		paints.outlinePaint.setTextSize(getUnit());
    	
    	if (paints.yLabelPaint != null) 
    		paints.yLabelPaint.setTextSize(getUnit());
    	
    	if (paints.yLabelOutlinePaint != null) 
    		paints.yLabelOutlinePaint.setTextSize(getUnit());
    	
    	if (paints.xLabelPaint != null) 
    		paints.xLabelPaint.setTextSize(getUnit());
    	
    	if (paints.xLabelOutlinePaint != null) 
    		paints.xLabelOutlinePaint.setTextSize(getUnit());
    }    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Any touch restarts the idle countdown; nothing is rescheduled until startIdleTimer has
    	// set a delay.
    	restartIdleTimer();
    	return super.onTouchEvent(event);
    }
}
