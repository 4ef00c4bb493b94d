package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Builds a scale and/or translate entrance. Each part lasts 1000 ms and shares the set's
 * decelerate interpolator.
 */
public final class AnimationBuilder {
	private AnimationSet		animationSet;
	private TranslateAnimation	translateAnim;
	private ScaleAnimation		scaleAnim;

	private MOMLUIFrameLayout		view;

	public AnimationBuilder() {
		animationSet = new AnimationSet(true);
		animationSet.setInterpolator(new DecelerateInterpolator());
	}

	public final void addScale(float fromX, float fromY) {

		// Scales from the given factors up to full size (1).
		scaleAnim = new ScaleAnimation(fromX, 1, fromY, 1);
		scaleAnim.setDuration(1000);
		animationSet.addAnimation(scaleAnim);

	}

	public final void start(Animation.AnimationListener listener) {
		// Nothing is started when no part was added. setView must be called before start.
		if (animationSet.getAnimations().size() <= 0) {
			return;
		}
		if (listener != null) {
			animationSet.setAnimationListener(listener);
		}
		view.setAnimation(animationSet);
	}

	public final void setView(MOMLUIFrameLayout popupContainer) {
		this.view = popupContainer;
	}

	public final void addTranslate(float fromX, float fromY) {
		// Moves from the given offset to the view's resting position (0).
		translateAnim = new TranslateAnimation(fromX, 0, fromY, 0);
		translateAnim.setDuration(1000);
		animationSet.addAnimation(translateAnim);
	}

}
