package org.fenmevex.moml.core.framework;

import java.util.Iterator;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.datasource.DataSourceManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Evaluates every data source expression and stores the results, then posts LoaderFinishTask. The
 * fields are package-visible because LoaderFinishTask reads them.
 */
public final class DataSourceLoader implements Runnable {
	MOMLUIContainer			container;
	DataSourceManager	manager;

	public DataSourceLoader(DataSourceManager manager) {
		this.manager = manager;
	}

	public final Runnable withContainer(MOMLUIContainer container) {
		this.container = container;
		return this;
	}

	@Override
	public final void run() {
		final Iterator<DataSourceItem> list = manager.dataSources.iterator();
		// One CallContext is shared by all items, so every expression is evaluated against the
		// same container.
		final CallContext context = new CallContext(container);
		while (list.hasNext()) {
			final DataSourceItem dsItem = list.next();
			final ExpressionEvaluator er = new ExpressionEvaluator(DataSourceManager.getContext(manager), context);
			final String result = er.evaluate(dsItem.expression, dsItem.type);

			DataSourceManager.setDataValue(manager, DataSourceManager.getContext(manager).getId(), DataSourceManager.getContext(manager), manager.managerId, dsItem.name, result);
		}

		// Posted only after all items are stored, so the listener sees the complete set.
		DataSourceManager.getContext(manager).mainUIHandler.post(new LoaderFinishTask(this));
	}
}
