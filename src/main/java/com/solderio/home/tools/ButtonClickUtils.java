package com.solderio.home.tools;

/**
 * 防止按钮连续点击
 */
public class ButtonClickUtils {

	/** 两次点击的最小间隔（毫秒） */
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	private static long lastClickTime;

	/**
	 * 可以响应这次点击时为 true（调用方只在 true 时执行）并记下这次点击的时间；距上次响应的点击不足一秒时为 false（这次点击应忽略）
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < MIN_CLICK_DELAY_TIME && time >= lastClickTime) {
			return false;
		}
		lastClickTime = time;
		return true;
	}
}
