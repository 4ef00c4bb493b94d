/*
 * Binds ExplorationFragment's swipe-refresh layout, list view and status radio group from its
 * layout, and clears them on reset. Each id is required: findRequiredView fails, naming the field,
 * if the id is absent, and castView converts the view to the field's declared type.
 */
package com.solderio.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ExplorationFragment$$ViewInjector<T extends com.solderio.home.fragment.ExplorationFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sl_exploration, "field 'sl_exploration'");
		target.sl_exploration = finder.castView(view, R.id.sl_exploration, "field 'sl_exploration'");
		view = finder.findRequiredView(source, R.id.rv_exploration, "field 'rv_exploration'");
		target.rv_exploration = finder.castView(view, R.id.rv_exploration, "field 'rv_exploration'");
		view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
		target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
	}

	/**
	 * Only nulls the references; listeners the fragment set on these views stay attached to them.
	 */
	@Override public void reset(T target) {
		target.sl_exploration = null;
		target.rv_exploration = null;
		target.rg_exploration = null;
	}
}
