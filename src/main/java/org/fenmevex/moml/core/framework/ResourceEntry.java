package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

/**
 * One image file and the holders of its bitmap: a static image shares one holder, a real-time
 * (network) image gets one per load.
 */
public final class ResourceEntry {
	private final String path;
	private final boolean realTime;
	private final ArrayList holders = new ArrayList();

	public ResourceEntry(String path, boolean realTime) {
		this.path = path;
		this.realTime = realTime;
	}

	public String getPath() {
		return path;
	}

	public boolean isRealTime() {
		return realTime;
	}

	public synchronized void addHolder(ImageHolder holder) {
		holders.add(holder);
	}

	/**
	 * The first holder, or null.
	 */
	public synchronized ImageHolder getHolder() {
		return holders.isEmpty() ? null : (ImageHolder) holders.get(0);
	}

	public synchronized int getHolderCount() {
		return holders.size();
	}

	/**
	 * The holder that has a request of callback for the view key, or null.
	 */
	public synchronized ImageHolder findHolder(ImageLoadCallback callback, String viewKey) {
		for (int i = 0; i < holders.size(); i++) {
			ImageHolder h = (ImageHolder) holders.get(i);
			DisplayRequest r = h.getRequest(callback);
			if (r != null && r.hasView(viewKey)) return h;
		}
		return null;
	}

	/**
	 * Removes a view's request; holders left without requests are released and dropped.
	 */
	public synchronized void removeRequest(ImageLoadCallback callback, String viewKey) {
		for (int i = holders.size() - 1; i >= 0; i--) {
			ImageHolder h = (ImageHolder) holders.get(i);
			h.removeRequest(callback, viewKey);
			if (h.release()) holders.remove(i);
		}
	}

	public synchronized void removeRequests(ImageLoadCallback callback) {
		for (int i = holders.size() - 1; i >= 0; i--) {
			ImageHolder h = (ImageHolder) holders.get(i);
			h.cancelRequest(callback);
			if (h.release()) holders.remove(i);
		}
	}

	public synchronized void updateRequest(ImageLoadCallback callback, String viewKey, ImageRequestParams params) {
		for (int i = 0; i < holders.size(); i++) {
			((ImageHolder) holders.get(i)).updateRequest(callback, viewKey, params);
		}
	}
}
