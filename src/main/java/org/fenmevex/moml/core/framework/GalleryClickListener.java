package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * A tap on the gallery picture fires the gallery's onClick event.
 */
public final class GalleryClickListener implements View.OnClickListener {
	private MOMLUIGallery gallery;

	public GalleryClickListener(MOMLUIGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(View v) {
		gallery.onClick(v);
	}
}
