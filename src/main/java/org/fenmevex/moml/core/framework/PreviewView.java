package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * The picture under the gallery during a slide. It holds the image shown before the slide and
 * fades out while the gallery fades in with the new one; FadeInAnimationListener then gives it
 * the new current image for the next slide.
 */
public class PreviewView extends ImageView {
	private final MOMLUIGallery gallery;

	public PreviewView(MOMLUIGallery gallery, Context context) {
		super(context);
		this.gallery = gallery;
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	/**
	 * Shows the gallery's image at its current index, or nothing when it is not loaded.
	 */
	public void showCurrentImage() {
		Drawable[] images = MOMLUIGallery.getDrawImgs(gallery);
		int index = MOMLUIGallery.getIndex2(gallery);
		Drawable d = (images != null && index >= 0 && index < images.length) ? images[index] : null;
		setImageDrawable(d);
	}
}
