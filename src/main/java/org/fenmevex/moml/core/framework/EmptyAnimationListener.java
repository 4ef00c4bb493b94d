/*
 * Animation listener whose callbacks do nothing; AnimationController sets it on its AnimationSet,
 * leaving end handling to each child's own listener.
 */
package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
