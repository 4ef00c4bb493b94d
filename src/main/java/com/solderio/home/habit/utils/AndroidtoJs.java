package com.solderio.home.habit.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class AndroidtoJs {
	private Activity activity;

	public AndroidtoJs(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Exposed to page JavaScript. It finishes the Activity the bridge was made for, since script
	 * has no Activity to pass.
	 */
	@JavascriptInterface
	public void activityFinish() {
		activity.finish();
	}
}
