package org.fenmevex.moml.core.framework;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.fenmevex.moml.framework.ui.calendar.MOMLCalendarTitleItem;

/**
 * The views of one calendar control, as CalendarViewBuilder made them: the control bar (previous
 * button, month title, next button), the weekday title row and the frame holding the day grid.
 */
public class CalendarViewSet {
	LinearLayout controlBarLayout;
	Button prevButton;
	TextView titleView;
	Button nextButton;
	MOMLCalendarTitleItem titleItem;
	FrameLayout contentLayout;
	GridView gridView;

	public LinearLayout getControlBarLayout() {
		return controlBarLayout;
	}

	public Button getPrevButton() {
		return prevButton;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public Button getNextButton() {
		return nextButton;
	}

	public MOMLCalendarTitleItem getTitleItem() {
		return titleItem;
	}

	public FrameLayout getContentLayout() {
		return contentLayout;
	}

	public GridView getGridView() {
		return gridView;
	}
}
