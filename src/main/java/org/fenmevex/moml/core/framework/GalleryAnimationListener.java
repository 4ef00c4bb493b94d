package org.fenmevex.moml.core.framework;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.HorizontalScrollView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * Ends a show or hide animation of the thumbnail strip. A finished hide leaves the strip hidden;
 * a request queued while the animation ran (the pending animation) starts next.
 */
public final class GalleryAnimationListener implements Animation.AnimationListener {
	private MOMLUIGallery gallery;

	public GalleryAnimationListener(MOMLUIGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		HorizontalScrollView strip = MOMLUIGallery.getScrollView(gallery);
		if (strip != null) strip.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		HorizontalScrollView strip = MOMLUIGallery.getScrollView(gallery);
		if (strip != null) {
			strip.clearAnimation();
			// scrollEnabled tells whether the strip is meant to be shown.
			strip.setVisibility(MOMLUIGallery.isScrollEnabled(gallery) ? View.VISIBLE : View.INVISIBLE);
		}
		MOMLUIGallery.setCurrentAnimation(gallery, null);
		AnimationSet pending = MOMLUIGallery.getPendingAnimation(gallery);
		if (pending != null && strip != null) {
			MOMLUIGallery.setPendingAnimation(gallery, null);
			MOMLUIGallery.setCurrentAnimation(gallery, pending);
			strip.startAnimation(pending);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
