package com.solderio.home.adapter;

/**
 * Wheel adapter for a range of whole numbers, both ends included. Item i is the text of
 * minValue + i, so callers parse it back with Integer.parseInt.
 */
public class NbWheelAdapter implements WheelAdapter {

	/** The default minimum value */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** The default maximum value */
	private static final int DEFAULT_MIN_VALUE = 0;

	private int minValue;
	private int maxValue;

	public NbWheelAdapter() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	public NbWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public String getItem(int index) {
		// An index outside the range gives null; callers check for null before parsing.
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			return Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}

	@Override
	public String toString() {
		return "NbWheelAdapter[" + minValue + ".." + maxValue + "]";
	}
}
