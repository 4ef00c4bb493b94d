package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;
import android.widget.ImageView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * Ends a gallery slide: the preview under the gallery takes the new current image, so the next
 * slide fades out from it, and the gallery's onChange event fires.
 */
public final class FadeInAnimationListener implements Animation.AnimationListener {
	private MOMLUIGallery gallery;

	public FadeInAnimationListener(MOMLUIGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ImageView preview = MOMLUIGallery.getPreviewView(gallery);
		if (preview instanceof PreviewView) {
			((PreviewView) preview).showCurrentImage();
		}
		gallery.fireEvent("onChange");
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
