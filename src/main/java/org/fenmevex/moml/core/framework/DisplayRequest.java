package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;

/**
 * What one view cache asks of one image: the views (by key) that show it, each with its size
 * and state. The request shows the image while any of its views does.
 */
public final class DisplayRequest {
	private final ImageCache cache;
	private final HashMap sizes = new HashMap();
	private final HashMap params = new HashMap();
	private final boolean[] states = new boolean[ShowState.USING_MAX.ordinal()];

	public DisplayRequest(ImageCache cache, String viewKey, int[] size, ImageRequestParams p) {
		this.cache = cache;
		putView(viewKey, size, p);
	}

	public synchronized void putView(String viewKey, int[] size, ImageRequestParams p) {
		sizes.put(viewKey, size);
		params.put(viewKey, p);
	}

	public synchronized boolean hasView(String viewKey) {
		return sizes.containsKey(viewKey);
	}

	public synchronized void removeView(String viewKey) {
		sizes.remove(viewKey);
		params.remove(viewKey);
	}

	public synchronized int getViewCount() {
		return sizes.size();
	}

	/**
	 * The largest width and height any view needs.
	 */
	public synchronized int[] getSize() {
		int[] max = new int[2];
		Iterator it = sizes.values().iterator();
		while (it.hasNext()) {
			int[] s = (int[]) it.next();
			if (s[0] > max[0]) max[0] = s[0];
			if (s[1] > max[1]) max[1] = s[1];
		}
		return max;
	}

	/**
	 * Indexed by ShowState ordinal; CUR_SHOW when any view shows the image, CUR_HIDE when views
	 * exist but none shows it, PAST_* as before the last refresh.
	 */
	public synchronized boolean[] getStates() {
		return states.clone();
	}

	/**
	 * Sets a view's state; true when the request's own state changed.
	 */
	public synchronized boolean updateState(String viewKey, ImageRequestParams p) {
		if (p != null && sizes.containsKey(viewKey)) params.put(viewKey, p);
		return refresh();
	}

	/**
	 * Recomputes the states from the views; true when they changed.
	 */
	public synchronized boolean refresh() {
		boolean show = false;
		boolean any = !params.isEmpty();
		Iterator it = params.values().iterator();
		while (it.hasNext()) {
			ImageRequestParams p = (ImageRequestParams) it.next();
			if (p == null || p.isShow()) show = true;
		}
		boolean oldShow = states[ShowState.CUR_SHOW.ordinal()];
		boolean oldHide = states[ShowState.CUR_HIDE.ordinal()];
		states[ShowState.PAST_SHOW.ordinal()] = oldShow;
		states[ShowState.PAST_HIDE.ordinal()] = oldHide;
		states[ShowState.CUR_SHOW.ordinal()] = show;
		states[ShowState.CUR_HIDE.ordinal()] = any && !show;
		return oldShow != show || oldHide != states[ShowState.CUR_HIDE.ordinal()];
	}

	/**
	 * Gives the bitmap (or null to clear) to the cache for every image name showing path.
	 */
	public void applyBitmap(Bitmap bitmap, String path) {
		cache.deliver(bitmap, path);
	}
}
