/*
 * Binds the comment screen's views from its layout and routes their clicks and check changes to
 * the activity's methods. inject looks up each required view by id through the finder, casts it
 * into the matching public field, and gives interactive views a listener that calls publish, back
 * or onCheckedChanged. The description strings are what the finder reports if a view is missing or
 * has the wrong type.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ExplorationCommentActivity$$ViewInjector<T extends ExplorationCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one lookup feeds both the field and the click listener, so it is kept in the reused
    // view variable.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    // The debouncing listener ignores a repeat click that lands before the previous one is done,
    // so a double tap does not publish twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.publish(p0);
        }
      });
    target.tv_empty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'"), R.id.tv_empty, "field 'tv_empty'");
    target.sv_root = finder.castView(finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'"), R.id.sv_root, "field 'sv_root'");
    view = finder.findRequiredView(source, R.id.cb_class_name, "field 'cb_class_name' and method 'onCheckedChanged'");
    target.cb_class_name = finder.castView(view, R.id.cb_class_name, "field 'cb_class_name'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    target.rv_list = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    target.et_content = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
    // tv_back gets no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_publish = null;
    target.tv_empty = null;
    target.sv_root = null;
    target.cb_class_name = null;
    target.rv_list = null;
    target.et_content = null;
  }
}
