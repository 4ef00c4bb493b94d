package org.fenmevex.moml.core.framework;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The back-key history of a page: views that the back key closes, such as an open POPUP, newest
 * first. Also holds the formatting helpers the engine's controls share: contact lookups as JSON,
 * calendar month arithmetic, and text forms of query rows.
 */
public final class ActionHistoryManager {

	private final MOMLContext momlContext;
	private final ArrayList history = new ArrayList();

	public ActionHistoryManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	/**
	 * Records a view that the back key should close; a view is recorded once.
	 */
	public void addHistory(String kind, MOMLLayoutFrame view) {
		for (int i = 0; i < history.size(); i++) {
			if (((Object[]) history.get(i))[1] == view) return;
		}
		history.add(new Object[] { kind, view });
	}

	public int size() {
		return history.size();
	}

	/**
	 * Closes the newest recorded view that is still shown and visible; true when one was closed.
	 * A POPUP is hidden, other views are closed.
	 */
	public boolean goBack() {
		while (!history.isEmpty()) {
			Object[] entry = (Object[]) history.remove(history.size() - 1);
			MOMLLayoutFrame view = (MOMLLayoutFrame) entry[1];
			if (view.superView == null || view.getVisibility() != View.VISIBLE) continue;
			if ("POPUP".equals(entry[0]) && view instanceof MOMLUIFrameLayout) {
				((MOMLUIFrameLayout) view).setMomlVisibility("invisible");
			} else {
				view.momlClose();
			}
			return true;
		}
		return false;
	}

	// ------------------------------------------------------------ calendar helpers

	/**
	 * "yyyy.MM" of the calendar's month.
	 */
	public static String formatTitle(Calendar calendar) {
		return new SimpleDateFormat("yyyy.MM", Locale.US).format(calendar.getTime());
	}

