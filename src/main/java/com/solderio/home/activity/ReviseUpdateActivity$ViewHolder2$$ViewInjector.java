/*
 * Binds an illness row's radio button and checkbox from an inflated item view onto a ViewHolder2,
 * and clears both in reset.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ReviseUpdateActivity$ViewHolder2$$ViewInjector<T extends ReviseUpdateActivity.ViewHolder2> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups fail with the given description if the item layout lacks the id.
        view = finder.findRequiredView(source, R.id.rb_radio, "field 'radio'");
        target.radio = finder.castView(view, R.id.rb_radio, "field 'radio'");
        view = finder.findRequiredView(source, R.id.cb_check, "field 'check'");
        target.check = finder.castView(view, R.id.cb_check, "field 'check'");
  }

  @Override public void reset(T target) {
    target.radio = null;
    target.check = null;
  }
}
