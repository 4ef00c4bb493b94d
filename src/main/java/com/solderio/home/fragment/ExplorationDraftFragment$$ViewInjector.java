/*
 * Binds ExplorationDraftFragment's swipe-refresh layout and list view from its inflated layout,
 * and unbinds them later. inject looks up each id, casts the view to the field's declared type and
 * assigns it, and reset sets both fields back to null.
 */
package com.solderio.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ExplorationDraftFragment$$ViewInjector<T extends com.solderio.home.fragment.ExplorationDraftFragment> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails, quoting the field name, when an id is absent from source.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sl_exploration, "field 'sl_exploration'");
		target.sl_exploration = finder.castView(view, R.id.sl_exploration, "field 'sl_exploration'");
		view = finder.findRequiredView(source, R.id.rv_exploration, "field 'rv_exploration'");
		target.rv_exploration = finder.castView(view, R.id.rv_exploration, "field 'rv_exploration'");
	}

	@Override public void reset(T target) {
		target.sl_exploration = null;
		target.rv_exploration = null;
	}
}
