package org.fenmevex.moml.core.framework;

import android.view.View;

import org.fenmevex.moml.framework.pub.ui.MOMLUIBaseGallery;
import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * A tap on a thumbnail slides the gallery to that picture; the thumbnail's tag holds its index.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
	private MOMLUIGallery gallery;

	public ThumbnailClickListener(MOMLUIGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (!(tag instanceof Integer)) return;
		int index = ((Integer) tag).intValue();
		String[] paths = MOMLUIGallery.getImagePaths(gallery);
		if (paths == null || index < 0 || index >= paths.length) return;
		if (index == MOMLUIGallery.getIndex2(gallery)) return;
		MOMLUIBaseGallery base = MOMLUIGallery.getBaseGallery(gallery);
		MOMLUIGallery.setIndex2(gallery, index);
		MOMLUIGallery.loadImages(gallery, index, gallery.getWidth(), gallery.getHeight());
		if (base != null) MOMLUIGallery.startSlide(gallery, base, index);
	}
}
