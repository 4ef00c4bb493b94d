/*
 * Binds ChooseStudentReceiveActivity's views through ButterKnife's Injector interface. inject
 * looks up each view by id in source, casts it to the field's type and assigns it straight to the
 * target's fields, so those fields must not be private. Each lookup uses findRequiredView, so the
 * layout must already be inflated and contain every id, or the lookup fails. reset clears the same
 * fields so the views can be released.
 */
package com.solderio.home.contactgroup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ChooseStudentReceiveActivity$$ViewInjector<T extends ChooseStudentReceiveActivity> implements ButterKnife.Injector<T> {
  /**
   * The two title-bar TextViews also get click listeners, and both listeners call the same
   * onViewClicked method, which tells the views apart by id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cb_all'");
    target.cb_all = finder.castView(view, R.id.cb_all, "field 'cb_all'");
    view = finder.findRequiredView(source, R.id.ll_leader, "field 'll_leader'");
    target.ll_leader = finder.castView(view, R.id.ll_leader, "field 'll_leader'");
    view = finder.findRequiredView(source, R.id.cb_all_class, "field 'cb_all_class'");
    target.cb_all_class = finder.castView(view, R.id.cb_all_class, "field 'cb_all_class'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Nulls exactly the fields set in inject; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.tv_type_name = null;
    target.cb_all = null;
    target.ll_leader = null;
    target.cb_all_class = null;
    target.rv_list = null;
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
  }
}
