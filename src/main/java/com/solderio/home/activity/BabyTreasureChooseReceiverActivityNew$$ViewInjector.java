/*
 * Connects the receiver-chooser screen's views and click handlers. inject looks up each required
 * view by id in the source, casts it into the matching public field of the target, and attaches
 * debouncing click listeners that call back() and complete() on the target. reset clears only the
 * three field references and leaves the listeners attached.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyTreasureChooseReceiverActivityNew$$ViewInjector<T extends com.solderio.home.activity.BabyTreasureChooseReceiverActivityNew> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field in the error that findRequiredView raises when
		// the id is not in the layout.
		view = finder.findRequiredView(source, R.id.listView_chooseReceiver, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.listView_chooseReceiver, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.tv_checkall, "field 'mSelectedAllView'");
		target.mSelectedAllView = finder.castView(view, R.id.tv_checkall, "field 'mSelectedAllView'");
		view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
		target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
		view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
		// The debouncing listener drops a click that comes right after another one, so a quick
		// double tap calls back() only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_complete, "method 'complete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.complete();
			}
		});
	}

	@Override public void reset(T target) {
		target.mListView = null;
		target.mSelectedAllView = null;
		target.mTitleViewT = null;
	}
}
