/*
 * Binds the Login layout's radio group, its two radio buttons, the sliding indicator image and the
 * login pager to Login's public fields. inject requires every id and casts each view to its
 * field's type, and reset sets all five back to null. No click listeners are attached here,
 * because Login wires its own in onCreate.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class Login$$ViewInjector<T extends Login> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Login may load either of two layouts before injecting, so both must contain all five ids or
    // this required lookup fails.
    target.rg_login = finder.castView(finder.<View>findRequiredView(source, R.id.rg_login, "field 'rg_login'"), R.id.rg_login, "field 'rg_login'");
    target.rb_user = finder.castView(finder.<View>findRequiredView(source, R.id.rb_user, "field 'rb_user'"), R.id.rb_user, "field 'rb_user'");
    target.rb_mobile = finder.castView(finder.<View>findRequiredView(source, R.id.rb_mobile, "field 'rb_mobile'"), R.id.rb_mobile, "field 'rb_mobile'");
    target.iv_category_selector = finder.castView(finder.<View>findRequiredView(source, R.id.iv_category_selector, "field 'iv_category_selector'"), R.id.iv_category_selector, "field 'iv_category_selector'");
    target.vp_login = finder.castView(finder.<View>findRequiredView(source, R.id.vp_login, "field 'vp_login'"), R.id.vp_login, "field 'vp_login'");
  }

  /**
   * Drops the activity's references to its views; the views themselves are not changed.
   */
  @Override public void reset(T target) {
    target.rg_login = null;
    target.rb_user = null;
    target.rb_mobile = null;
    target.iv_category_selector = null;
    target.vp_login = null;
  }
}
