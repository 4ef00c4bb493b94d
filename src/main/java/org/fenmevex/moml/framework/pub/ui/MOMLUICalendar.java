/*
 * Shows a month grid as an Android view element for the MOML framework. The constructor reads
 * year/month/day attributes into a shared CalendarData and builds the views. initialUpdate then
 * sizes the layout and fills the grid. Data-source rows are parsed into dated entries whose days
 * are marked when they fall in the shown month. Month changes come from the buttons, horizontal
 * swipes or script calls. Each change recomputes the date fields, then the layout, then rebuilds
 * every grid cell, in that order, and flick handlers also fire script events.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ActionHistoryManager;
import org.fenmevex.moml.core.framework.PrevMonthClickListener;
import org.fenmevex.moml.core.framework.NextMonthClickListener;
import org.fenmevex.moml.core.framework.DateChangeListener;
import org.fenmevex.moml.core.framework.FlickListener;
import org.fenmevex.moml.core.framework.CalendarGridAdapter;
import org.fenmevex.moml.core.framework.LayoutConstants;
import org.fenmevex.moml.core.framework.LayoutCalculator;
import org.fenmevex.moml.core.framework.CalendarDayInfo;
import org.fenmevex.moml.core.framework.CalendarData;
import org.fenmevex.moml.core.framework.CalendarController;
import org.fenmevex.moml.core.framework.CalendarViewSet;
import org.fenmevex.moml.core.framework.CalendarViewBuilder;
import org.fenmevex.moml.core.framework.CalendarDayCounter;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.datasource.XpathManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.ui.calendar.MOMLCalendarItem;
import org.fenmevex.moml.framework.ui.calendar.MOMLCalendarTitleItem;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Listens to its own CalendarController for date changes and flicks, so swipe handling here loops
 * back into onLeftFlick/onRightFlick on this same instance.
 */
public class MOMLUICalendar extends MOMLViewElement implements DateChangeListener, FlickListener {
	/**
	 * Built lazily by getObjectApiInfo and shared by every calendar instance.
	 */
	public static ObjectApiInfo objApiInfo = null;
	private CalendarController controller = null;
	private Calendar calendar = null;
	/**
	 * Integer day numbers of the shown month that have data entries; null when no data is loaded.
	 */
	private ArrayList markedDays = null;
	/**
	 * One MOMLCalendarData per data-source row, rebuilt by each loadCalendarData call.
	 */
	private ArrayList calendarDataList = new ArrayList();

	private LinearLayout controlBar;
	private FrameLayout frame;
	private MOMLCalendarTitleItem titleItem;
	private GridView gridView;
	/**
	 * Static, so one gesture flag is shared by all calendar instances: a down on one calendar
	 * blocks recording a down on another until an up or cancel clears it.
	 */
	private static boolean isTouching;
	private float downX = 0f, downY = 0f, moveX = 0f, moveY = 0f;
	private float currentY = 0f;
	
	/**
	 * Last height reported under "auto" height; applyLayoutRatios invalidates the layout only when
	 * a new value differs from it.
	 */
	private float autoHeight = 0;

	private CalendarViewBuilder viewBuilder;
	private CalendarData calendarInfo;
	private LayoutCalculator layoutCalculator;
	private Button prevButton;
	private Button nextButton;
	private TextView titleView;
	private CalendarGridAdapter gridAdapter;
	private View.OnClickListener prevClickListener = new PrevMonthClickListener(this);
	private View.OnClickListener nextClickListener = new NextMonthClickListener(this);
	/**
	 * Scratch reference reassigned to a fresh object for each data row.
	 */
	private MOMLCalendarData currentData;

	/**
	 * One data-source entry; year, month (1-based) and day stay 0 when the row gives no usable
	 * value.
	 */
	private class MOMLCalendarData {
		int year, month, day;
		String content;
	}

	public MOMLUICalendar(MOMLContext momlContext, MOMLUIFrameLayout parentView,
			ElementNode elementNode) {
		super(momlContext, parentView, elementNode);
		// The Calendar instance created here is stored both in this field and in
		// calendarInfo.calendar, and computeDateFields reads this field. So month moves that
		// change calendarInfo.calendar only affect the grid while both refer to the same object.
		calendar = Calendar.getInstance();
		calendarInfo = new CalendarData();
		layoutCalculator = new LayoutCalculator();

		getMomlContext();
		controller = new CalendarController();
		controller.setDateChangeListener(this);
		controller.setFlickListener(this);

		// Without an element node no views are built, so later calls that touch controlBar,
		// titleView or gridView need a non-null node here.
		if(elementNode != null) {
			applyAttributes(elementNode, calendar);
			calendarInfo.calendar = calendar;
			initCalendarView();
		}
	}

