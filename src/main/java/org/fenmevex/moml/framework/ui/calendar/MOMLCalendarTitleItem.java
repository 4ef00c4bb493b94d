package org.fenmevex.moml.framework.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.fenmevex.moml.core.framework.LayoutCalculator;

/**
 * The weekday header row of the calendar: seven labels from Sunday to Saturday over the grid
 * columns, Sunday in red and Saturday in blue.
 */
public class MOMLCalendarTitleItem extends View {
	private static final String[] DEFAULT_NAMES = { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };

	private LayoutCalculator calculator;
	private String[] names = DEFAULT_NAMES;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int[] colors = { Color.RED, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.BLUE };

	public MOMLCalendarTitleItem(Context context, LayoutCalculator calculator) {
		super(context);
		this.calculator = calculator;
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setCalculator(LayoutCalculator calculator) {
		this.calculator = calculator;
		invalidate();
	}

	/**
	 * Seven names, Sunday first; anything else keeps the current names.
	 */
	public void setDayNames(String[] dayNames) {
		if (dayNames != null && dayNames.length == 7) names = dayNames;
		invalidate();
	}

	public void setDayColor(int dayOfWeek, int color) {
		if (dayOfWeek >= 0 && dayOfWeek < 7) colors[dayOfWeek] = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float scale = 1f;
		float offsetX = 0f;
		float cellWidth = getWidth() / 7f;
		if (calculator != null) {
			if (calculator.getTextScale() > 0) scale = calculator.getTextScale();
			if (calculator.getCellWidth() > 0) cellWidth = calculator.getCellWidth();
			offsetX = calculator.getOffsetX();
		}
		paint.setTextSize(12f * scale);
		float y = (getHeight() + paint.getTextSize() * 0.7f) / 2f;
		float spacing = (getWidth() - offsetX * 2 - cellWidth * 7) / 6f;
		if (spacing < 0) spacing = 0;
		for (int i = 0; i < 7; i++) {
			paint.setColor(colors[i]);
			float cx = offsetX + i * (cellWidth + spacing) + cellWidth / 2f;
			canvas.drawText(names[i], cx, y, paint);
		}
	}
}
