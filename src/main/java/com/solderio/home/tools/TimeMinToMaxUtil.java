package com.solderio.home.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 日期区间内的 年 -> 月 -> 日 表和它的最小/最大键（习惯的日期选择轮）
 */
public class TimeMinToMaxUtil {

	/**
	 * start 到 end（yyyy-MM-dd，含两端）的每一天按 年 -> 月 -> 日列表 归类。end 早于 start 时只含 start；
	 * 无法解析的日期按今天算。
	 */
	public static Map<Integer, Map<Integer, List<Integer>>> betweenDaysMap(String start, String end) {
		Map<Integer, Map<Integer, List<Integer>>> result = new TreeMap<Integer, Map<Integer, List<Integer>>>();
		Calendar from = Calendar.getInstance();
		from.setTime(parse(start));
		Calendar to = Calendar.getInstance();
		to.setTime(parse(end));
		clearTime(from);
		clearTime(to);
		if (to.before(from)) {
			to.setTime(from.getTime());
		}
		while (!from.after(to)) {
			int y = from.get(Calendar.YEAR);
			int m = from.get(Calendar.MONTH) + 1;
			int d = from.get(Calendar.DAY_OF_MONTH);
			Map<Integer, List<Integer>> months = result.get(y);
			if (months == null) {
				months = new TreeMap<Integer, List<Integer>>();
				result.put(y, months);
			}
			List<Integer> days = months.get(m);
			if (days == null) {
				days = new ArrayList<Integer>();
				months.put(m, days);
			}
			days.add(d);
			from.add(Calendar.DAY_OF_MONTH, 1);
		}
		return result;
	}

	public static Integer getMinKey(Map<Integer, List<Integer>> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
		return Collections.min(map.keySet());
	}

	public static Integer getMaxKey(Map<Integer, List<Integer>> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
		return Collections.max(map.keySet());
	}

	public static Integer getMinKey2(Map<Integer, Map<Integer, List<Integer>>> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
		return Collections.min(map.keySet());
	}

	public static Integer getMaxKey2(Map<Integer, Map<Integer, List<Integer>>> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
		return Collections.max(map.keySet());
	}

	private static Date parse(String date) {
		if (date != null) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim());
			} catch (ParseException e) {
				// 按今天算
			}
		}
		return new Date();
	}

	private static void clearTime(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}
}
