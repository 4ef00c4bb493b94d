package org.fenmevex.moml.core.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Feeds the calendar grid with the day cells the control made, and turns a tap on a cell into a
 * date change: a day of the shown month selects it; a cell of the previous or next month steps
 * the month. Cells carry their kind as tag: 0 previous month, 1 this month, 2 next month.
 */
public class CalendarGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private final MOMLContext momlContext;
	private CalendarController controller;
	private CalendarData calendarInfo;
	private ArrayList markedDays;
	private ArrayList items = new ArrayList();

	public CalendarGridAdapter(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	public void setController(CalendarController controller) {
		this.controller = controller;
	}

	public void setData(CalendarData calendarInfo, ArrayList markedDays, ArrayList items) {
		this.calendarInfo = calendarInfo;
		this.markedDays = markedDays;
		this.items = items != null ? items : new ArrayList();
		notifyDataSetChanged();
	}

	public ArrayList getMarkedDays() {
		return markedDays;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return (View) items.get(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (calendarInfo == null || controller == null || position < 0 || position >= items.size()) return;
		View cell = (View) items.get(position);
		Object tag = cell.getTag();
		int kind = (tag instanceof Integer) ? ((Integer) tag).intValue() : 1;

		if (kind == 1) {
			calendarInfo.day = position - calendarInfo.leadingBlanks + 1;
			controller.notifyDateChanged(calendarInfo);
		} else if (calendarInfo.calendar != null) {
			boolean next = (kind == 2);
			// The tapped day becomes the selected day of the month it belongs to.
			int day = next ? position - calendarInfo.lastCell + 1
					: calendarInfo.prevMonthDays - (calendarInfo.leadingBlanks - position) + 1;
			calendarInfo.calendar.add(Calendar.MONTH, next ? 1 : -1);
			calendarInfo.year = calendarInfo.calendar.get(Calendar.YEAR);
			calendarInfo.month = calendarInfo.calendar.get(Calendar.MONTH) + 1;
			calendarInfo.day = day;
			if (next) controller.notifyNextMonth(calendarInfo);
			else controller.notifyPrevMonth(calendarInfo);
		}
	}
}
