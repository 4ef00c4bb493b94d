/*
 * Binds the failure-list dialog's RecyclerView and routes clicks on tv_close to close(). inject
 * requires both ids to be present, and reset nulls only rv_fail because the click listener is not
 * stored in a field.
 */
package com.solderio.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ExplorationFailListFragment$$ViewInjector<T extends com.solderio.home.fragment.ExplorationFailListFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_fail, "field 'rv_fail'");
		target.rv_fail = finder.castView(view, R.id.rv_fail, "field 'rv_fail'");
		view = finder.findRequiredView(source, R.id.tv_close, "method 'close'");
		// The debouncing listener drops taps that follow too closely, so close() is not run
		// repeatedly by one burst.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.close();
				}
			});
	}

	@Override public void reset(T target) {
		target.rv_fail = null;
	}
}
