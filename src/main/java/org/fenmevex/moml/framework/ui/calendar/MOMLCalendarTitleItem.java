package org.fenmevex.moml.framework.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.fenmevex.moml.core.framework.LayoutCalculator;

/**
 * The calendar's title block between the control bar and the day grid: the month title (header
 * height of the calculator) over the weekday row, seven names from Sunday to Saturday over the
 * grid columns, Sunday red and Saturday blue. Its height is the header plus a 20 px (scaled)
 * weekday row.
 */
public class MOMLCalendarTitleItem extends LinearLayout {
	private static final String[] DEFAULT_NAMES = { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };
	private static final float WEEKDAY_ROW = 20f;

	private LayoutCalculator calculator;
	private String[] names = DEFAULT_NAMES;
	private final int[] colors = { Color.RED, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.DKGRAY, Color.BLUE };
	private final TextView titleView;
	private final WeekdayRow weekdayRow;

	/**
	 * Draws the seven weekday names at the centres of the grid columns.
	 */
	private final class WeekdayRow extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		WeekdayRow(Context context) {
			super(context);
			paint.setTextAlign(Paint.Align.CENTER);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float scale = scale();
			float offsetX = calculator != null ? calculator.getOffsetX() : 0f;
			float cellWidth = calculator != null && calculator.getCellWidth() > 0 ? calculator.getCellWidth() : getWidth() / 7f;
			float spacing = calculator != null ? calculator.getSpacing() : 0f;
			paint.setTextSize(12f * scale);
			float y = (getHeight() + paint.getTextSize() * 0.7f) / 2f;
			for (int i = 0; i < 7; i++) {
				paint.setColor(colors[i]);
				float cx = offsetX + i * (cellWidth + spacing) + cellWidth / 2f;
				canvas.drawText(names[i], cx, y, paint);
			}
		}
	}

	public MOMLCalendarTitleItem(Context context, LayoutCalculator calculator) {
		super(context);
		this.calculator = calculator;
		setOrientation(VERTICAL);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.BLACK);
		addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2f));
		weekdayRow = new WeekdayRow(context);
		addView(weekdayRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
	}

	private float scale() {
		return calculator != null && calculator.getTextScale() > 0 ? calculator.getTextScale() : 1f;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public void setCalculator(LayoutCalculator calculator) {
		this.calculator = calculator;
		applyLayout();
	}

	/**
	 * The block's height in px: header plus weekday row.
	 */
	public int getBlockHeight() {
		float header = calculator != null ? calculator.getHeaderHeight() : 0f;
		return (int) (header + WEEKDAY_ROW * scale());
	}

	/**
	 * Sizes the title and the weekday row from the calculator.
	 */
	public void applyLayout() {
		float header = calculator != null ? calculator.getHeaderHeight() : 0f;
		int rowHeight = (int) (WEEKDAY_ROW * scale());
		titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) header));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f * scale());
		titleView.setVisibility(header > 0 ? View.VISIBLE : View.GONE);
		weekdayRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
		weekdayRow.invalidate();
	}

	/**
	 * Seven names, Sunday first; anything else keeps the current names.
	 */
	public void setDayNames(String[] dayNames) {
		if (dayNames != null && dayNames.length == 7) names = dayNames;
		weekdayRow.invalidate();
	}

	public void setDayColor(int dayOfWeek, int color) {
		if (dayOfWeek >= 0 && dayOfWeek < 7) colors[dayOfWeek] = color;
		weekdayRow.invalidate();
	}
}
