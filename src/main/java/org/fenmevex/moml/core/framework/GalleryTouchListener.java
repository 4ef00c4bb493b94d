package org.fenmevex.moml.core.framework;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * Watches touches on the gallery picture. With the thumbnail preview style a tap (a touch that
 * moves less than 10 px) shows or hides the thumbnail strip with a 300 ms slide and fade. The
 * touch is never consumed, so the gallery still pages on its own drags.
 */
public final class GalleryTouchListener implements View.OnTouchListener {
	private static final float TAP_SLOP = 10f;

	private MOMLUIGallery gallery;
	private float downX;
	private float downY;

	public GalleryTouchListener(MOMLUIGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (Math.abs(event.getX() - downX) < TAP_SLOP && Math.abs(event.getY() - downY) < TAP_SLOP) {
				toggleThumbnails();
			}
			break;
		}
		return false;
	}

	private void toggleThumbnails() {
		if (!"thumbnail".equals(MOMLUIGallery.getPreviewStyle(gallery))) return;
		HorizontalScrollView strip = MOMLUIGallery.getScrollView(gallery);
		if (strip == null) return;

		boolean show = !MOMLUIGallery.isScrollEnabled(gallery);
		MOMLUIGallery.setScrollEnabled(gallery, show);

		AnimationSet set = new AnimationSet(true);
		float height = strip.getHeight();
		set.addAnimation(new TranslateAnimation(0, 0, show ? height : 0, show ? 0 : height));
		set.addAnimation(new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f));
		set.setDuration(300);
		set.setAnimationListener(MOMLUIGallery.getAnimationListener(gallery));

		// One animation at a time; a request during it waits as the pending one.
		if (MOMLUIGallery.getCurrentAnimation(gallery) != null) {
			MOMLUIGallery.setPendingAnimation(gallery, set);
			return;
		}
		MOMLUIGallery.setCurrentAnimation(gallery, set);
		strip.startAnimation(set);
	}
}
