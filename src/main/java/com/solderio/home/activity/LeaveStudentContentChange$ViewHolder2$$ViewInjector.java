/*
 * Fills the radio button and checkbox fields of a list-row holder from a row view, and clears both
 * fields again in `reset`.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

@SuppressWarnings("ALL")
public class LeaveStudentContentChange$ViewHolder2$$ViewInjector<T extends com.solderio.home.activity.LeaveStudentContentChange.ViewHolder2> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rb_radio, "field 'radio'");
		target.radio = finder.castView(view, R.id.rb_radio, "field 'radio'");
		view = finder.findRequiredView(source, R.id.cb_check, "field 'check'");
		target.check = finder.castView(view, R.id.cb_check, "field 'check'");
	}

	/**
	 * Only the two holder fields are cleared. The row view itself is untouched.
	 */
	@Override public void reset(T target) {
		target.radio = null;
		target.check = null;
	}
}
