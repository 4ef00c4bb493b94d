/*
 * Binds the rb_radio and cb_check views of one inflated grid item to a LeaveStudent.ViewHolder's
 * radio and check fields, and reset clears both.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class LeaveStudent$ViewHolder$$ViewInjector<T extends com.solderio.home.activity.LeaveStudent.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the item view passed to ButterKnife.inject by the ViewHolder constructor; if the
   * item layout lacks either id, findRequiredView throws.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
