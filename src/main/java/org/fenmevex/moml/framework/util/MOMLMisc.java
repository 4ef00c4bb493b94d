package org.fenmevex.moml.framework.util;

import android.graphics.Rect;

import java.util.Locale;
import java.util.StringTokenizer;

import org.fenmevex.moml.core.framework.FontSourceType;

/**
 * Small string, path and number helpers shared by the whole engine. Every helper is null-safe:
 * a null string counts as empty and converts to 0 or false.
 */
public final class MOMLMisc {

	private MOMLMisc() {
	}

	/**
	 * True for a non-null string with at least one character.
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}

	public static boolean hasValue(String str) {
		return isNotEmpty(str);
	}

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String str) {
		return !isNotEmpty(str);
	}

	/**
	 * Null-safe equality: two nulls are equal.
	 */
	public static boolean isEqual(String a, String b) {
		if (a == null) return b == null;
		return a.equals(b);
	}

	public static boolean isSameString(String a, String b) {
		return isEqual(a, b);
	}

	public static boolean stringEquals(String a, String b) {
		return isEqual(a, b);
	}

	/**
	 * True when str, split on '|', holds flag. Example: ("start|redraw", "redraw") is true.
	 */
	public static boolean containsFlag(String str, String flag) {
		return containsToken(str, flag);
	}

	/**
	 * True when str, split on '|', ',' or blanks, holds token exactly.
	 */
	public static boolean containsToken(String str, String token) {
		if (str == null || token == null) return false;
		StringTokenizer st = new StringTokenizer(str, "|, \t");
		while (st.hasMoreTokens()) {
			if (st.nextToken().equals(token)) return true;
		}
		return false;
	}

