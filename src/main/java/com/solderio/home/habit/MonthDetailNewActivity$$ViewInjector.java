/*
 * Binds the views of MonthDetailNewActivity's layout to its fields and wires its click handling,
 * as a ButterKnife.Injector for that activity type. inject looks up each view by resource id
 * through the Finder, casts it to the field's declared type and stores it on the target. Three of
 * those views also get a click listener that forwards to the target's onViewClicked. reset clears
 * the same sixteen fields so the target no longer holds the views.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The type bound lets inject and reset write the target's fields directly, so those fields must
 * stay non-private and keep exactly these names.
 */
public class MonthDetailNewActivity$$ViewInjector<T extends com.solderio.home.habit.MonthDetailNewActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches, the activity itself when ButterKnife.inject(this) is
   * called. Every lookup here is required, so a missing id makes findRequiredView throw instead of
   * leaving a field null, and the string argument names the binding in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The debouncing listener ignores a tap that arrives while a previous one is still pending,
    // then hands the clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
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
    // This listener also goes to onViewClicked, but that method's switch has no case for
    // titlebar_right_tv, so a tap here runs no action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.habit_days_tv, "field 'habitDaysTv'");
    target.habitDaysTv = finder.castView(view, R.id.habit_days_tv, "field 'habitDaysTv'");
    view = finder.findRequiredView(source, R.id.habit_record_tv, "field 'habitRecordTv' and method 'onViewClicked'");
    target.habitRecordTv = finder.castView(view, R.id.habit_record_tv, "field 'habitRecordTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.month_heard, "field 'month_heard'");
    target.month_heard = finder.castView(view, R.id.month_heard, "field 'month_heard'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.day_sign_title, "field 'daySignTitle'");
    target.daySignTitle = finder.castView(view, R.id.day_sign_title, "field 'daySignTitle'");
    view = finder.findRequiredView(source, R.id.habit_days_can_tv, "field 'habit_days_can_tv'");
    target.habit_days_can_tv = finder.castView(view, R.id.habit_days_can_tv, "field 'habit_days_can_tv'");
    view = finder.findRequiredView(source, R.id.habit_days_jia_yuan_tv, "field 'habit_days_jia_yuan_tv'");
    target.habit_days_jia_yuan_tv = finder.castView(view, R.id.habit_days_jia_yuan_tv, "field 'habit_days_jia_yuan_tv'");
    view = finder.findRequiredView(source, R.id.habit_days_jia_yuan_tv_2, "field 'habit_days_jia_yuan_tv_2'");
    target.habit_days_jia_yuan_tv_2 = finder.castView(view, R.id.habit_days_jia_yuan_tv_2, "field 'habit_days_jia_yuan_tv_2'");
    view = finder.findRequiredView(source, R.id.bg_chart_jia, "field 'bg_chart_jia'");
    target.bg_chart_jia = finder.castView(view, R.id.bg_chart_jia, "field 'bg_chart_jia'");
    view = finder.findRequiredView(source, R.id.chart_yuan, "field 'chart_yuan'");
    target.chart_yuan = finder.castView(view, R.id.chart_yuan, "field 'chart_yuan'");
  }

  /**
   * Nulls every field that inject assigned. A field added to inject must also be added here, or
   * the target keeps a reference to the old view.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.calendarView = null;
    target.habitDaysTv = null;
    target.habitRecordTv = null;
    target.month_heard = null;
    target.recyclerview = null;
    target.daySignTitle = null;
    target.habit_days_can_tv = null;
    target.habit_days_jia_yuan_tv = null;
    target.habit_days_jia_yuan_tv_2 = null;
    target.bg_chart_jia = null;
    target.chart_yuan = null;
  }
}
