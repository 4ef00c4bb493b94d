/*
 * Binds SignCheckListActivity's refresh layout and list view into the target's public fields, and
 * makes the back view call back() through a debouncing listener. reset nulls those two fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SignCheckListActivity$$ViewInjector<T extends com.solderio.home.activity.SignCheckListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_sign, "field 'sl_sign'");
    target.sl_sign = finder.castView(view, R.id.sl_sign, "field 'sl_sign'");
    view = finder.findRequiredView(source, R.id.rv_sign_list, "field 'rv_sign_list'");
    target.rv_sign_list = finder.castView(view, R.id.rv_sign_list, "field 'rv_sign_list'");
    // tv_back gets only a click listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.sl_sign = null;
    target.rv_sign_list = null;
  }
}
