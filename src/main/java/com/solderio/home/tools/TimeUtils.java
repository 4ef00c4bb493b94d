package com.solderio.home.tools;

import android.os.SystemClock;
import android.widget.Chronometer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间工具。服务器的时间有三种写法：JSON 日期 "\/Date(1485792000000+0800)\/"（毫秒数，时区部分不参与计算），
 * "2017-02-06T13:42:00" 和 "2017-02-06 13:42:00"；parseJsonDate* 三种都接受。
 */
public class TimeUtils {

	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	private static final Pattern JSON_DATE = Pattern.compile("Date\\((-?\\d+)");
	private static final Pattern TIME_ONLY = Pattern.compile("^(\\d{1,2}):(\\d{1,2})(:(\\d{1,2}))?$");

	private static final long ONE_MINUTE = 60 * 1000L;
	private static final long ONE_HOUR = 60 * ONE_MINUTE;
	private static final long ONE_DAY = 24 * ONE_HOUR;

	public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
		synchronized (dateFormat) {
			return dateFormat.format(new Date(timeInMillis));
		}
	}

	/**
	 * 默认格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getTime(long timeInMillis) {
		return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
	}

	public static long getCurrentTimeInLong() {
		return System.currentTimeMillis();
	}

	public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
		return getTime(getCurrentTimeInLong(), dateFormat);
	}

	/**
	 * 按格式把时间文本解析为日期（"T" 当作空格）；无法解析时为当前时间
	 */
	public static Date getCurrentTimeInString(String format, String time) {
		Date date = toDate(time == null ? null : time.replace('T', ' '), format);
		return date == null ? new Date() : date;
	}

	/**
	 * 今天，yyyy-MM-dd
	 */
	public static String getCurrentDataYMD() {
		return getTime(getCurrentTimeInLong(), DATE_FORMAT_DATE);
	}

	public static String getDate(Date date, String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(date);
	}

	/**
	 * 按格式解析；失败时为 null
	 */
	public static Date toDate(String str, String format) {
		if (str == null || format == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(format, Locale.CHINA).parse(str.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 解析服务器时间（JSON 日期或 yyyy-MM-dd[ T]HH:mm:ss 文本），format 为文本的格式；失败时为 null
	 */
	public static Date parseDate(String str, String format) {
		if (StringUtils.isBlank(str) || "null".equals(str)) {
			return null;
		}
		Long millis = jsonMillis(str);
		if (millis != null) {
			return new Date(millis);
		}
		Date date = toDate(str.replace('T', ' '), format);
		if (date == null) {
			date = anyDate(str);
		}
		return date;
	}

	/**
	 * 两个日期相隔的天数（按日历日，不计时分秒）；end 早于 start 时为负数
	 */
	public static long getDistanceDays(Date start, Date end) {
		if (start == null || end == null) {
			return 0;
		}
		return (dayStart(end) - dayStart(start)) / ONE_DAY;
	}

	private static long dayStart(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// 加上时区偏移，避免夏令时造成的 23/25 小时
		return c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
	}

	/**
	 * 本月第一天 0 点（请假日期可选的最早日期）
	 */
	public static Date getFirstDay() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * 计时器上显示的时长（mm:ss 或 h:mm:ss）换成秒
	 */
	public static int getChronometerSeconds(Chronometer chronometer) {
		String text = chronometer.getText() == null ? "" : chronometer.getText().toString().trim();
		String[] parts = text.split(":");
		int seconds = 0;
		try {
			for (String part : parts) {
				seconds = seconds * 60 + Integer.parseInt(part.trim());
			}
			return seconds;
		} catch (NumberFormatException e) {
			// 文字不是时长时按计时器的基准时间算
			return (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
		}
	}

	/**
	 * 秒数换成 mm:ss，如 75 -> 01:15
	 */
	public static String secondToMinuteAndSecond(int second) {
		if (second < 0) {
			second = 0;
		}
		int minute = second / 60;
		int sec = second % 60;
		return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
	}

	/**
	 * "2017-02-06T13:42:00" -> "2017-02-06 13:42"
	 */
	public static String getYMDHmshasT(String str) {
		if (StringUtils.isBlank(str) || "null".equals(str)) {
			return "";
		}
		Date date = anyDate(str);
		if (date == null) {
			return str.replace('T', ' ');
		}
		return getTime(date.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
	}

	/**
	 * "2017-02-06T13:42:00" -> "2017-02-06"
	 */
	public static String getYMDhasT(String str) {
		if (StringUtils.isBlank(str) || "null".equals(str)) {
			return "";
		}
		int t = str.indexOf('T');
		if (t > 0) {
			return str.substring(0, t);
		}
		int space = str.indexOf(' ');
		if (space > 0) {
			return str.substring(0, space);
		}
		Long millis = jsonMillis(str);
		if (millis != null) {
			return getTime(millis, DATE_FORMAT_DATE);
		}
		return str;
	}

	/**
	 * 友好时间："yyyy-MM-dd HH:mm:ss" -> 刚刚 / n分钟前 / n小时前 / 昨天 / 前天 / n天前 / yyyy-MM-dd
	 */
	public static String friendly_time3(String sdate) {
		Date time = anyDate(sdate);
		if (time == null) {
			return sdate == null ? "" : sdate;
		}
		long now = System.currentTimeMillis();
		long diff = now - time.getTime();
		long days = getDistanceDays(time, new Date(now));
		if (days == 0) {
			if (diff < ONE_MINUTE) {
				return "刚刚";
			} else if (diff < ONE_HOUR) {
				return diff / ONE_MINUTE + "分钟前";
			}
			return Math.max(diff / ONE_HOUR, 1) + "小时前";
		} else if (days == 1) {
			return "昨天";
		} else if (days == 2) {
			return "前天";
		} else if (days > 2 && days <= 10) {
			return days + "天前";
		}
		return getTime(time.getTime(), DATE_FORMAT_DATE);
	}

	// ---- 服务器时间的格式化 ----

	/** 发布时间：yyyy-MM-dd HH:mm */
	public static String parseJsonDate(String str) {
		return format(str, "yyyy-MM-dd HH:mm");
	}

	/** 日期：yyyy-MM-dd */
	public static String parseJsonDate2(String str) {
		return format(str, "yyyy-MM-dd");
	}

	/** 默认格式：yyyy-MM-dd HH:mm:ss */
	public static String parseJsonDate4(String str) {
		return format(str, "yyyy-MM-dd HH:mm:ss");
	}

	/** 时刻：HH:mm */
	public static String parseJsonDate5(String str) {
		return format(str, "HH:mm");
	}

	/** 签到日期：yyyy-MM-dd */
	public static String parseJsonDate6(String str) {
		return format(str, "yyyy-MM-dd");
	}

	/** 时：HH */
	public static String parseJsonDateHH(String str) {
		return format(str, "HH");
	}

	/** 分：mm */
	public static String parseJsonDatemm(String str) {
		return format(str, "mm");
	}

	/** 习惯提醒时间（"HH:mm"、"HH:mm:ss" 或带日期的时间）的 HH:mm；无法解析时为空串 */
	public static String parseJsonDate2Hours(String str) {
		return format(str, "HH:mm");
	}

	/** 习惯提醒时间的时：HH */
	public static String parseJsonDateHH2(String str) {
		return format(str, "HH");
	}

	/** 习惯提醒时间的分：mm */
	public static String parseJsonDatemm2(String str) {
		return format(str, "mm");
	}

	private static String format(String str, String pattern) {
		Date date = anyDate(str);
		if (date == null) {
			return "";
		}
		return getTime(date.getTime(), new SimpleDateFormat(pattern, Locale.CHINA));
	}

	/** JSON 日期中的毫秒数；不是 JSON 日期时为 null */
	private static Long jsonMillis(String str) {
		Matcher m = JSON_DATE.matcher(str);
		if (m.find()) {
			try {
				return Long.parseLong(m.group(1));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	/** 三种服务器写法和单独的时刻（HH:mm[:ss]，日期取今天）都转为日期；失败时为 null */
	private static Date anyDate(String str) {
		if (StringUtils.isBlank(str) || "null".equals(str)) {
			return null;
		}
		str = str.trim();
		Long millis = jsonMillis(str);
		if (millis != null) {
			return new Date(millis);
		}
		Matcher t = TIME_ONLY.matcher(str);
		if (t.matches()) {
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t.group(1)));
			c.set(Calendar.MINUTE, Integer.parseInt(t.group(2)));
			c.set(Calendar.SECOND, t.group(4) == null ? 0 : Integer.parseInt(t.group(4)));
			c.set(Calendar.MILLISECOND, 0);
			return c.getTime();
		}
		String text = str.replace('T', ' ');
		int dot = text.indexOf('.');
		if (dot > 0) {
			text = text.substring(0, dot);
		}
		text = text.replace('/', '-');
		String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
		for (String p : patterns) {
			SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.CHINA);
			sdf.setLenient(false);
			try {
				return sdf.parse(text);
			} catch (ParseException e) {
				// 试下一种
			}
		}
		return null;
	}
}
