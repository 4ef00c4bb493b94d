/*
 * Connects the account-binding screen's views and click handlers. inject finds each required view
 * by id in the source, casts it into the target's name, phone, title and tip fields, and wires
 * debouncing listeners that pass the clicked view to back(View) and nextStep(View). reset nulls
 * only the four fields and leaves the listeners in place.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BangDingOneActivity$$ViewInjector<T extends com.solderio.home.activity.BangDingOneActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTrueNameText'");
		target.mTrueNameText = finder.castView(view, R.id.tv_name, "field 'mTrueNameText'");
		view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'mUserPhoneText'");
		target.mUserPhoneText = finder.castView(view, R.id.tv_phonenumber, "field 'mUserPhoneText'");
		view = finder.findRequiredView(source, R.id.textView_title, "field 'textView_title'");
		target.textView_title = finder.castView(view, R.id.textView_title, "field 'textView_title'");
		view = finder.findRequiredView(source, R.id.kaoqin_guanlian_tip_tv, "field 'kaoqin_guanlian_tip_tv'");
		target.kaoqin_guanlian_tip_tv = finder.castView(view, R.id.kaoqin_guanlian_tip_tv, "field 'kaoqin_guanlian_tip_tv'");
		// The description string names the handler method in the error raised when this id is
		// missing from the layout.
		view = finder.findRequiredView(source, R.id.textView_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ensure, "method 'nextStep'");
		// The debounce keeps a quick double tap from calling nextStep twice and sending two
		// verification requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.nextStep(p0);
			}
		});
	}

	/**
	 * Only the four field references are cleared here.
	 */
	@Override public void reset(T target) {
		target.mTrueNameText = null;
		target.mUserPhoneText = null;
		target.textView_title = null;
		target.kaoqin_guanlian_tip_tv = null;
	}
}
