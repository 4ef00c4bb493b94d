package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Hands loaded images to the view that asked for them, by image name ("defaultImg",
 * "pressedImg", ...). Requests are keyed by this object, one per view.
 */
public final class ImageLoadCallback {
	private final MOMLViewElement view;

	public ImageLoadCallback(MOMLViewElement view) {
		this.view = view;
	}

	public MOMLViewElement getView() {
		return view;
	}

	/**
	 * A null bitmap clears the image.
	 */
	public void onImageLoaded(String imgName, Bitmap bitmap, String path) {
		Drawable d = bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
		view.updateImage(imgName, d, path);
	}
}
