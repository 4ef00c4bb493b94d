/*
 * Static helpers that turn server date values into display strings, compute calendar dates
 * relative to today, and normalize URLs, file extensions, JSON nulls, lists and phone numbers.
 * Many of the JSON date methods share one step. They read the digits between "(" and "+" (or ")")
 * of a "\/Date(ms+zone)\/" value as epoch milliseconds and hand them to TimeUtils with a chosen
 * pattern. Date-only text uses the shared DATE_FORMAT pattern. The class keeps no mutable state,
 * so the methods can be called in any order.
 */
package com.solderio.home.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.solderio.home.bean.URLs;

import java.io.File;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;

/**
 * 针对项目的特定字符型转换
 */
public class StringUtilsExt {

	public static String getWeekOfDate(String str) {
		// Ordered Sunday first because Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7,
		// so subtracting 1 gives the index; a Wednesday (4) maps to index 3.
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		// The JSON value is first reduced to yyyy-MM-dd text; if that text cannot be parsed, the
		// exception is only printed and the calendar keeps the current time, so today's weekday is
		// returned.
		try {
			cal.setTime(sdf.parse(StringUtilsExt.parseJsonDate2(str)));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		return weekDays[w];
	}

	/**
	 * Same lookup as getWeekOfDate, but str must already be a yyyy-MM-dd string.
	 */
	public static String getWeekOfDate2(String str) {
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		try {
			cal.setTime(sdf.parse(str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		return weekDays[w];
	}

	public static String getDateStr(String date, int preDays) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Date date2 = null;
		try {
			date2 = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparseable date gives an empty string rather than null.
			return "";
		}
		// The 24L makes the product long, so large preDays values do not overflow int; preDays 1
		// moves back 86,400,000 ms, and a negative value moves forward.
		Date d = new Date(date2.getTime() - preDays * 24L * 60 * 60 * 1000);
		sdf = new SimpleDateFormat(DATE_FORMAT);
		return sdf.format(d);
	}

	/**
	 * The path is built once, when the class is initialized, from the external storage root.
	 */
	public static final File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory() + "/.baby/photos");
	public static final String DATE_FORMAT = "yyyy-MM-dd";

	
	/**
	 * 按照json日期字符串解析
	 * @param str   json字符串  "\/Date(1485792000000+0800)\/"
	 * @param format
	 * @return
	 */
	public static Date parseDate(String str,String format) {
		//n毫秒数 +0800 日志时间
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		// Only the text between "(" and the first "+" is kept, so the "+0800" offset is dropped; a
		// value lacking either character makes substring throw.
		String time = TimeUtils.getTime(Long.parseLong(dateStr));
		
		if(format==null || "".equals(format)) format = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Starts as the current time, so any parse failure, swallowed below, returns now instead
		// of null.
		Date date = new Date();
		try {
			date = sdf.parse(time);
		} catch (Exception e) {
		}
		return date;
	}
	
	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  2017-02-06 13:42
	 */
	public static String parseJsonDate(String str) {
		// Blank input or the literal text "null" yields an empty string; any other input must
		// contain "(" and "+" or substring throws.
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "";
		}
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		return TimeUtils.getTime(Long.parseLong(dateStr),new SimpleDateFormat("yyyy-MM-dd HH:mm"));
	}

	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  2017-02-06
	 */
	public static String parseJsonDate2(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			// Unlike parseJsonDate, a missing value returns a marker string that embeds the input,
			// not an empty string.
			return "格式错误【"+str+"】";
		}
		//n毫秒数 +0800 日志时间
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		return TimeUtils.getTime(Long.parseLong(dateStr),TimeUtils.DATE_FORMAT_DATE);
	}
	
	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  1月27日
	 */
	public static String parseJsonDate3(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "格式错误【"+str+"】";
		}
		//n毫秒数 +0800 日志时间
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		// StringUtils.friendly_time2 receives the formatted time; when it returns null, the plain
		// date pattern is used instead, giving the same text as parseJsonDate2.
		String sooner = StringUtils.friendly_time2(TimeUtils.getTime(Long.parseLong(dateStr)));
		if (sooner==null) {
			return TimeUtils.getTime(Long.parseLong(dateStr),TimeUtils.DATE_FORMAT_DATE);
		}
		return sooner;
	}
	
	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  2017-02-06
	 */
	public static String parseJsonDate33(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "格式错误【"+str+"】";
		}
		//n毫秒数 +0800 日志时间
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		// Produces exactly what parseJsonDate2 produces.
		return TimeUtils.getTime(Long.parseLong(dateStr),TimeUtils.DATE_FORMAT_DATE);
	}
	
	/**
	 * 解析String的格式： 2017-02-15 15:59:00
	 * @return  1月27日
	 */
	public static String parseTime(String s) {
		if(StringUtils.isBlank(s) || s.equals("null")){
			return "格式错误【"+s+"】";
		}
		
		SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// The parse only checks that s fits yyyy-MM-dd HH:mm:ss; friendly_time2 gets the raw
			// string, and the parsed date is used only for the fallback.
			Date date=simpleDateFormat2.parse(s);
			String sooner = StringUtils.friendly_time2(s);
			if (sooner==null) {
				return TimeUtils.getTime(date.getTime(),TimeUtils.DATE_FORMAT_DATE);
			}
			return sooner;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reached only when s fails to parse, so callers can get null here, never from the blank
		// check above.
		return null;
	}
	
	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  默认格式的日期时间
	 */
	public static String parseJsonDate4(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "";
		}
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		return TimeUtils.getTime(Long.parseLong(dateStr),TimeUtils.DEFAULT_DATE_FORMAT);
	}
	
	
	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  2017-02-08 13:42
	 */
	public static String parseJsonDate5(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "";
		}
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		// Produces exactly what parseJsonDate produces.
		return TimeUtils.getTime(Long.parseLong(dateStr),new SimpleDateFormat("yyyy-MM-dd HH:mm"));
	}
	
	/**
	 * 解析Json的日期格式： "\/Date(1485792000000+0800)\/"
	 * @return  前一天的日期，如 2017-02-05
	 */
	public static String parseJsonDate6(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "格式错误【"+str+"】";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Calendar c = Calendar.getInstance();// 获得一个日历的实例
		Date date = null;
		try {
			// Reuses parseJsonDate2 to get yyyy-MM-dd text, then parses it back so a calendar day
			// can be subtracted; Calendar.add rolls months and years, so 2017-03-01 becomes
			// 2017-02-28.
			date = sdf.parse(parseJsonDate2(str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		c.add(Calendar.DATE, -1);// 日期减1
		return sdf.format(c.getTime());
	}
	
	/**
	 * 解析Json的时间格式： "\/Date(1485792000000+0800)\/"
	 * @return  
	 */
	public static String parseJsonDate7(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "";
		}
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf("+"));
		// Keeps only the clock part in 24-hour form, such as 13:42:00.
		return TimeUtils.getTime(Long.parseLong(dateStr),new SimpleDateFormat("HH:mm:ss"));
	}
	
	/** 解析Json的日期格式： "\/Date(1485792000000)\/" */
	public static String parseJsonDate8(String str) {
		if(StringUtils.isBlank(str) || str.equals("null")){
			return "格式错误【"+str+"】";
		}
		//n毫秒数 日志时间
		String dateStr = str.substring(str.indexOf("(")+1, str.indexOf(")"));
		// Cuts at ")" instead of "+", so a value that still carries "+0800" makes Long.parseLong
		// throw.
		return TimeUtils.getTime(Long.parseLong(dateStr),TimeUtils.DATE_FORMAT_DATE);
	}
	
	
	/**
	 * 转换为年月日
	 * @param str 2015-07-06
	 * @return 2015年7月6日
	 */
	public static String toMd(String str) {
		SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT);
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年M月d日");
		try {
			// The month and day patterns are unpadded, which drops leading zeros; if str does not
			// parse it is returned unchanged.
			str = sdf2.format(sdf1.parse(str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 秒转换为时：分：秒
	 * @param second
	 * @return
	 */
	public static String second2HMS(int second){
		String s = "";
		// Example 3725 s: h = 1, m = 125 / 60 = 2, ss = 5, giving "01:02:05"; hours are not
		// wrapped at 24, so 90000 s gives "25:00:00".
		int h = second / 3600;
		s += h<10?"0"+h:String.valueOf(h);
		s += ":";
		int m = (second%3600) / 60;
		s += m<10?"0"+m:String.valueOf(m);
		s += ":";
		int ss = second%60;
		s += ss<10?"0"+ss:String.valueOf(ss);
		return s;
	}

	public static String getMonday(int currentWeek) {
		Calendar cal = Calendar.getInstance();
		// Monday-first weeks run Monday to Sunday, so setting DAY_OF_WEEK stays inside the week
		// chosen by the offset.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		// currentWeek is a week offset from today: 0 is this week, -1 last week, 1 next week.
		cal.add(Calendar.DATE, currentWeek * 7);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);  
		String first = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		return first;
	}

	public static String getSunday(int currentWeek) {
		Calendar cal = Calendar.getInstance();
		// With Monday as the first day, the Sunday chosen is the one that ends the week, six days
		// after getMonday's result for the same offset.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.add(Calendar.DATE, currentWeek * 7);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);  
		String last = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		return last;
	}
	
	public static String getMonthFirstDay(int currentMonth) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// currentMonth is an offset in months from today, 0 meaning this month.
		c.add(Calendar.MONTH, currentMonth);
		c.set(Calendar.DAY_OF_MONTH,1);
		String first = sdf.format(c.getTime());
		return first;
	}
	public static String getMonthLasttDay(int currentMonth) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, currentMonth + 1);
		// Day 0 is read leniently as the day before the 1st, so moving one month past the target
		// and setting 0 lands on the target month's last day; in March with offset 0 this gives
		// March 31.
		c.set(Calendar.DAY_OF_MONTH,0);
		String last = sdf.format(c.getTime());
		return last;
	}
	
	/**
	 * 查询目标时间是否在今日之后
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isMoreThanToday(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		long dateL1;
		long dateL2;
		try {
			// Today is formatted and parsed back so both values sit at midnight and only whole
			// days are compared; the same day returns false, as does an unparseable str.
			Date dt1 = sdf.parse(getToday());
			Date dt2 = sdf.parse(str);
			dateL1 = dt1.getTime();
			dateL2 = dt2.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return dateL1 < dateL2;
	}

	public static String getToday() {
		return new SimpleDateFormat(DATE_FORMAT).format(new Date());
	}

	public static String getNow() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(new Date());
	}

	public static String getDate(Date date, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(date);
	}

	public static String getMonth(Context ctx, String dt) {
		// Same "(" to "+" extraction as the JSON date methods, turned back into a Date by
		// StringUtils.toDate before formatting.
		Date date = StringUtils.toDate(TimeUtils.getTime(Long.parseLong(dt
				.substring(dt.indexOf("(") + 1, dt.indexOf("+")))));

		SimpleDateFormat monthformatter = new SimpleDateFormat("MM-dd");
		return monthformatter.format(date);
	}
	
	public static String getMonthNew(Context ctx, String dt) {
		// Keeps only the part before "T", so "2017-02-06T13:42:00" becomes "2017-02-06".
		String[] str = dt.split("T");
		dt = str[0];
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		// The ParsePosition form returns null instead of throwing, which the next line turns into
		// an empty string.
		Date date = formatter.parse(dt, pos);
		if (date == null) return "";
		SimpleDateFormat monthformatter = new SimpleDateFormat("MM-dd");
		return monthformatter.format(date);
	}
	
	public static String getYearMonthNew(Context ctx, String dt) {
		String[] str = dt.split("T");
		dt = str[0];
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		Date date = formatter.parse(dt, pos);
		if (date == null) return "";
		// The output pattern matches the input pattern, so this only reformats the date part kept
		// before "T".
		SimpleDateFormat monthformatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		return monthformatter.format(date);
	}
	
	public static String getYearNew(Context ctx, String dt) {
		String[] str = dt.split("T");
		dt = str[0];
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		ParsePosition pos = new ParsePosition(0);

		Date date = formatter.parse(dt, pos);
		if (date == null) return "";

		SimpleDateFormat monthformatter = new SimpleDateFormat("yyyy");
		return monthformatter.format(date);
	}
	
	public static String getYear(Context ctx, String dt) {
		Date date = StringUtils.toDate(TimeUtils.getTime(Long.parseLong(dt
				.substring(dt.indexOf("(") + 1, dt.indexOf("+")))));
		SimpleDateFormat monthformatter = new SimpleDateFormat("yyyy");
		return monthformatter.format(date);
	}

	public static long getTimeStamp(String dt) {

		// A blank value falls back to the current time in milliseconds; otherwise the digits
		// between "(" and "+" are returned as they stand.
		if (StringUtils.isBlank(dt)) {
			return new Date().getTime();
		}

		return Long.parseLong(dt.substring(dt.indexOf("(") + 1,
				dt.indexOf("+")));
	}

	public static String getMimeType(String imgUrl) {
		String extension = getFileExtensionFromUrl(imgUrl);
		MimeTypeMap map = MimeTypeMap.getSingleton();
		// MimeTypeMap returns null for an unknown or empty extension, so callers can receive null.
		return map.getMimeTypeFromExtension(extension);

	}

	public static String getFileExtensionFromUrl(String url) {

		String extension = "";

		if (!TextUtils.isEmpty(url)) {
			// The fragment is cut before the query because it comes last in a URL; a '#' or '?' at
			// index 0 stays, since only positive positions are cut.
			int fragment = url.lastIndexOf('#');
			if (fragment > 0) {
				url = url.substring(0, fragment);
			}

			int query = url.lastIndexOf('?');
			if (query > 0) {
				url = url.substring(0, query);
			}

			int filenamePos = url.lastIndexOf('/');
			String filename = 0 <= filenamePos ? url.substring(filenamePos + 1)
					: url;

			if (!filename.isEmpty()) {
				int dotPos = filename.lastIndexOf('.');
				if (0 <= dotPos) {
					extension = filename.substring(dotPos + 1);
				}
			}
		}

		return extension;
	}

	public static String formateHttpFilePath(String path) {
		if (StringUtils.isBlank(path) || path.equals("null")) {
			return "";
		}
		// Absolute http or https paths are kept; anything else is treated as relative and prefixed
		// with URLs.IMAGE_HTTP_PREFIX.
		return path.startsWith("http://") || path.startsWith("https://") ? path
				: URLs.IMAGE_HTTP_PREFIX + path;
	}

	public static String getUrl(String siteUrl, String url) {
		if (StringUtils.isBlank(url) || "null".equals(url)) {
			return "";
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		} else if (url.startsWith("/")) {
			return siteUrl + url;
		} else {
			return siteUrl + "/" + url;
		}
	}

	/*
	 * 过滤null成空字符串
	 */
	public static void filterJsonNull(JSONObject json) {
		Iterator it = json.keys();
		while (it.hasNext()) {
			String key = (String) it.next();
			// optString renders JSON null as the text "null", so both JSON null and the literal
			// string "null" are replaced; keys are only overwritten, never added or removed.
			if (json.optString(key) == null
					|| json.optString(key).equals("null")) {
				try {
					json.put(key, "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * list转以逗号分割的字符串
	 * @param markers
	 * @return
	 */
	public static String listToString(List<String> markers) {
		StringBuilder sb = new StringBuilder();
		// A null or empty list gives ""; no separator follows the last element, so ["a","b"]
		// becomes "a,b".
		if (markers != null && markers.size() > 0) {
			for (int i = 0; i < markers.size(); i++) {
				if (i < markers.size() - 1) {
					sb.append(markers.get(i) + ",");
				} else {
					sb.append(markers.get(i));
				}
			}
		}
		return sb.toString();
	}
	
	public static String listToString2(List<String> markers) {
		StringBuilder sb = new StringBuilder();
		if (markers != null && markers.size() > 0) {
			for (int i = 0; i < markers.size(); i++) {
				if (i < markers.size() - 1) {
					// Same join as listToString but with the "、" separator.
					sb.append(markers.get(i) + "、");
				} else {
					sb.append(markers.get(i));
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * 判断是否电话号码
	 * @param str
	 * @return
	 */
	public static boolean isMobileNO(String str) {
		if (TextUtils.isEmpty(str)) return false;
		// matches requires the whole string to fit: a 1, then one of 3, 4, 5, 7 or 8, then nine
		// more digits, eleven digits in all.
		String rule = "[1][34578]\\d{9}";
		return str.matches(rule);
	}

	
	
}
