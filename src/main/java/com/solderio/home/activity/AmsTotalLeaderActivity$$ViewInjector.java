/*
 * Binds the leader screen's date text and leader list into the activity's public fields by view
 * id, and makes the tv_back view call back() through a debouncing click listener. The finder's
 * required lookup fails if a view is absent.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AmsTotalLeaderActivity$$ViewInjector<T extends AmsTotalLeaderActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
		target.rv_leader = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_leader, "field 'rv_leader'"), R.id.rv_leader, "field 'rv_leader'");
		View view;
		// The click binding is not undone in reset, which clears only the two field references.
		view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.tv_date = null;
		target.rv_leader = null;
	}
}
