package org.fenmevex.moml.core.framework;

/**
 * What the calendar knows about one day: a caption label (a holiday name, for example) and
 * whether the day is a holiday, which paints its number in the holiday colour.
 */
public class CalendarDayInfo {
	private final String label;
	private final boolean holiday;

	public CalendarDayInfo(String label, boolean holiday) {
		this.label = label;
		this.holiday = holiday;
	}

	public String getLabel() {
		return label;
	}

	public boolean isHoliday() {
		return holiday;
	}
}
