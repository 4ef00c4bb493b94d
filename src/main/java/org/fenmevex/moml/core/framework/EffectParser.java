package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

/**
 * Reads an element's showEffect/hideEffect value: the effect name, then optionally the duration
 * and the delay in milliseconds, separated by commas, colons, spaces or parentheses. For example
 * "fade", "slideLeft,500" and "zoom(400, 100)". A missing or non-numeric duration is 300 ms, a
 * missing delay 0.
 */
public final class EffectParser {
	public static final int DEFAULT_DURATION = 300;
	public static final int DEFAULT_DELAY = 0;

	private EffectParser() {
	}

	private static String[] tokens(String effect) {
		ArrayList<String> list = new ArrayList<String>();
		if (effect == null) return new String[0];
		for (String t : effect.trim().split("[,:()\\s]+")) {
			if (t.length() > 0) list.add(t);
		}
		return list.toArray(new String[list.size()]);
	}

	public static String parseName(String effect) {
		String[] t = tokens(effect);
		return t.length > 0 ? t[0] : "";
	}

	public static int parseDuration(String effect) {
		return number(tokens(effect), 1, DEFAULT_DURATION);
	}

	public static int parseDelay(String effect) {
		return number(tokens(effect), 2, DEFAULT_DELAY);
	}

	private static int number(String[] t, int index, int fallback) {
		if (t.length <= index) return fallback;
		try {
			int v = (int) Double.parseDouble(t[index].replace("ms", ""));
			return v < 0 ? fallback : v;
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
