package com.solderio.home.tools;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 工具栏的滑入/滑出动画（按自身高度移动）
 */
public class AnimationUtil {

	private static final long DURATION = 300;

	private static TranslateAnimation move(float fromY, float toY) {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		anim.setDuration(DURATION);
		return anim;
	}

	/** 从底部滑入到原位置 */
	public static TranslateAnimation moveToViewLocationFromBottom() {
		return move(1.0f, 0.0f);
	}

	/** 从原位置滑出到底部 */
	public static TranslateAnimation moveToViewBottom() {
		return move(0.0f, 1.0f);
	}

	/** 从顶部滑入到原位置 */
	public static TranslateAnimation moveToViewLocationFromTop() {
		return move(-1.0f, 0.0f);
	}

	/** 从原位置滑出到顶部 */
	public static TranslateAnimation moveToViewTop() {
		return move(0.0f, -1.0f);
	}
}
