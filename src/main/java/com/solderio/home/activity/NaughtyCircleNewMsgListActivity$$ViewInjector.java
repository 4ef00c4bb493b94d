/*
 * Binds the new-message list screen to its views. inject looks up the pull-to-refresh list into
 * mListView and wires a debounced click on the back view to back(View); reset clears only
 * mListView.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NaughtyCircleNewMsgListActivity$$ViewInjector<T extends com.solderio.home.activity.NaughtyCircleNewMsgListActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.listView_msg, "field 'mListView'");
		target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView_msg, "field 'mListView'");
		// The back view gets only a click handler and is not kept in a field, so reset has nothing
		// to clear for it.
		view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.back(v);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.mListView = null;
	}
}
