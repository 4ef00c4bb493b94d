package org.fenmevex.moml.framework.pub.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;

import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Animates a container from the frame it had before a relayout to its new one (orientation
 * change with the resize strategy): setOldValues records the old frame, initAnimation builds a
 * scale and move from it to the current frame, startAnimation runs it (400 ms, decelerating).
 */
public class MOMLInterpolationAnimation {
	private static final long DURATION = 400;

	private int oldLeft, oldTop, oldWidth, oldHeight;
	private boolean hasOldValues;
	private MOMLUIContainer container;
	private AnimationSet animation;

	/**
	 * The frame comes from the layout params when they hold a size (margins give the position),
	 * else from the laid-out view.
	 */
	private static int[] frameOf(View v) {
		int left = v.getLeft(), top = v.getTop(), width = v.getWidth(), height = v.getHeight();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.width > 0 && lp.height > 0) {
			width = lp.width;
			height = lp.height;
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
				top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
			}
		}
		return new int[] { left, top, width, height };
	}

	public void setOldValues(MOMLUIContainer container) {
		if (container == null) return;
		int[] f = frameOf(container);
		oldLeft = f[0];
		oldTop = f[1];
		oldWidth = f[2];
		oldHeight = f[3];
		hasOldValues = true;
	}

	public void initAnimation(MOMLUIContainer container, Animation.AnimationListener listener) {
		this.container = container;
		if (container == null) return;
		int[] f = frameOf(container);
		int newWidth = f[2] > 0 ? f[2] : 1;
		int newHeight = f[3] > 0 ? f[3] : 1;
		float fromX = hasOldValues && oldWidth > 0 ? (float) oldWidth / newWidth : 1f;
		float fromY = hasOldValues && oldHeight > 0 ? (float) oldHeight / newHeight : 1f;

		animation = new AnimationSet(true);
		animation.addAnimation(new ScaleAnimation(fromX, 1f, fromY, 1f, 0f, 0f));
		if (hasOldValues) {
			animation.addAnimation(new TranslateAnimation(oldLeft - f[0], 0f, oldTop - f[1], 0f));
		}
		animation.setDuration(DURATION);
		animation.setInterpolator(new DecelerateInterpolator());
		if (listener != null) animation.setAnimationListener(listener);
	}

	public void startAnimation() {
		if (container == null || animation == null) return;
		container.startAnimation(animation);
	}
}
