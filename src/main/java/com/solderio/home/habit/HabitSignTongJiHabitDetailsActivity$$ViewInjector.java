/*
 * Binds the detail screen's views to its fields and wires two title-bar clicks, as a ButterKnife
 * injector. The activity's call to ButterKnife.inject(this) in onCreate drives inject, which looks
 * up each view by id in the source and casts it to the type of the matching field on the target.
 * The activity calls inject before any of its setup code touches these fields, and reset sets the
 * same fields back to null.
 */
package com.solderio.home.habit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * T is bound to the activity type so the injector can assign its fields directly; that works only
 * because those fields are public or package-private and this class sits in the same package, so
 * making any of them private breaks this class.
 */
public class HabitSignTongJiHabitDetailsActivity$$ViewInjector<T extends HabitSignTongJiHabitDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes inject throw
   * rather than leave a field null; the quoted string names the field (and method) in that error.
   * The one local view is reused for each id in turn.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_habit, "field 'sl_habit'");
    target.sl_habit = finder.castView(view, R.id.sl_habit, "field 'sl_habit'");
    view = finder.findRequiredView(source, R.id.rv_habit, "field 'rv_habit'");
    target.rv_habit = finder.castView(view, R.id.rv_habit, "field 'rv_habit'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
    view = finder.findRequiredView(source, R.id.tv_zongrenshu, "field 'tv_zongrenshu'");
    target.tv_zongrenshu = finder.castView(view, R.id.tv_zongrenshu, "field 'tv_zongrenshu'");
    view = finder.findRequiredView(source, R.id.tv_cishu, "field 'tv_cishu'");
    target.tv_cishu = finder.castView(view, R.id.tv_cishu, "field 'tv_cishu'");
    view = finder.findRequiredView(source, R.id.tv_ping_jun, "field 'tv_ping_jun'");
    target.tv_ping_jun = finder.castView(view, R.id.tv_ping_jun, "field 'tv_ping_jun'");
    view = finder.findRequiredView(source, R.id.iv_choose1, "field 'iv_choose1'");
    target.iv_choose1 = finder.castView(view, R.id.iv_choose1, "field 'iv_choose1'");
    view = finder.findRequiredView(source, R.id.iv_choose2, "field 'iv_choose2'");
    target.iv_choose2 = finder.castView(view, R.id.iv_choose2, "field 'iv_choose2'");
    view = finder.findRequiredView(source, R.id.iv_choose3, "field 'iv_choose3'");
    target.iv_choose3 = finder.castView(view, R.id.iv_choose3, "field 'iv_choose3'");
    view = finder.findRequiredView(source, R.id.layout_indicateline, "field 'layout_indicateline'");
    target.layout_indicateline = finder.castView(view, R.id.layout_indicateline, "field 'layout_indicateline'");
    // titlebar_left_tv is bound both to a field and to onViewClicked; the listener captures the
    // final target, so the click reaches the injected activity instance.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it queues after each click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    // titlebar_right_iv also routes to onViewClicked, passing the clicked view as p0 so the
    // activity can tell the two sources apart by id.
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view = finder.findRequiredView(source, R.id.habit_task_name_tv, "field 'habit_task_name_tv'");
    target.habit_task_name_tv = finder.castView(view, R.id.habit_task_name_tv, "field 'habit_task_name_tv'");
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
   * Clears exactly the twenty fields inject assigned; the click listeners set in inject stay on
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.sl_habit = null;
    target.rv_habit = null;
    target.ll_indicator = null;
    target.tv_zongrenshu = null;
    target.tv_cishu = null;
    target.tv_ping_jun = null;
    target.iv_choose1 = null;
    target.iv_choose2 = null;
    target.iv_choose3 = null;
    target.layout_indicateline = null;
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.habit_task_name_tv = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
  }
}
