/*
 * Binds one grid row for ViewHolder2: rb_radio goes into radio and cb_check into check, both
 * required and type-checked. reset nulls both fields.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class RevisedRequestFragment$ViewHolder2$$ViewInjector<T extends RevisedRequestFragment.ViewHolder2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.radio = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_radio, "field 'radio'"), R.id.rb_radio, "field 'radio'");
    target.check = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.cb_check, "field 'check'"), R.id.cb_check, "field 'check'");
  }

  @Override public void reset(T target) {
    target.radio = null;
    target.check = null;
  }
}
