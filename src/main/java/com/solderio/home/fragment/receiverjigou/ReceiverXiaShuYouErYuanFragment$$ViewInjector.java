/*
 * Binds the fragment's four views from the inflated layout and sends the two tab labels' clicks to
 * leftClick and rightClick. reset nulls those fields again.
 */
package com.solderio.home.fragment.receiverjigou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverXiaShuYouErYuanFragment$$ViewInjector<T extends ReceiverXiaShuYouErYuanFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.item_2_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.item_2_ll, "field 'item_2_ll'"), R.id.item_2_ll, "field 'item_2_ll'");
    View view;
    // One lookup both fills the field and gets the click listener. findRequiredView throws with
    // the given description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.audit_left_tv, "field 'audit_left_tv' and method 'leftClick'");
    target.audit_left_tv = (TextView) finder.castView(view, R.id.audit_left_tv, "field 'audit_left_tv'");
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap calls
    // leftClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.leftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.audit_right_tv, "field 'audit_right_tv' and method 'rightClick'");
    target.audit_right_tv = (TextView) finder.castView(view, R.id.audit_right_tv, "field 'audit_right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rightClick();
        }
      });
    target.approval_people_pull = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'"), R.id.approval_people_pull, "field 'approval_people_pull'");
  }

  /**
   * Only the field references are cleared here. The listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.item_2_ll = null;
    target.audit_left_tv = null;
    target.audit_right_tv = null;
    target.approval_people_pull = null;
  }
}
