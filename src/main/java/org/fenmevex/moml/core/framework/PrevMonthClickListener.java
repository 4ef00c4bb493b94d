package org.fenmevex.moml.core.framework;

import android.view.View;

import java.util.Calendar;

import org.fenmevex.moml.framework.pub.ui.MOMLUICalendar;

/**
 * The control bar's previous-month button: steps the shown month by -1 and reports it like a
 * cell of the previous month, so the calendar redraws and fires its event.
 */
public final class PrevMonthClickListener implements View.OnClickListener {
	private MOMLUICalendar calendar;

	public PrevMonthClickListener(MOMLUICalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		CalendarData info = MOMLUICalendar.getCalendarInfo(calendar);
		if (info == null || info.calendar == null) return;
		info.calendar.add(Calendar.MONTH, -1);
		info.year = info.calendar.get(Calendar.YEAR);
		info.month = info.calendar.get(Calendar.MONTH) + 1;
		MOMLUICalendar.getController(calendar).notifyPrevMonth(info);
	}
}
