package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * One image load: which file, for which view cache and image name, at what size and display
 * state. resPath is the path the file is actually read from (see ResourceManager.calculateResPath).
 */
public final class ImageTaskItem {
	private final MOMLContext context;
	private final ImageCache cache;
	private final String filePath;
	private final String imgName;
	private final int width;
	private final int height;
	private final ImageRequestParams params;
	private String resPath;
	private volatile boolean cancelled;

	public ImageTaskItem(MOMLContext context, ImageCache cache, String filePath, String imgName, int width, int height,
			ImageRequestParams params) {
		this.context = context;
		this.cache = cache;
		this.filePath = filePath;
		this.imgName = imgName;
		this.width = width;
		this.height = height;
		this.params = params;
		this.resPath = filePath;
	}

	public MOMLContext getContext() {
		return context;
	}

	public ImageCache getCache() {
		return cache;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getImgName() {
		return imgName;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ImageRequestParams getParams() {
		return params;
	}

	public String getResPath() {
		return resPath;
	}

	public void setResPath(String resPath) {
		this.resPath = resPath == null ? filePath : resPath;
	}

	/**
	 * A cancelled task delivers no bitmap.
	 */
	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
