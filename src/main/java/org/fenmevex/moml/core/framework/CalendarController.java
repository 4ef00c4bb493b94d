package org.fenmevex.moml.core.framework;

/**
 * Holds the listeners a calendar control registers for date changes and flicks; the grid adapter
 * reports through it.
 */
public class CalendarController {
	private DateChangeListener dateChangeListener;
	private FlickListener flickListener;

	public DateChangeListener getDateChangeListener() {
		return dateChangeListener;
	}

	public void setDateChangeListener(DateChangeListener listener) {
		this.dateChangeListener = listener;
	}

	public FlickListener getFlickListener() {
		return flickListener;
	}

	public void setFlickListener(FlickListener listener) {
		this.flickListener = listener;
	}

	public void notifyDateChanged(CalendarData calendarInfo) {
		if (dateChangeListener != null) dateChangeListener.onChangedDateForCalendar(calendarInfo);
	}

	public void notifyNextMonth(CalendarData calendarInfo) {
		if (dateChangeListener != null) dateChangeListener.onClickedNextDateForCalendar(calendarInfo);
	}

	public void notifyPrevMonth(CalendarData calendarInfo) {
		if (dateChangeListener != null) dateChangeListener.onClickedPreDateForCalendar(calendarInfo);
	}
}
