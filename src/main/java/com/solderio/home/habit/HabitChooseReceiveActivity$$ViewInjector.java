/*
 * Binds the views of the receiver-choosing screen into its activity's fields and wires click
 * handling, for ButterKnife to run when the activity injects itself. inject finds each id in the
 * source layout, casts it to the field's type and stores it on the target. The two title-bar text
 * views also get a click listener that forwards to the activity's onViewClicked, which switches on
 * the view id. reset undoes the field half of that work.
 */
package com.solderio.home.habit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitChooseReceiveActivity$$ViewInjector<T extends HabitChooseReceiveActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing view or a wrong view type stops injection. The quoted
   * text names the field, and the method where there is one, that ButterKnife reports for that
   * error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // on, so the target's switch sees which id was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.titlebarLeftIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarNameTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarRightIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.tv_type_name = finder.castView(finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
    target.cb_all = finder.castView(finder.findRequiredView(source, R.id.cb_all, "field 'cb_all'"), R.id.cb_all, "field 'cb_all'");
    target.ll_leader = finder.castView(finder.findRequiredView(source, R.id.ll_leader, "field 'll_leader'"), R.id.ll_leader, "field 'll_leader'");
    target.cb_all_class = finder.castView(finder.findRequiredView(source, R.id.cb_all_class, "field 'cb_all_class'"), R.id.cb_all_class, "field 'cb_all_class'");
    target.rv_list = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
  }

  /**
   * Sets every bound field back to null, releasing the views. The click listeners set in inject
   * stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.tv_type_name = null;
    target.cb_all = null;
    target.ll_leader = null;
    target.cb_all_class = null;
    target.rv_list = null;
  }
}
