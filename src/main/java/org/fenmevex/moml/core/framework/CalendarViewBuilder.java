package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.fenmevex.moml.framework.ui.calendar.MOMLCalendarTitleItem;

/**
 * Builds the calendar control's views once, and lays them out from a LayoutCalculator: the
 * control bar at the top, the title block (month title and weekday row) under it and the 7-column
 * grid below. The three are
 * stacked with top margins because the control is a FrameLayout.
 */
public class CalendarViewBuilder {
	private final Context context;
	private CalendarViewSet viewSet;
	private LayoutCalculator calculator;

	public CalendarViewBuilder(Context context) {
		this.context = context;
	}

	public CalendarViewSet getViewSet() {
		return viewSet;
	}

	/**
	 * Makes the views the first time; later calls keep the same set. The month title sits in the
	 * title block; the control bar holds the month buttons at its ends.
	 */
	public void build() {
		if (viewSet != null) return;
		CalendarViewSet set = new CalendarViewSet();

		set.controlBarLayout = new LinearLayout(context);
		set.controlBarLayout.setOrientation(LinearLayout.HORIZONTAL);
		set.controlBarLayout.setGravity(Gravity.CENTER_VERTICAL);

		set.prevButton = new Button(context);
		set.prevButton.setText("<");
		set.nextButton = new Button(context);
		set.nextButton.setText(">");
		set.controlBarLayout.addView(set.prevButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		set.controlBarLayout.addView(new android.view.View(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
		set.controlBarLayout.addView(set.nextButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

		set.titleItem = new MOMLCalendarTitleItem(context, calculator);
		set.titleView = set.titleItem.getTitleView();

		set.contentLayout = new FrameLayout(context);
		set.gridView = new GridView(context);
		set.gridView.setNumColumns(7);
		set.gridView.setStretchMode(GridView.NO_STRETCH);
		set.gridView.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
		set.contentLayout.addView(set.gridView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		viewSet = set;
	}

	public void applyLayout(LayoutCalculator calculator) {
		this.calculator = calculator;
		if (viewSet != null) viewSet.titleItem.setCalculator(calculator);
	}

	/**
	 * Positions and sizes the views from the calculator: the bar at the top (no room when it is
	 * hidden), the title block under it and the grid from the calculator's grid offset.
	 */
	public void refresh() {
		if (viewSet == null || calculator == null) return;
		int barHeight = (int) calculator.getControlBarHeight();
		int cellWidth = (int) calculator.getCellWidth();
		int totalWidth = (int) calculator.getTotalWidth();
		int offsetX = (int) calculator.getOffsetX();
		int spacing = (int) calculator.getSpacing();

		FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.max(barHeight, 0));
		barParams.gravity = Gravity.TOP;
		viewSet.controlBarLayout.setLayoutParams(barParams);

		viewSet.titleItem.applyLayout();
		FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, viewSet.titleItem.getBlockHeight());
		titleParams.gravity = Gravity.TOP;
		titleParams.topMargin = barHeight;
		viewSet.titleItem.setLayoutParams(titleParams);

		FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(totalWidth > 0 ? totalWidth : FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		contentParams.gravity = Gravity.TOP;
		contentParams.topMargin = (int) calculator.getOffsetY();
		contentParams.leftMargin = offsetX;
		viewSet.contentLayout.setLayoutParams(contentParams);

		if (cellWidth > 0) viewSet.gridView.setColumnWidth(cellWidth);
		viewSet.gridView.setHorizontalSpacing(spacing);
		viewSet.gridView.setVerticalSpacing(spacing);
		viewSet.titleItem.invalidate();
	}
}
