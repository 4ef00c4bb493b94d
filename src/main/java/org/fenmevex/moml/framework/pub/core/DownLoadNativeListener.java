package org.fenmevex.moml.framework.pub.core;

import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Told when a loaded document's data sources are ready; manager is null when it has none.
 */
public interface DownLoadNativeListener {
	void downloadedDataSourcesNative(MOMLUIContainer container, DataSourceManager manager);
}
