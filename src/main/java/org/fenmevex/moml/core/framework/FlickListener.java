package org.fenmevex.moml.core.framework;

/**
 * Receives horizontal flicks on the calendar. A left flick shows the next month, a right flick the
 * previous one; calendarInfo already holds the new month.
 */
public interface FlickListener {
	void onLeftFlick(CalendarData calendarInfo);

	void onRightFlick(CalendarData calendarInfo);
}
