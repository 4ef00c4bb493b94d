package org.fenmevex.moml.core.framework;

import java.util.regex.Pattern;

/**
 * Recognises literal attribute values: numbers ("12", "-3.5"), percentages ("50%") and colours
 * ("#rgb", "#rrggbb", "#aarrggbb").
 */
public final class NumberCheck {
	private static final Pattern NUMBER = Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)\\s*$");
	private static final Pattern PERCENT = Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)%\\s*$");
	private static final Pattern COLOR = Pattern.compile("^\\s*#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})\\s*$");

	private NumberCheck() {
	}

	/**
	 * True for a plain number or a percentage, the forms a layout value can hold without script.
	 */
	public static boolean isNumber(String value) {
		if (value == null) return false;
		return NUMBER.matcher(value).matches() || PERCENT.matcher(value).matches();
	}

	public static boolean check(ValueType type, String value) {
		if (value == null) return false;
		switch (type) {
		case NUMBER:
			return NUMBER.matcher(value).matches();
		case PERCENT:
			return PERCENT.matcher(value).matches();
		case COLOR:
			return COLOR.matcher(value).matches();
		}
		return false;
	}

	public static boolean isValueType(ValueType type, String value) {
		return check(type, value);
	}
}
