package com.solderio.home.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * 屏幕尺寸和控件在屏幕上的位置
 */
public class ScreenUtils {

	/**
	 * 屏幕高度（px）
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 控件底边在屏幕上的纵坐标（px）：顶边的屏幕坐标加控件高度
	 */
	public static int getScreenViewBottomHeight(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return location[1] + view.getHeight();
	}

	/**
	 * dp 转 px
	 */
	public static float dpToPx(Context context, int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
}
