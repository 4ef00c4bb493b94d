package com.solderio.home.tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 字符串工具：空值判断和服务器答复中的 "null" 处理
 */
public class StringUtils {

	/**
	 * null、空串或只有空白字符时为 true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * null 或长度为 0 时为 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * null 和文本 "null" 都换成空串，其余原样返回
	 */
	public static String replaceNull(String str) {
		if (str == null || "null".equals(str)) {
			return "";
		}
		return str;
	}

	/**
	 * 把 JSON 对象中值为 null（JSON null 或文本 "null"）的键改为空串
	 */
	public static void filterJsonNull(JSONObject json) {
		if (json == null) {
			return;
		}
		List<String> nullKeys = new ArrayList<String>();
		Iterator<String> it = json.keys();
		while (it.hasNext()) {
			String key = it.next();
			if (json.isNull(key) || "null".equals(json.optString(key))) {
				nullKeys.add(key);
			}
		}
		for (String key : nullKeys) {
			try {
				json.put(key, "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
