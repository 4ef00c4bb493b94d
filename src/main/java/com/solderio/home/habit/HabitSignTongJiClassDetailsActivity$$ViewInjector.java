/*
 * Binds each view field of HabitSignTongJiClassDetailsActivity to the view with the matching id,
 * found through the Finder in the source the caller passes. It also gives the two title-bar views
 * that carry a method binding a debounced click listener that forwards to the activity's
 * onViewClicked. inject fills the fields and reset clears them again.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitSignTongJiClassDetailsActivity$$ViewInjector<T extends com.solderio.home.habit.HabitSignTongJiClassDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once with an error naming the
   * field. That error message is the quoted description string. The view is then cast to the
   * field's declared type by castView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view is reused for each binding, so each lookup must be followed by its own
    // cast before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.sl_habit, "field 'sl_habit'");
    target.sl_habit = finder.castView(view, R.id.sl_habit, "field 'sl_habit'");
    view = finder.findRequiredView(source, R.id.rv_habit, "field 'rv_habit'");
    target.rv_habit = finder.castView(view, R.id.rv_habit, "field 'rv_habit'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
    view = finder.findRequiredView(source, R.id.tv_cishu, "field 'tv_cishu'");
    target.tv_cishu = finder.castView(view, R.id.tv_cishu, "field 'tv_cishu'");
    view = finder.findRequiredView(source, R.id.tv_ping_jun, "field 'tv_ping_jun'");
    target.tv_ping_jun = finder.castView(view, R.id.tv_ping_jun, "field 'tv_ping_jun'");
    view = finder.findRequiredView(source, R.id.iv_choose2, "field 'iv_choose2'");
    target.iv_choose2 = finder.castView(view, R.id.iv_choose2, "field 'iv_choose2'");
    view = finder.findRequiredView(source, R.id.iv_choose3, "field 'iv_choose3'");
    target.iv_choose3 = finder.castView(view, R.id.iv_choose3, "field 'iv_choose3'");
    view = finder.findRequiredView(source, R.id.layout_indicateline, "field 'layout_indicateline'");
    target.layout_indicateline = finder.castView(view, R.id.layout_indicateline, "field 'layout_indicateline'");
    // The description names both the field and the method because this view backs both. A missing
    // view is then reported against both bindings.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set. It clears
    // that flag for the click and re-enables it on a later main-thread pass, so a second tap in
    // the same pass is dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed through so onViewClicked can tell the sources apart by id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    // This view also forwards to onViewClicked, so that method's switch on view id decides what,
    // if anything, a tap here does.
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Uses the same forwarding as the left title view, with p0 being the tapped view.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view = finder.findRequiredView(source, R.id.habit_task_name_tv, "field 'habit_task_name_tv'");
    target.habit_task_name_tv = finder.castView(view, R.id.habit_task_name_tv, "field 'habit_task_name_tv'");
    view = finder.findRequiredView(source, R.id.class_name_tv, "field 'class_name_tv'");
    target.class_name_tv = finder.castView(view, R.id.class_name_tv, "field 'class_name_tv'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
  }

  /**
   * Sets each bound field back to null so the target no longer references its views. The click
   * listeners set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.sl_habit = null;
    target.rv_habit = null;
    target.ll_indicator = null;
    target.tv_cishu = null;
    target.tv_ping_jun = null;
    target.iv_choose2 = null;
    target.iv_choose3 = null;
    target.layout_indicateline = null;
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.habit_task_name_tv = null;
    target.class_name_tv = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
  }
}
