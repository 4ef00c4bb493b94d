/*
 * Binds the activity's six view fields to their layout ids and wires two click handlers. A tap on
 * the close view calls back(), and a tap on the complete view calls complete(). inject must run
 * before the activity touches those fields. reset clears only the six fields and leaves the
 * listeners attached to the views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyTreasureChooseReceiveActivity$$ViewInjector<T extends BabyTreasureChooseReceiveActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast to the field's declared type. The quoted string only
    // labels the field or method in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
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
    view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on close does not call
    // back() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.complete();
        }
      });
  }

  /**
   * Only the view fields are released here; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mTitleViewT = null;
    target.tv_type_name = null;
    target.cb_all = null;
    target.ll_leader = null;
    target.cb_all_class = null;
    target.rv_list = null;
  }
}
