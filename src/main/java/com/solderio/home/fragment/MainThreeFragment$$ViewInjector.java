/*
 * Binds MainThreeFragment's list, title bar and pen icon from the inflated view. Each id is looked
 * up as required, cast, and stored in the target's field, and a tap on the pen calls
 * target.publish. reset sets the three fields back to null.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class MainThreeFragment$$ViewInjector<T extends MainThreeFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.listView_info, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.listView_info, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.rl_title, "field 'mTitleLayout'");
		target.mTitleLayout = finder.castView(view, R.id.rl_title, "field 'mTitleLayout'");
		view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'publish'");
		target.iv_pen = finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
		// DebouncingOnClickListener drops a tap that comes right after an earlier one, so a quick
		// double tap does not start publish twice.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.publish(v);
				}
			});
	}

	@Override public void reset(T target) {
		target.mListView = null;
		target.mTitleLayout = null;
		target.iv_pen = null;
	}
}
