package com.solderio.home.tools;

/**
 * 按显示长度截取文字：汉字等全角字符算 2，其余算 1
 */
public class TextViewStringUtils {

	private static int charLen(char c) {
		return c > 0xFF ? 2 : 1;
	}

	/**
	 * 显示长度
	 */
	public static int getStrLen(String str) {
		if (str == null) {
			return 0;
		}
		int len = 0;
		for (int i = 0; i < str.length(); i++) {
			len += charLen(str.charAt(i));
		}
		return len;
	}

	/**
	 * 超过 maxLen 时截到 maxLen 以内并加 "..."；未超过时原样返回
	 */
	public static String subStrByLen(String str, int maxLen) {
		if (str == null) {
			return "";
		}
		if (getStrLen(str) <= maxLen) {
			return str;
		}
		return cut(str, maxLen - 3) + "...";
	}

	/**
	 * 超过 maxLen 时截到 maxLen 以内（不加省略号）
	 */
	public static String subStrByLen2(String str, int maxLen) {
		if (str == null) {
			return "";
		}
		if (getStrLen(str) <= maxLen) {
			return str;
		}
		return cut(str, maxLen);
	}

	private static String cut(String str, int maxLen) {
		StringBuilder sb = new StringBuilder();
		int len = 0;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			len += charLen(c);
			if (len > maxLen) {
				break;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