	/**
	 * Day number shown in a leading cell of the previous month: with prevMonthDays 30 and
	 * leadingBlanks 3, keys 0, 1, 2 give 28, 29, 30.
	 */
	private int calcDayOffset(int key, int leadingBlanks) {
		return calendarInfo.prevMonthDays + (key - leadingBlanks) + 1;
	}

	/**
	 * Day number shown in a trailing cell: with leadingBlanks 3 and daysInMonth 31, cell 34 gives
	 * 1 and cell 35 gives 2.
	 */
	private static int calcTrailingDay(int i, int leadingBlanks, int daysInMonth) {
		return i - (leadingBlanks + daysInMonth) + 1;
	}

	/**
	 * Parses with the "dateFormat" attribute pattern and returns null when the text does not
	 * match, so callers must null-check.
	 */
	private Calendar parseDate(String dString) {
		Calendar cal = null;
		String dFormat = this.getAttrValue("dateFormat");
		SimpleDateFormat simpleDataFormat = new SimpleDateFormat(dFormat);
		try {
			Date asDate = simpleDataFormat.parse(dString);
			cal = Calendar.getInstance();
			cal.setTime(asDate);
		} catch(ParseException pex) {
			pex.getMessage();
		}

		return cal;
	}
	
	public static CalendarData getCalendarInfo(MOMLUICalendar momlCalendar) {
		return momlCalendar.calendarInfo;
	}
	
	/**
	 * Derives every size from the control width against a 320-unit base, so fonts, spacing and
	 * cells scale uniformly. Call it after computeDateFields, because the row height depends on
	 * lineCount.
	 */
	private void applyLayoutRatios() {
		// The width used for the layout is at least 320
		int ctrlWidth = (int) ctrlLayoutValues[2];
		if(ctrlWidth <= 320) {
			ctrlWidth = 320;
		}
		
		float widthRatio = ctrlWidth / 320.0f;
		layoutCalculator.setHorizontalScale(widthRatio);
		layoutCalculator.setVerticalScale(widthRatio);

		int lineCount = calendarInfo.lineCount;

		// The cast applies to widthRatio before the multiply: width 480 gives ratio 1.5, (int) 1.5
		// is 1, so the added spacing is 6.
		int addingValue = (int) widthRatio * 6;

		// Integer division drops the remainder: (480 - 6) / 7 is 67, so totalWidth is 67 * 7 + 6 =
		// 475 and offsetX centers the leftover 5 as 2.5.
		float cellWidth = (ctrlWidth - addingValue) / 7;
		float totalWidth = cellWidth * 7 + addingValue;
		
		float headerHeight = 40 * widthRatio;
		layoutCalculator.setHeaderHeight(headerHeight);
		layoutCalculator.setCellWidth(cellWidth);
		layoutCalculator.setTextScale(widthRatio);
		layoutCalculator.setPadding(widthRatio);
		layoutCalculator.setControlBarHeight(30 * widthRatio);
		layoutCalculator.setSpacing(widthRatio);

		float offsetX = (ctrlWidth - totalWidth) / 2.0f;

		layoutCalculator.setOffsetX(offsetX);

		float offsetY = layoutCalculator.computeRowHeight(lineCount);

		layoutCalculator.setOffsetY(offsetY);

		layoutCalculator.setTotalWidth(totalWidth);

		// Under "auto" height the computed height feeds back into the parent layout, and comparing
		// with autoHeight stops repeated invalidation when nothing changed.
		if (getLayoutValueStr(3).equalsIgnoreCase("auto") == true) {
			float height = getAutoHeight();

			if (height != autoHeight) {
				autoHeight = height;
				invalidateMomlLayout();
			}
		}
	}

