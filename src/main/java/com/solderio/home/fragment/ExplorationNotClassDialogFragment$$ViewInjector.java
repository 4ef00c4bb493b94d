/*
 * Routes clicks on the dialog's tv_yes view to yes(); no view fields are bound, so reset has
 * nothing to clear.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ExplorationNotClassDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.ExplorationNotClassDialogFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_yes, "method 'yes'");
		// The debouncing listener drops taps that follow too closely, so yes() is not run twice by
		// one burst.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.yes();
				}
			});
	}

	@Override public void reset(T target) {
	}
}
