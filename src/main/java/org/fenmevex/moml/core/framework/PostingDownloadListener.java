package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.DownLoadNativeListener;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Forwards download completion through the main UI handler, so the wrapped listener runs on that
 * handler's thread.
 */
public final class PostingDownloadListener implements DownLoadNativeListener {
	private final MOMLContext				context;
	private final DownLoadNativeListener	listener;

	public PostingDownloadListener(final MOMLContext context, final DownLoadNativeListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void downloadedDataSourcesNative(final MOMLUIContainer page, final DataSourceManager manager) {
		// A new notifier is made per call, so the arguments of overlapping calls are kept apart.
		context.mainUIHandler.post(new DownloadNotifier(listener).withArguments(page, manager));
	}
}