	/**
	 * Moves the given Calendar to day 1 of the chosen month, because computeDateFields measures
	 * the grid from the first of the month. The selected day goes only into calendarInfo.day.
	 */
	private void applyAttributes(ElementNode elementNode, Calendar now) {
		String y = elementNode.getAttrValue("year");
		String m = elementNode.getAttrValue("month");
		String d = elementNode.getAttrValue("day");

		// When any attribute is missing, or all three are empty, the current month is shown and
		// calendarInfo.day keeps its prior value. Any other mix is parsed with MOMLMisc.toInt.
		if (y == null || m == null || d == null) {
			now.set(Calendar.DATE, 1);

			calendarInfo.year = now.get(Calendar.YEAR);
			calendarInfo.month = now.get(Calendar.MONTH) + 1;
		} else if (y.equals("") && m.equals("") && d.equals("")) {
			now.set(Calendar.DATE, 1);

			calendarInfo.year = now.get(Calendar.YEAR);
			calendarInfo.month = now.get(Calendar.MONTH) + 1;
		} else {
			int year = MOMLMisc.toInt(y);
			int month = MOMLMisc.toInt(m);
			int day = MOMLMisc.toInt(d);

			now.set(Calendar.YEAR, year);
			// Attributes use 1-based months while Calendar.MONTH is 0-based, so month "5" sets
			// MONTH 4.
			now.set(Calendar.MONTH, month - 1);
			now.set(Calendar.DATE, 1);

			calendarInfo.year = year;
			calendarInfo.month = month;
			calendarInfo.day = day;
		}

		computeDateFields();
	}

