package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;

final class LoaderFinishTask implements Runnable {
	private DataSourceLoader	loader;

	LoaderFinishTask(DataSourceLoader loader) {
		this.loader = loader;
	}

	/**
	 * The listener is notified before the "dataSource" lock screen is hidden.
	 */
	public void run() {
		loader.manager.downloadListener.downloadedDataSourcesNative(loader.container, loader.manager);
		DataSourceManager.getContext(loader.manager).getApplicationInfo().hideProgressLockScreen("dataSource");
	}
}
