/*
 * Binds the detail screen's views to its public fields by resource id and wires two click
 * handlers, one calling toChange and one calling back. Each lookup goes through findRequiredView,
 * so a missing id fails during inject instead of leaving a null field. reset clears the six bound
 * fields, while the click listeners stay on their views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyAtNurseryDetailActivity$$ViewInjector<T extends BabyAtNurseryDetailActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.mPullToRefreshListView = finder.castView(
				(View)finder.findRequiredView(source, R.id.listView_replay,
						"field 'mPullToRefreshListView'"),
				R.id.listView_replay, "field 'mPullToRefreshListView'");
		target.mInputLayout = finder.castView(
				(View)finder.findRequiredView(source, R.id.rl_reply,
						"field 'mInputLayout'"),
				R.id.rl_reply, "field 'mInputLayout'");
		target.mTitleViewT = finder.castView(
				(View)finder.findRequiredView(source, R.id.textView1,
						"field 'mTitleViewT'"),
				R.id.textView1, "field 'mTitleViewT'");
		target.mListView = finder.castView(
				(View)finder.findRequiredView(source, R.id.lv_replay,
						"field 'mListView'"),
				R.id.lv_replay, "field 'mListView'");
		View view;
		view = (View)finder.findRequiredView(source, R.id.tv_change,
				"field 'tv_change' and method 'toChange'");
		target.tv_change = finder.castView(view,
				R.id.tv_change, "field 'tv_change'");

		// DebouncingOnClickListener forwards taps to doClick. The same tv_change view is both
		// stored in the field and given this listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View clickedView) {
				target.toChange();
			}
		});
		target.questionnaire_pull = finder.castView(
				(View)finder.findRequiredView(source, R.id.questionnaire_pull,
						"field 'questionnaire_pull'"),
				R.id.questionnaire_pull, "field 'questionnaire_pull'");
		view = (View)finder.findRequiredView(source, R.id.tv_back,
				"method 'back'");

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View clickedView) {
				target.back();
			}
		});
	}

	/**
	 * The back view is not stored in any field, so only these six fields are nulled here.
	 */
	@Override
	public void reset(T target) {
		target.mPullToRefreshListView = null;
		target.mInputLayout = null;
		target.mTitleViewT = null;
		target.mListView = null;
		target.tv_change = null;
		target.questionnaire_pull = null;
	}
}