	/**
	 * Linear scan over markedDays; a null or empty list means no day is marked.
	 */
	private boolean isMarkedDay(int day) {
		if(markedDays == null || markedDays.size() <= 0) {
			return false;
		}

		for(int i=0; i<markedDays.size(); i++) {
			if(((Integer) markedDays.get(i)).intValue() == day) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Day-of-month for a current-month cell: cell 3 with 3 leading blanks is day 1.
	 */
	private static int calcDayNumber(int i, int leadingBlanks) {
		return i - leadingBlanks + 1;
	}

	public static CalendarController getController(MOMLUICalendar momlCalendar) {
		return momlCalendar.controller;
	}
	
	/**
	 * Walks every node of the bound data source, pointing the xpath manager at node i before
	 * evaluating each attribute expression against it. Dates come from "listDate" when set,
	 * otherwise from listYear/listMonth/listDay. A "date" expression, when present, overwrites all
	 * three.
	 */
	private void loadCalendarData() {
		if(this.dataSourceId == null) {
			return;
		}

		XpathManager xpathMgr = new XpathManager();
		calendarDataList.clear();

		if(this.dataSourceId != null) {
			int nodeSize = DataSourceManager.getDataSourceNodeSize(
					this.getMomlContext().getId(), this.dataSourceId);

			for(int i=0; i<nodeSize; i++) {
				xpathMgr.xpathSaveDataSource(getMomlContext().getId(), this.dataSourceId, i);

				String lDate = this.getAttrValue("listDate");
				currentData = new MOMLCalendarData();
				if (MOMLMisc.isNotEmpty(lDate) == true) {
					lDate = xpathMgr.xpathEvaluate(getMomlContext().getId(), lDate);
					// A row whose listDate text fails to parse keeps year, month and day at 0, so
					// it never matches a shown month.
					Calendar dateObj = parseDate(lDate);
					if(dateObj != null) {
						currentData.year = dateObj.get(Calendar.YEAR);
						currentData.month = dateObj.get(Calendar.MONTH) + 1;
						currentData.day = dateObj.get(Calendar.DATE);
					}

				} else {
					String tempDate = null;

					if (this.getAttrValue("listYear") != null) {
						tempDate = xpathMgr.xpathEvaluate(getMomlContext().getId(), this.getAttrValue("listYear"));
						// Integer.parseInt throws NumberFormatException for non-numeric xpath
						// results, which ends the whole load.
						currentData.year = Integer.parseInt(tempDate);
					}

					if (this.getAttrValue("listMonth") != null) {
						tempDate = xpathMgr.xpathEvaluate(getMomlContext().getId(), this.getAttrValue("listMonth"));
						currentData.month = Integer.parseInt(tempDate);
					}

					if(this.getAttrValue("listDay") != null) {
						tempDate = xpathMgr.xpathEvaluate(getMomlContext().getId(), this.getAttrValue("listDay"));
						currentData.day = Integer.parseInt(tempDate);
					}
				}

				if(this.getAttrValue("date") != null) {
					String tempDate = xpathMgr.xpathEvaluate(this.getMomlContext().getId(), 
							this.getAttrValue("date"));

					// Fixed positions assume at least eight characters laid out as yyyyMMdd:
					// "20240509" splits into 2024, 05, 09. Shorter text throws
					// StringIndexOutOfBoundsException.
					String tempYear = tempDate.substring(0, 4);
					String tempMonth = tempDate.substring(4, 6);
					String tempDay = tempDate.substring(6, 8);

					currentData.year = Integer.parseInt(tempYear);
					currentData.month = Integer.parseInt(tempMonth);
					currentData.day = Integer.parseInt(tempDay);
				}
				
				String name = null;
				if(this.getAttrValue("listContent") != null) {
					name = xpathMgr.xpathEvaluate(getMomlContext().getId(), this.getAttrValue("listContent"));
					
				}
					
				if (name != null) {
					currentData.content = name;
				} else {
					// Content is never null, so consumers can use it without a check.
					currentData.content = "";
				}
				
				calendarDataList.add(currentData);
				
			}
		}
	}

	/**
	 * The adapter is created once and reused, but the cell list is rebuilt on every call. Marked
	 * days are recomputed first because createCalendarItem reads them through isMarkedDay.
	 */
	private void refreshCalendarGrid() {
		titleView.setText(ActionHistoryManager.formatTitle(this.calendar));

		markedDays = collectMarkedDays();

		if(gridAdapter == null) {
			gridAdapter = new CalendarGridAdapter(getMomlContext());
			gridAdapter.setController(controller);
		}

		ArrayList items = createCalendarItem();

		gridAdapter.setData(calendarInfo, markedDays, items);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(gridAdapter);
	}

	/**
	 * Stores the grid geometry of the month in this.calendar into calendarInfo. lineCount is the
	 * number of 7-day rows: 35 cells give 5 rows, 42 give 6.
	 */
	private void computeDateFields() {
		Calendar calendarBean = calendar;
		int daysInMonth = ActionHistoryManager.getDaysInMonth(calendarBean);
		int leadingBlanks = ActionHistoryManager.getLeadingBlanks(calendarBean);
		int lastCell = leadingBlanks + daysInMonth;
		int prevMonthDays = ActionHistoryManager.getPrevMonthDays(calendarBean);

		ActionHistoryManager.resetMonth(calendarBean);
		int trailingBlanks = ActionHistoryManager.getTrailingBlankCount(calendarBean, daysInMonth);
		int totalCells = lastCell + trailingBlanks;
		int lineCount = totalCells / 7;

		calendarInfo.daysInMonth = daysInMonth;
		calendarInfo.leadingBlanks = leadingBlanks;
		calendarInfo.lastCell = lastCell;
		calendarInfo.prevMonthDays = prevMonthDays;
		calendarInfo.totalCells = totalCells;
		calendarInfo.lineCount = lineCount;
	}

	/**
	 * Keeps the days of entries whose year and month equal the shown month. Duplicate days are
	 * kept, and null is returned when no data is loaded.
	 */
	private ArrayList collectMarkedDays() {
		ArrayList markedDays = null;

		if(this.calendarDataList == null || this.calendarDataList.size() <= 0) {
			return null;
		}

		Calendar cal = calendarInfo.calendar;
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;

		markedDays = new ArrayList();
		for(int i = 0; i<this.calendarDataList.size(); i++) {
			if(((MOMLCalendarData) this.calendarDataList.get(i)).year == year &&
					((MOMLCalendarData) this.calendarDataList.get(i)).month == month) {
				markedDays.add(Integer.valueOf(((MOMLCalendarData) this.calendarDataList.get(i)).day));
			}
		}

		return markedDays;
	}

	/**
	 * Dividing by the parent's height ratio turns the calculator's scaled height back into the
	 * parent's units.
	 */
	private float getAutoHeight() {
		float totalHeight = layoutCalculator.getTotalHeight();

		totalHeight /= getParentHeightRatio();

		return totalHeight;
	}

	/**
	 * Registers the script-visible API once. The second name of each method or property names a
	 * member here, such as "prevMonth" to moveToPreMonth, "moveDate" to moveToDate with three
	 * arguments, and "year" to getCalendarYear/setCalendarYear. Properties registered with null
	 * have no such accessor.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo(
					"CALENDAR",
					"1.0.5",
					"1.0.5", "",
					MOMLUICalendar.class.getSuperclass());

			objApiInfo.registerMethod(
					"prevMonth", "moveToPreMonth",
					0, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerMethod(
					"nextMonth", "moveToNextMonth",
					0, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty(
					"year", "CalendarYear",
					"1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty(
					"month", "CalendarMonth",
					"1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty(
					"day", "CalendarDay",
					"1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty(
					"hasControlBar",
					"visibleControlBar",
					"1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty("listYear",
					null, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty("listMonth",
					null, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty("listDay",
					null, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty("listDate",
					null, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerProperty("listContent",
					null, "1.0.5",
					"1.0.5", "");
			
			objApiInfo.registerProperty("dateFormat",
					null, "1.0.5",
					"1.0.5", "");

			objApiInfo.registerMethod(
					"moveDate", "moveToDate",
					3,
					"1.0.5",
					"1.0.5", "");

			objApiInfo.registerMethod(
					"lineCount",
					"getCalendarLineCount",
					0,
					"1.0.5",
					"1.0.5", "");			
		}

		return objApiInfo;
	}

	/**
	 * Builds one cell per grid position, in three ranges. Cells below leadingBlanks are
	 * previous-month filler (tag 0), cells up to lastCell are the shown month (tag 1), and the
	 * rest are next-month filler (tag 2). The ranges cover every index, so each cell gets exactly
	 * one branch.
	 */
	public ArrayList createCalendarItem() {
		ArrayList items = new ArrayList();
		MOMLCalendarItem item;
		CalendarDayCounter counter = new CalendarDayCounter();

		int leadingBlanks = calendarInfo.leadingBlanks;
		int lastCell = calendarInfo.lastCell;
		int curYear = calendarInfo.year;
		int curMonth = calendarInfo.month;
		int daysInMonth = calendarInfo.daysInMonth;

		// Make a calendar item. If there is no default image resource, draw as the text.
		for(int i = 0; i < calendarInfo.totalCells; i++) {
			item = new MOMLCalendarItem(getWindowContext(),layoutCalculator);

			if(i < leadingBlanks) {
				item.setDayText(Integer.toString(calcDayOffset(i, leadingBlanks)));

				// If the shared background image cannot be loaded, the day number is replaced by
				// the calculator's blank text.
				Bitmap defaultImage = MOMLCalendarItem.loadImage(getWindowContext(), "org_fenmevex_moml_framework/calendar/default.png");

				if(defaultImage == null) {
					item.setDayText(layoutCalculator.getBlankText());
				} else {
					BitmapDrawable d = new BitmapDrawable(defaultImage);

					item.setBackgroundImage(d);
				}
				item.setTextColor(Color.GRAY);
				item.setTag(Integer.valueOf(0));
			} else if(i >= leadingBlanks && i < lastCell) {
				int day = calcDayNumber(i, leadingBlanks);

				counter.setDate(curYear, curMonth, day);

				Calendar cal = (Calendar) calendar.clone();
				cal.set(Calendar.DATE, day);

				// Holiday colour and label come from this lookup and override the weekday colour
				// set just after it.
				CalendarDayInfo info = ActionHistoryManager.getDayInfo(day, curMonth, counter);

				item.setDayText(Integer.toString(day));
				// DAY_OF_WEEK runs 1 (Sunday) to 7, so the minus one gives a 0-based index into
				// the weekday colours.
				item.setTextColor(ActionHistoryManager.getWeekdayColor(cal.get(Calendar.DAY_OF_WEEK) - 1));

				Bitmap defaultImage = MOMLCalendarItem.loadImage(getWindowContext(), "org_fenmevex_moml_framework/calendar/default.png");

				if(defaultImage == null) {
					item.setDayText(layoutCalculator.getBlankText());
				} else {
					BitmapDrawable d = new BitmapDrawable(defaultImage);

					item.setBackgroundImage(d);
				}

				int lunarMonth = counter.getCount(5);
				int lunarDay = counter.getCount(6);

				if(info != null) {
					if(info.isHoliday()) {
						item.setTextColor(layoutCalculator.getHolidayColor());
					}

					item.setCaption(info.getLabel());
				}

				// On counter days 1 and 15 the caption becomes the day text followed by
				// "month.day" from the counter, replacing any holiday label set above.
				if(lunarDay == 1 || lunarDay == 15) {
					item.setCaption(item.getDayText() + String.format("%s.%s", Integer.valueOf(lunarMonth), Integer.valueOf(lunarDay)));
				}

				item.applyStyle();
				// Compared by cell index: with 3 leading blanks, today being the 10th of the shown
				// month marks cell 12.
				item.setToday(getTodayPosition(curYear, curMonth, leadingBlanks) == i);
				item.setMarked(isMarkedDay(day));
				// calendarInfo.day is a day number, not a cell index, so the same day stays
				// selected when moving to another month.
				item.setSelected(calendarInfo.day == day);
				item.bindCell();
				item.setTag(Integer.valueOf(1));
			} else if(i >= lastCell) {
				item.setDayText(Integer.toString(calcTrailingDay(i, leadingBlanks, daysInMonth)));
				item.setTextColor(Color.GRAY);

				Bitmap defaultImage = MOMLCalendarItem.loadImage(getWindowContext(), "org_fenmevex_moml_framework/calendar/default.png");
				if(defaultImage == null) {
					item.setDayText(layoutCalculator.getBlankText());
				} else {
					BitmapDrawable d = new BitmapDrawable(defaultImage);

					item.setBackgroundImage(d);
				}

				item.setTag(Integer.valueOf(2));
			}

			items.add(item);
		}

		return items;
	}

	/**
	 * Swipes are judged only at the up or cancel event against the stored down point. Over 70
	 * pixels horizontally with under 70 vertically counts as a flick. The event is then passed on
	 * as a cancel so children drop the press.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		Calendar baseDate = calendarInfo.calendar;

		switch (action) {
		  case MotionEvent.ACTION_DOWN: {
			if (!isTouching) {
				isTouching = true;

				downX = event.getX();
				downY = event.getY();
			}
			break;
		  }
		  case MotionEvent.ACTION_UP:
		  case MotionEvent.ACTION_CANCEL: {
			if (isTouching) {
				isTouching = false;
				moveX = event.getX();
				moveY = event.getY();

				boolean isDistanceFar = (Math.abs(moveX - downX) > 70.0f);
				boolean isDegreeSmall = (Math.abs(moveY - downY) < 70.0f);

				// True when the finger moved right; that branch shows the previous month through
				// onRightFlick.
				boolean isMoveToLeft = (moveX - downX) > 0f;

				if (isDistanceFar && isDegreeSmall) {
					event.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(event);
					if (isMoveToLeft) {
						// baseDate is calendarInfo.calendar itself, so this add changes the shared
						// Calendar before the flick handler recomputes from it.
						baseDate.add(Calendar.MONTH, -1);
						calendarInfo.year = baseDate.get(Calendar.YEAR);
						calendarInfo.month = baseDate.get(Calendar.MONTH) + 1;
						calendarInfo.calendar = baseDate;
						controller.getFlickListener().onRightFlick(
								calendarInfo);
					} else {
						baseDate.add(Calendar.MONTH, 1);
						calendarInfo.year = baseDate.get(Calendar.YEAR);
						calendarInfo.month = baseDate.get(Calendar.MONTH) + 1;
						calendarInfo.calendar = baseDate;
						controller.getFlickListener().onLeftFlick(
								calendarInfo);
					}
					return true;
				}
			}
			break;
		  }
		  case MotionEvent.ACTION_MOVE: {
			 	event.getX();
			 	currentY = event.getY();
			 	
			 	// Any vertical change from the down point, in either direction, returns false
			 	// without dispatching, so only moves with unchanged Y reach the children.
			 	float deltaY = (currentY - downY);
			 	boolean isMoveToDown = deltaY > 0f;
			 	
			 	deltaY = ((downY - currentY));
			 	boolean isMoveToTop = deltaY > 0f;
			 		
				if (!(isMoveToDown || isMoveToTop))	
					return super.dispatchTouchEvent(event);
				else {
					return false;
				}
		  }
		 }

		return super.dispatchTouchEvent(event);
	}
	
	public int getCalendarDay() {
		return calendarInfo.day;
	}

	public int getCalendarLineCount() {
		return calendarInfo.lineCount;
	}

	public int getCalendarMonth() {
		return calendarInfo.month;
	}

	public int getCalendarYear() {
		return calendarInfo.year;
	}

	/**
	 * Joins year, month and day with single spaces and no zero padding, so month 5 and day 9 end
	 * in "5 9".
	 */
	public String getDateOfCalendar() {
		String dateStr = calendarInfo.year + " " + calendarInfo.month + " " + calendarInfo.day;

		return dateStr;
	}

	@Override
	protected final String getDefaultAttrValue(String attr) {
		if("dateFormat".equals(attr) == true) {
			return "yyyyMMdd";
		} else if("hasControlBar".equals(attr) == true) {
			return "true";
		}

		return super.getDefaultAttrValue(attr);
	}

	@Override
	public float getMOMLAutoSize(int type) {
		if (type == 2) {
			float width = 320.0f;
			width *= getParentWidthRatio();
			return width;
		} else if (type == 3) {
			float height = getAutoHeight();

			return height;
		}

		return 0;
	}

	@Override
	public float getMOMLHeight(CallContext callContext) {

		String value = getLayoutValueStr(3);

		if ((value != null) && value.equalsIgnoreCase("auto") == true) {
			float height = getAutoHeight();

			return height;
		} else {
			float height = super.getMOMLHeight(callContext);
			return height;
		}
	}

	/**
	 * Reads the device clock on each call and returns -1 when today is outside the given month;
	 * year and month are 1-based here.
	 */
	public int getTodayPosition(int year, int month, int leadingBlanks) {
		Calendar calendar = Calendar.getInstance();

		if(calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
			return leadingBlanks + calendar.get(Calendar.DATE) - 1;
		} else {
			return -1;
		}
	}

	/**
	 * Returns "true" or "false" in the attribute's own letter case, and "false" for null or any
	 * other text.
	 */
	public String getVisibleControlBar() {
		String hasControlBar = getAttrValue("hasControlBar");

		if(hasControlBar == null) {
			return "false";
		}

		if(hasControlBar.equalsIgnoreCase("true") || hasControlBar.equalsIgnoreCase("false")) {
			return hasControlBar;
		}

		return "false";
	}

	/**
	 * Adds the control bar, title and content frame in that order. Must run before initialUpdate,
	 * setVisibleControlBar or refreshCalendarGrid, which use the views captured here.
	 */
	public void initCalendarView() {
		if(viewBuilder == null) {
			viewBuilder = new CalendarViewBuilder(getWindowContext());
		}

		viewBuilder.build();

		CalendarViewSet viewSet = viewBuilder.getViewSet();

		controlBar = viewSet.getControlBarLayout();
		titleItem = viewSet.getTitleItem();
		gridView = viewSet.getGridView();
		frame = viewSet.getContentLayout();
		prevButton = viewSet.getPrevButton();
		nextButton = viewSet.getNextButton();
		titleView = viewSet.getTitleView();

		prevButton.setOnClickListener(prevClickListener);
		nextButton.setOnClickListener(nextClickListener);

		addView(controlBar);
		addView(titleItem);
		addView(frame);
	}

	@Override
	public void initialUpdate() {
		applyLayoutRatios();
		updateCalendarView(super.uiElement);
		this.setCalendarDay(this.calendarInfo.day);

		refreshCalendarGrid();

		super.initialUpdate();
	}

	/**
	 * Takes a 1-based month and reuses the existing Calendar, setting it to day 1 as
	 * applyAttributes does. The day is kept only as the selected day.
	 */
	public void moveToDate(int year, int month, int day) {
		Calendar cal = calendarInfo.calendar;
		cal.set(year, month - 1, 1);

		calendar = cal;
		calendarInfo.calendar = cal;
		calendarInfo.year = year;
		calendarInfo.month = month;
		calendarInfo.day = day;

		computeDateFields();
		applyLayoutRatios();
		refreshCalendarGrid();
	}

	/**
	 * The shift goes through calendarInfo.calendar, but computeDateFields reads the calendar
	 * field. Both fields name the same object after the constructor or moveToDate.
	 */
	public void moveToNextMonth() {
		Calendar cal = calendarInfo.calendar;
		cal.add(Calendar.MONTH, 1);

		computeDateFields();

		calendarInfo.year = cal.get(Calendar.YEAR);
		calendarInfo.month = cal.get(Calendar.MONTH) + 1;

		applyLayoutRatios();
		refreshCalendarGrid();
	}

	public void moveToPreMonth() {
		Calendar cal = calendarInfo.calendar;
		cal.add(Calendar.MONTH, -1);

		computeDateFields();

		calendarInfo.year = cal.get(Calendar.YEAR);
		calendarInfo.month = cal.get(Calendar.MONTH) + 1;

		applyLayoutRatios();
		refreshCalendarGrid();
	}

	public void moveToToday() {
		refreshCalendarGrid();
	}

	@Override
	public void onChangedDateForCalendar(CalendarData calendarInfo) {
		if(calendarInfo == null) {
			return;
		}

		this.calendarInfo = calendarInfo;

		this.fireEvent("onChange");
	}

	@Override
	public void onClickedNextDateForCalendar(CalendarData calendarInfo) {
		if(calendarInfo == null) {
			return;
		}

		this.calendarInfo = calendarInfo;
		this.calendar = calendarInfo.calendar;

		computeDateFields();
		applyLayoutRatios();
		refreshCalendarGrid();

		this.fireEvent("onFlickRight");
	}

	@Override
	public void onClickedPreDateForCalendar(CalendarData calendarInfo) {
		if(calendarInfo == null) {
			return;
		}

		this.calendarInfo = calendarInfo;
		this.calendar = calendarInfo.calendar;

		computeDateFields();
		applyLayoutRatios();
		refreshCalendarGrid();

		this.fireEvent("onFlickLeft");
	}

	@Override
	public void onLeftFlick(CalendarData calendarInfo) {
		onClickedNextDateForCalendar(calendarInfo);
	}

	@Override
	public void onRightFlick(CalendarData calendarInfo) {
		onClickedPreDateForCalendar(calendarInfo);
	}

	public void reflashCalendar() {
		refreshCalendarGrid();
	}

	public void setCalendarDay(int day) {
		calendarInfo.day = day;
	}

	public void setCalendarMonth(int month) {
		calendarInfo.month = month;
	}

	public void setCalendarYear(int year) {
		calendarInfo.year = year;
	}

	@Override
	public void setDataSource(CallContext callContext, String objectId) {
		super.setDataSource(callContext, objectId);

		if(this.dataSourceId != null) {
			loadCalendarData();
		}

		if(this.gridAdapter != null) {
			refreshCalendarGrid();
		}
	}

	/**
	 * Sets the stored fields only; the grid keeps showing the old month until a move or refresh.
	 */
	public void setDateOfCalendar(int year, int month, int day) {
		calendarInfo.year = year;
		calendarInfo.month = month;
		calendarInfo.day = day;
	}

	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();

		String dataSrc = this.getAttrValue("dataSource");

		setDataSource(new CallContext(this), dataSrc);

		String hasControlBarValue = this.getAttrScriptResult("hasControlBar");
		this.setVisibleControlBar(hasControlBarValue);
	}

	/**
	 * Control bar state is written to the static LayoutConstants field, so it is shared with every
	 * other calendar. The raw value is stored as the attribute even when it is neither "true" nor
	 * "false".
	 */
	public void setVisibleControlBar(String hasControlBarValue) {
		if(hasControlBarValue == null) {
			return;
		}

		if(hasControlBarValue.equalsIgnoreCase("true")) {
			// A null value or any other string leaves visibility unchanged.
			controlBar.setVisibility(View.VISIBLE);
			LayoutConstants.controlBarState = 1;
			layoutCalculator.setControlBarState(LayoutConstants.controlBarState);
		} else if(hasControlBarValue.equalsIgnoreCase("false")) {
			controlBar.setVisibility(View.GONE);
			LayoutConstants.controlBarState = 0;
			layoutCalculator.setControlBarState(0);
		}

		this.setAttrValue("hasControlBar", hasControlBarValue);
	}
	
	/**
	 * Does nothing until initCalendarView has created the builder; it then lays the views out
	 * using the sizes from applyLayoutRatios.
	 */
	public void updateCalendarView(ElementNode elementNode) {
		if(elementNode == null || viewBuilder == null) {
			return;
		}

		viewBuilder.applyLayout(layoutCalculator);
		viewBuilder.refresh();
	}
}
