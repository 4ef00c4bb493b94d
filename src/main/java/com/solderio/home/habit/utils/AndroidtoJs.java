package com.solderio.home.habit.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class AndroidtoJs {
	/**
	 * Exposed to page JavaScript. It finishes whichever Activity it is given.
	 */
	@JavascriptInterface
	public void activityFinish(Activity activity) {
		activity.finish();
	}
}
