package com.solderio.home.tools;

/**
 * 防止按钮连续点击
 */
public class ButtonClickUtils {

	/** 两次点击的最小间隔（毫秒） */
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	private static long lastClickTime;

	/**
	 * 距上次点击不足一秒时为 true（这次点击应忽略）；否则记下这次点击的时间并返回 false
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < MIN_CLICK_DELAY_TIME && time >= lastClickTime) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
