package org.fenmevex.moml.core.framework;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import org.fenmevex.moml.framework.pub.ui.MOMLUIBaseGallery;
import org.fenmevex.moml.framework.pub.ui.MOMLUIGallery;

/**
 * Finishes a released drag of the gallery in steps of the swipe threshold, one step each 10 ms.
 * Message 0 slides on to the next picture, 1 back to the previous one; 2 and 3 snap a short drag
 * (to the right, to the left) back to the current picture. When a slide lands, the index moves,
 * the pictures around it are loaded, the thumbnail strip follows and onChange fires.
 */
public final class GalleryHandler extends Handler {
	public static final int MSG_NEXT = 0;
	public static final int MSG_PREV = 1;
	public static final int MSG_RESTORE_RIGHT = 2;
	public static final int MSG_RESTORE_LEFT = 3;

	private static final long STEP_DELAY = 10;

	private MOMLUIBaseGallery gallery;

	public GalleryHandler(MOMLUIBaseGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message msg) {
		int width = gallery.getWidth();
		int offset = MOMLUIBaseGallery.getOffset(gallery);
		int step = Math.max(MOMLUIBaseGallery.getSwipeThreshold(gallery), 20);
		int index = MOMLUIBaseGallery.getIndexValue(gallery);
		Drawable[] images = MOMLUIBaseGallery.getDrawables(gallery);
		int count = images != null ? images.length : 0;

		switch (msg.what) {
		case MSG_NEXT:
			if (index + 1 >= count) {
				sendEmptyMessage(MSG_RESTORE_LEFT);
				return;
			}
			offset -= step;
			if (offset <= -width) {
				land(index + 1);
				return;
			}
			break;
		case MSG_PREV:
			if (index - 1 < 0) {
				sendEmptyMessage(MSG_RESTORE_RIGHT);
				return;
			}
			offset += step;
			if (offset >= width) {
				land(index - 1);
				return;
			}
			break;
		case MSG_RESTORE_RIGHT:
			offset -= step;
			if (offset <= 0) {
				land(index);
				return;
			}
			break;
		case MSG_RESTORE_LEFT:
			offset += step;
			if (offset >= 0) {
				land(index);
				return;
			}
			break;
		default:
			super.handleMessage(msg);
			return;
		}
		MOMLUIBaseGallery.setOffset(gallery, offset);
		gallery.invalidate();
		sendEmptyMessageDelayed(msg.what, STEP_DELAY);
	}

	private void land(int newIndex) {
		int oldIndex = MOMLUIBaseGallery.getIndexValue(gallery);
		MOMLUIBaseGallery.setOffset(gallery, 0);
		MOMLUIBaseGallery.setIndexValue(gallery, newIndex);
		MOMLUIBaseGallery.resetSwipeThreshold(gallery);
		MOMLUIBaseGallery.enableFlicking(gallery);
		gallery.invalidate();
		if (newIndex == oldIndex) return;

		MOMLUIGallery owner = MOMLUIBaseGallery.getGallery(gallery);
		if (owner != null) {
			MOMLUIGallery.setIndex2(owner, newIndex);
			MOMLUIGallery.loadImages(owner, newIndex, gallery.getWidth(), gallery.getHeight());
			owner.fireEvent("onChange");
		}
		MOMLUIBaseGallery.scrollToIndex(gallery, newIndex);
	}
}