	/**
	 * Parses a number; text that is not a number gives 0. Leading and trailing blanks are ignored.
	 */
	public static double toDouble(String str) {
		if (str == null) return 0;
		try {
			return Double.parseDouble(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static float toFloat(String str) {
		return (float) toDouble(str);
	}

	/**
	 * Fractions are truncated toward zero: "2.9" gives 2.
	 */
	public static int toInt(String str) {
		return (int) toDouble(str);
	}

	/**
	 * "true" (any case) or a number equal to 1 is true.
	 */
	public static boolean parseBoolean(String str) {
		return parseBoolean(str, false);
	}

	/**
	 * Parses a boolean attribute; an empty value gives defaultValue.
	 */
	public static boolean parseBoolean(String str, boolean defaultValue) {
		if (!isNotEmpty(str)) return defaultValue;
		String s = str.trim();
		if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes")) return true;
		if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("no")) return false;
		return toDouble(s) == 1.0;
	}

	/**
	 * True when path starts with a scheme such as "embed:", "http:" or "file:".
	 */
	private static boolean hasUriScheme(String path) {
		int colon = path.indexOf(':');
		if (colon <= 0) return false;
		for (int i = 0; i < colon; i++) {
			char c = path.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '+' && c != '-' && c != '.') return false;
		}
		return true;
	}

	/**
	 * Resolves path against base. A path with a scheme or a leading '/' is returned as it is;
	 * otherwise it is appended to base with one '/' between. "./" and "../" steps are folded.
	 * Example: ("embed:/moml", "main.xml") gives "embed:/moml/main.xml".
	 */
	public static String combinePath(String base, String path) {
		if (path == null) return base;
		if (hasUriScheme(path) || path.startsWith("/") || !isNotEmpty(base)) return path;
		return normalize(concatPath(base, path));
	}

	/**
	 * Joins two parts with exactly one '/'.
	 */
	public static String concatPath(String base, String path) {
		if (!isNotEmpty(base)) return path == null ? "" : path;
		if (!isNotEmpty(path)) return base;
		boolean slashEnd = base.endsWith("/");
		boolean slashStart = path.startsWith("/");
		if (slashEnd && slashStart) return base + path.substring(1);
		if (slashEnd || slashStart) return base + path;
		return base + "/" + path;
	}

	/**
	 * Folds "." and ".." segments after the scheme part.
	 */
	private static String normalize(String path) {
		if (path.indexOf("./") < 0) return path;
		String prefix = "";
		String rest = path;
		int colon = path.indexOf(":/");
		if (colon > 0 && hasUriScheme(path)) {
			int start = colon + 2;
			while (start < path.length() && path.charAt(start) == '/') start++;
			prefix = path.substring(0, start);
			rest = path.substring(start);
		} else if (path.startsWith("/")) {
			prefix = "/";
			rest = path.substring(1);
		}
		String[] parts = rest.split("/", -1);
		java.util.ArrayList out = new java.util.ArrayList();
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i];
			if (p.equals(".")) continue;
			if (p.equals("..") && out.size() > 0 && !"..".equals(out.get(out.size() - 1))) {
				out.remove(out.size() - 1);
				continue;
			}
			out.add(p);
		}
		StringBuilder sb = new StringBuilder(prefix);
		for (int i = 0; i < out.size(); i++) {
			if (i > 0) sb.append('/');
			sb.append(out.get(i));
		}
		return sb.toString();
	}

	/**
	 * The part before the last '/', or "" when there is none. "embed:/moml/main.xml" gives
	 * "embed:/moml".
	 */
	public static String getDirectoryPath(String path) {
		if (path == null) return "";
		int idx = path.lastIndexOf('/');
		if (idx < 0) return "";
		// keep the slash of a bare scheme root such as "embed:/"
		if (idx > 0 && path.charAt(idx - 1) == ':') return path.substring(0, idx + 1);
		return path.substring(0, idx);
	}

	/**
	 * The part after the last '/', without any query string.
	 */
	public static String getFileName(String path) {
		if (path == null) return "";
		int q = path.indexOf('?');
		if (q >= 0) path = path.substring(0, q);
		int idx = path.lastIndexOf('/');
		return idx < 0 ? path : path.substring(idx + 1);
	}

	/**
	 * Joins prefix and str, e.g. (".", "a") gives ".a". A null part counts as "".
	 */
	public static String appendString(String prefix, String str) {
		return (prefix == null ? "" : prefix) + (str == null ? "" : str);
	}

	/**
	 * Keeps letters, digits, '.', '-' and '_' and turns every other character into '_' followed by
	 * its hex code, so any url maps to one safe file name.
	 */
	public static String encodeForFileName(String str) {
		if (str == null) return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (Character.isLetterOrDigit(c) && c < 128 || c == '.' || c == '-') {
				sb.append(c);
			} else {
				sb.append('_').append(Integer.toHexString(c));
			}
		}
		return sb.toString();
	}

	/**
	 * Percent escapes are decoded for display; text that does not decode is shown as it is.
	 */
	public static String toDisplayText(String str) {
		if (str == null) return "";
		try {
			return java.net.URLDecoder.decode(str, "UTF-8");
		} catch (Exception e) {
			return str;
		}
	}

	/**
	 * Big-endian 4-byte form of value.
	 */
	public static byte[] intToBytes(int value) {
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

	/**
	 * Reads the first four bytes big-endian; the inverse of intToBytes.
	 */
	public static int bytesToInt(byte[] bytes) {
		return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
	}

	/**
	 * Scales an image of width x height to fit inside the box and centres it in both directions.
	 */
	public static Rect fitCenter(int width, int height, int left, int top, int right, int bottom) {
		Rect r = fit(width, height, left, top, right, bottom);
		int dx = ((right - left) - r.width()) / 2;
		int dy = ((bottom - top) - r.height()) / 2;
		r.offset(dx, dy);
		return r;
	}

	/**
	 * Like fitCenter, but the image sticks to the top edge and is centred horizontally.
	 */
	public static Rect fitTop(int width, int height, int left, int top, int right, int bottom) {
		Rect r = fit(width, height, left, top, right, bottom);
		int dx = ((right - left) - r.width()) / 2;
		r.offset(dx, 0);
		return r;
	}

	private static Rect fit(int width, int height, int left, int top, int right, int bottom) {
		int boxW = right - left;
		int boxH = bottom - top;
		if (width <= 0 || height <= 0) return new Rect(left, top, right, bottom);
		float scale = Math.min(boxW / (float) width, boxH / (float) height);
		int w = Math.round(width * scale);
		int h = Math.round(height * scale);
		return new Rect(left, top, left + w, top + h);
	}

	/**
	 * Lower-cases under Locale.US so device locales cannot change the result.
	 */
	public static String toLowerUS(String str) {
		return str == null ? null : str.toLowerCase(Locale.US);
	}

	/**
	 * True when path starts with the prefix of type, e.g. "embed:/" for EMBED.
	 */
	public static boolean hasScheme(FontSourceType type, String path) {
		return type != null && type.matches(path);
	}

	public static boolean isSourceType(FontSourceType type, String path) {
		return hasScheme(type, path);
	}

	/**
	 * Same as combinePath: path resolved against the directory base.
	 */
	public static String resolvePath(String base, String path) {
		return combinePath(base, path);
	}

	public static String getFullPath(String base, String path) {
		return combinePath(base, path);
	}
}
