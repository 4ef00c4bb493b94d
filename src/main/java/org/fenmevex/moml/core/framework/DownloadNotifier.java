package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.DownLoadNativeListener;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Carries one container/manager pair to the listener. Calling withArguments again before run would
 * deliver the later pair.
 */
final class DownloadNotifier implements Runnable {

	private final DownLoadNativeListener	listener;
	private MOMLUIContainer						container;
	private DataSourceManager				manager;

	DownloadNotifier(DownLoadNativeListener listener) {
		this.listener = listener;
	}

	public final Runnable withArguments(MOMLUIContainer container, DataSourceManager manager) {
		this.container = container;
		this.manager = manager;
		return this;
	}

	@Override
	public final void run() {
		listener.downloadedDataSourcesNative(container, manager);
	}
}
