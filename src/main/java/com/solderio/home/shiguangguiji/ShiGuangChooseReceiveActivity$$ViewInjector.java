/*
 * Binds the activity's view fields to views found by resource id and routes clicks on the left
 * title-bar icon and the right title-bar text to its onViewClicked method. reset later clears
 * those fields. inject has to run after the activity's layout is set, because findRequiredView
 * fails when a required id is missing from the view tree. Both click listeners are ButterKnife
 * debouncing listeners, which drop repeated taps that arrive before the first one is handled.
 */
package com.solderio.home.shiguangguiji;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ShiGuangChooseReceiveActivity$$ViewInjector<T extends ShiGuangChooseReceiveActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_type_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
    target.cb_all = finder.castView((View) finder.findRequiredView(source, R.id.cb_all, "field 'cb_all'"), R.id.cb_all, "field 'cb_all'");
    target.ll_leader = finder.castView((View) finder.findRequiredView(source, R.id.ll_leader, "field 'll_leader'"), R.id.ll_leader, "field 'll_leader'");
    target.cb_all_class = finder.castView((View) finder.findRequiredView(source, R.id.cb_all_class, "field 'cb_all_class'"), R.id.cb_all_class, "field 'cb_all_class'");
    target.rv_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    target.titlebarLeftTv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv'"), R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The view is kept in a local so that the same lookup can fill the field and also receive the
    // click listener.
    View view = (View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv' and method 'onViewClicked'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // This forwards the tapped view unchanged, and onViewClicked tells the two title-bar views
      // apart by their id.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarNameTv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarRightIv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    // The local is reused for the second clickable view, and it goes through the same
    // cast-then-listen steps as the left icon.
    view = (View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the ten fields bound in inject so the activity no longer refers to them. The
   * click listeners set in inject are not removed here.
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
