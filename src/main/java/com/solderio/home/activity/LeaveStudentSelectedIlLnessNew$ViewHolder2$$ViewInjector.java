/*
 * Looks up the radio and check views inside one inflated row and stores them on the row holder,
 * and reset nulls both fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class LeaveStudentSelectedIlLnessNew$ViewHolder2$$ViewInjector<T extends com.solderio.home.activity.LeaveStudentSelectedIlLnessNew.ViewHolder2>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.rb_radio,
				"field 'radio'");
		target.radio = (RadioButton) finder.castView(view, R.id.rb_radio, "field 'radio'");
		// Both views are required, so a row layout lacking either id fails at inject time instead
		// of leaving a null field.
		view = (View) finder.findRequiredView(source, R.id.cb_check,
				"field 'check'");
		target.check = (CheckBox) finder.castView(view, R.id.cb_check, "field 'check'");
	}

	@Override
	public void reset(T target) {
		target.radio = null;
		target.check = null;
	}
}