	public static int getDaysInMonth(Calendar calendar) {
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Empty cells before the 1st when weeks start on Sunday.
	 */
	public static int getLeadingBlanks(Calendar calendar) {
		Calendar c = (Calendar) calendar.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	/**
	 * Days of the month before the calendar's month.
	 */
	public static int getPrevMonthDays(Calendar calendar) {
		Calendar c = (Calendar) calendar.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Moves the calendar to the 1st of its month.
	 */
	public static void resetMonth(Calendar calendar) {
		calendar.set(Calendar.DAY_OF_MONTH, 1);
	}

	/**
	 * Empty cells after the last day that fill the last week.
	 */
	public static int getTrailingBlankCount(Calendar calendar, int daysInMonth) {
		Calendar c = (Calendar) calendar.clone();
		c.set(Calendar.DAY_OF_MONTH, daysInMonth);
		return Calendar.SATURDAY - c.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Sunday red, Saturday blue, other days black; index 0 is Sunday.
	 */
	public static int getWeekdayColor(int dayIndex) {
		if (dayIndex == 0) return Color.rgb(220, 40, 40);
		if (dayIndex == 6) return Color.rgb(40, 80, 220);
		return Color.BLACK;
	}

	/**
	 * The caption and holiday flag of a day: fixed solar holidays and the lunar new year and
	 * harvest days that the counter knows.
	 */
	public static CalendarDayInfo getDayInfo(int day, int month, CalendarDayCounter counter) {
		if (month == 1 && day == 1) return new CalendarDayInfo("New Year", true);
		if (month == 12 && day == 25) return new CalendarDayInfo("Christmas", true);
		int lm = counter.getCount(CalendarDayCounter.LUNAR_MONTH);
		int ld = counter.getCount(CalendarDayCounter.LUNAR_DAY);
		boolean leap = counter.getCount(CalendarDayCounter.LUNAR_LEAP) != 0;
		if (!leap && lm == 1 && ld == 1) return new CalendarDayInfo("Lunar New Year", true);
		if (!leap && lm == 8 && ld == 15) return new CalendarDayInfo("Mid-Autumn", true);
		return new CalendarDayInfo("", false);
	}

	/**
	 * Black or white, whichever reads better on the colour.
	 */
	public static int toTextColor(int color) {
		int lum = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
		return lum > 140 ? Color.BLACK : Color.WHITE;
	}

	// ------------------------------------------------------------ rows and lists

	/**
	 * Query rows (maps of column to value) as a JSON array of objects, appended to sb.
	 */
	public static String rowsToString(ArrayList rows, StringBuilder sb) {
		JSONArray array = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			JSONObject o = new JSONObject();
			Iterator it = row.keySet().iterator();
			while (it.hasNext()) {
				String k = String.valueOf(it.next());
				try {
					o.put(k, row.get(k) == null ? JSONObject.NULL : row.get(k));
				} catch (JSONException e) {
					// keys are strings, so put does not fail
				}
			}
			array.put(o);
		}
		sb.append(array.toString());
		return sb.toString();
	}

	/**
	 * Title/path pairs as a JSON array of {"title", "path"} objects.
	 */
	public static String formatList(ArrayList<String[]> list) {
		JSONArray array = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			String[] pair = list.get(i);
			JSONObject o = new JSONObject();
			try {
				o.put("title", pair.length > 0 ? pair[0] : "");
				o.put("path", pair.length > 1 ? pair[1] : "");
			} catch (JSONException e) {
				// constant keys
			}
			array.put(o);
		}
		return array.toString();
	}

	// ------------------------------------------------------------ contacts

	/**
	 * Contacts as a JSON array of objects with every field ContactInfo holds.
	 */
	public static String contactsToString(ContactList contacts) {
		JSONArray array = new JSONArray();
		for (int i = 0; i < contacts.getCount(); i++) {
			ContactInfo c = contacts.getItem(i);
			JSONObject o = new JSONObject();
			try {
				o.put("id", c.getId());
				o.put("displayName", c.getDisplayName());
				o.put("phones", c.getPhones());
				o.put("emails", c.getEmails());
				o.put("note", c.getNote());
				o.put("addresses", c.getAddresses());
				o.put("organization", c.getOrganization());
				o.put("ims", c.getIms());
				o.put("events", c.getEventList());
				o.put("relations", c.getRelations());
				o.put("photoUri", c.getPhotoUri());
				o.put("nickname", c.getNickname());
				o.put("tags", c.getTags());
			} catch (JSONException e) {
				// constant keys
			}
			array.put(o);
		}
		return array.toString();
	}

	private static Cursor queryData(Context context, String contactId, String mimeType, String[] columns) {
		ContentResolver cr = context.getContentResolver();
		return cr.query(ContactsContract.Data.CONTENT_URI, columns,
				ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
				new String[] { contactId, mimeType }, null);
	}

	/**
	 * Rows of one data kind as JSON objects {"value", "type"}; null when the query fails.
	 */
	private static JSONArray queryArray(Context context, String contactId, String mimeType, String valueColumn, String typeColumn) {
		Cursor c = null;
		try {
			String[] columns = typeColumn == null ? new String[] { valueColumn } : new String[] { valueColumn, typeColumn };
			c = queryData(context, contactId, mimeType, columns);
			if (c == null) return null;
			JSONArray array = new JSONArray();
			while (c.moveToNext()) {
				JSONObject o = new JSONObject();
				o.put("value", c.getString(0));
				if (typeColumn != null) o.put("type", c.getString(1));
				array.put(o);
			}
			return array;
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) c.close();
		}
	}

	private static String queryString(Context context, String contactId, String mimeType, String column) {
		Cursor c = null;
		try {
			c = queryData(context, contactId, mimeType, new String[] { column });
			if (c != null && c.moveToFirst()) return c.getString(0);
			return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) c.close();
		}
	}

	public static JSONArray getPhones(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE);
	}

	public static JSONArray getEmails(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE);
	}

	public static JSONArray getAddresses(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
				ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
	}

	public static JSONArray getIms(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Im.DATA, ContactsContract.CommonDataKinds.Im.PROTOCOL);
	}

	public static JSONArray getEvents(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Event.START_DATE, ContactsContract.CommonDataKinds.Event.TYPE);
	}

	public static JSONArray getRelations(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Relation.NAME, ContactsContract.CommonDataKinds.Relation.TYPE);
	}

	/**
	 * Group ids the contact belongs to.
	 */
	public static JSONArray getTags(Context context, String id) {
		return queryArray(context, id, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, null);
	}

	public static String getNote(Context context, String id) {
		return queryString(context, id, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Note.NOTE);
	}

	public static String getOrganization(Context context, String id) {
		return queryString(context, id, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Organization.COMPANY);
	}

	public static String getNickname(Context context, String id) {
		return queryString(context, id, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
				ContactsContract.CommonDataKinds.Nickname.NAME);
	}

	public static String getPhotoUri(Context context, String id) {
		Cursor c = null;
		try {
			c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
					new String[] { ContactsContract.Contacts.PHOTO_URI }, ContactsContract.Contacts._ID + "=?",
					new String[] { id }, null);
			if (c != null && c.moveToFirst()) return c.getString(0);
			return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) c.close();
		}
	}
}
