package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * The images of one view, by image name ("defaultImg", "0", "mapview_3" ...). show asks the
 * shared ImageManager for a file at a size; the bitmap arrives through the view's
 * ImageLoadCallback, on the UI thread. update marks a shown image hidden or shown again (hidden
 * images may be moved out of memory), clear drops one image and recycle all of them.
 */
public final class ImageCache {
	private ImageLoadCallback callback;
	private ImageHolder holder;
	private Handler handler;
	/** image name -> file path */
	private final HashMap names = new HashMap();
	/** file path -> path the file is read from (the holder's view key) */
	private final HashMap resPaths = new HashMap();

	public ImageCache setCallback(ImageLoadCallback callback) {
		this.callback = callback;
		return this;
	}

	public ImageLoadCallback getCallback() {
		return callback;
	}

	/**
	 * The holder that took the latest request.
	 */
	public void setHolder(ImageHolder holder) {
		this.holder = holder;
	}

	public ImageHolder getHolder() {
		return holder;
	}

	/**
	 * Handler of the UI thread, where bitmaps are handed over.
	 */
	public synchronized Handler getHandler() {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	/**
	 * Shows the file at path as image imgName, sized width x height; state is "SHOW" or "HIDE".
	 */
	public void show(MOMLContext context, String path, String imgName, int width, int height, String state) {
		if (path == null || imgName == null) return;
		String old;
		synchronized (names) {
			old = (String) names.get(imgName);
		}
		if (old != null && !old.equals(path)) clear(imgName);
		synchronized (names) {
			names.put(imgName, path);
		}
		ImageTaskItem task = new ImageTaskItem(context, this, path, imgName, width, height,
				new ImageRequestParams(state, width, height));
		ImageManager.getInstance().loadImage(task);
		synchronized (names) {
			resPaths.put(path, task.getResPath());
		}
	}

	public void loadImage(MOMLContext context, String path, String imgName, int width, int height, String state) {
		show(context, path, imgName, width, height, state);
	}

	public void requestImage(MOMLContext context, String path, String imgName, int width, int height, String state) {
		show(context, path, imgName, width, height, state);
	}

	/**
	 * Changes the state ("SHOW" or "HIDE") of the image at path.
	 */
	public void update(String path, String imgName, String state) {
		if (path == null || callback == null) return;
		String viewKey;
		synchronized (names) {
			viewKey = (String) resPaths.get(path);
		}
		ImageManager.getInstance().addRequest(callback, path, viewKey == null ? path : viewKey, new ImageRequestParams(state));
	}

	/**
	 * Drops image imgName; its file is released when no other image name of this view uses it.
	 */
	public void clear(String imgName) {
		String path;
		boolean stillUsed = false;
		String viewKey;
		synchronized (names) {
			path = (String) names.remove(imgName);
			if (path == null) return;
			stillUsed = names.containsValue(path);
			viewKey = (String) resPaths.get(path);
			if (!stillUsed) resPaths.remove(path);
		}
		if (!stillUsed && callback != null) {
			ImageManager.getInstance().cancelTask(callback, viewKey == null ? path : viewKey);
			ImageManager.getInstance().removeRequestFromEntry(path, callback, viewKey == null ? path : viewKey);
		}
	}

	/**
	 * Drops every image of this view.
	 */
	public void recycle() {
		synchronized (names) {
			names.clear();
			resPaths.clear();
		}
		if (callback != null) {
			ImageManager.getInstance().cancelAllTasks(callback);
			ImageManager.getInstance().removeRequestFromAll(callback);
		}
	}

	/**
	 * Gives bitmap to every image name that shows path; null clears them.
	 */
	void deliver(Bitmap bitmap, String path) {
		if (callback == null || path == null) return;
		ArrayList targets = new ArrayList();
		synchronized (names) {
			Iterator it = names.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				if (path.equals(e.getValue())) targets.add(e.getKey());
			}
		}
		for (int i = 0; i < targets.size(); i++) {
			callback.onImageLoaded((String) targets.get(i), bitmap, path);
		}
	}
}
