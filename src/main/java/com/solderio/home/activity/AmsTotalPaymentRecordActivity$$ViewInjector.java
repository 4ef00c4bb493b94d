/*
 * Binds the search box, its clear button and the payment list into the activity's public fields by
 * view id, and makes tv_back call back() through a debouncing click listener. The finder's
 * required lookup fails when a view is missing. reset nulls the three field references but leaves
 * the click listener attached to tv_back.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AmsTotalPaymentRecordActivity$$ViewInjector<T extends AmsTotalPaymentRecordActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
		// The listeners for the clear button are set by the activity itself, not here.
		target.bt_search_close = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_search_close, "field 'bt_search_close'"), R.id.bt_search_close, "field 'bt_search_close'");
		target.rv_payment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_payment, "field 'rv_payment'"), R.id.rv_payment, "field 'rv_payment'");
		View view;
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
		target.et_search = null;
		target.bt_search_close = null;
		target.rv_payment = null;
	}
}
