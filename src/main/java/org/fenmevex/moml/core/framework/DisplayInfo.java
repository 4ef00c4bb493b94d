/*
 * Answers screen size and density queries by reading fresh DisplayMetrics from the default display
 * on every call, so results follow changes such as rotation.
 */
package org.fenmevex.moml.core.framework;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayInfo {
	private Context context = null;
	private DisplayMetrics metrics;

	public DisplayInfo(Context context) {
		this.context = context;
	}

	private void loadMetrics() {
		metrics = null;
		// The context must be an Activity; any other Context throws ClassCastException here.
		Activity activity = (Activity) context;
		metrics = new DisplayMetrics();
		// getMetrics fills the passed object in place.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	public final int getHeightPixels() {
		loadMetrics();
		return metrics.heightPixels;
	}

	public final int getWidthPixels() {
		loadMetrics();
		return metrics.widthPixels;
	}

	public final float getDensity() {
		loadMetrics();
		return metrics.density;
	}

	public final float getScaledDensity() {
		loadMetrics();
		return metrics.scaledDensity;
	}

	public final int getDensityDpi() {
		loadMetrics();
		return metrics.densityDpi;
	}

	public final float getXdpi() {
		loadMetrics();
		return metrics.xdpi;
	}

	public final float getYdpi() {
		loadMetrics();
		return metrics.ydpi;
	}
}
