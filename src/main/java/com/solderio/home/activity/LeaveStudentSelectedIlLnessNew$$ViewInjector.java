/*
 * Binds the sick-leave symptom screen's list, submit button and back button to the activity's
 * fields, and connects the two buttons to their handlers. inject runs against the inflated layout,
 * and reset clears the same three fields.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class LeaveStudentSelectedIlLnessNew$$ViewInjector<T extends com.solderio.home.activity.LeaveStudentSelectedIlLnessNew>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from source, and the quoted text names the
		// field in that error.
		view = (View) finder.findRequiredView(source, R.id.rv_ill,
				"field 'c_RecyclerView'");
		target.c_RecyclerView = (RecyclerView) finder.castView(view, R.id.rv_ill,
				"field 'c_RecyclerView'");
		view = (View) finder.findRequiredView(source, R.id.submit,
				"field 'mSubmit' and method 'onSubmit'");
		target.mSubmit = (TextView) finder.castView(view, R.id.submit,
				"field 'mSubmit'");
		// The debouncing listener drops clicks that arrive while an earlier click is still being
		// debounced, so a quick double tap calls onSubmit once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmit();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_back,
				"field 'tvBack' and method 'onBack'");
		target.tvBack = (TextView) finder.castView(view, R.id.tv_back,
				"field 'tvBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBack(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.c_RecyclerView = null;
		target.mSubmit = null;
		target.tvBack = null;
	}
}
