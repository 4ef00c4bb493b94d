package org.fenmevex.moml.core.framework;

/**
 * Runs an image load on the handler of the task's cache (the UI thread).
 */
final class LoadRunnable implements Runnable {
	private ImageTaskItem task;

	public Runnable setup(ImageTaskItem task) {
		this.task = task;
		return this;
	}

	@Override
	public void run() {
		if (task != null && !task.isCancelled()) {
			ImageManager.getInstance().loadImage(task);
		}
	}
}
