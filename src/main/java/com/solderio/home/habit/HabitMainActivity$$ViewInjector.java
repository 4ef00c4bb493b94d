/*
 * Binds HabitMainActivity's view fields and click handling for ButterKnife. inject looks up each
 * required view in source by its resource id, casts it to the field's type and stores it on the
 * target, and reset sets those same 26 fields back to null. Eleven of the views also get a
 * debouncing click listener that forwards to the activity's single onViewClicked(View), which
 * tells them apart by id. inject only works once the target's layout is in place, because every
 * lookup is required.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * The type bound lets the injector write the activity's fields directly. Those fields must
 * therefore be visible from this package and cannot be private.
 */
public class HabitMainActivity$$ViewInjector<T extends HabitMainActivity> implements ButterKnife.Injector<T> {
  /**
   * finder hides where views are searched, and source is the object searched. The description
   * strings only appear in the error raised when an id is missing or its view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every binding that also needs a click listener, so each listener goes
    // onto the view fetched just before it.
    View view;
    // findRequiredView fails instead of returning null. A layout without this id stops injection
    // here, and every later field stays unassigned.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice. doClick hands the clicked view to the activity, which switches on its
    // id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views without a click binding are fetched and cast in one expression, without keeping them
    // in view.
    target.titlebarLeftIv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarNameTv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.titlebarRightTv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.habitHeadPortraitCi = finder.castView((View) finder.findRequiredView(source, R.id.habit_head_portrait_ci, "field 'habitHeadPortraitCi'"), R.id.habit_head_portrait_ci, "field 'habitHeadPortraitCi'");
    target.habitNameAgeTv = finder.castView((View) finder.findRequiredView(source, R.id.habit_name_age_tv, "field 'habitNameAgeTv'"), R.id.habit_name_age_tv, "field 'habitNameAgeTv'");
    view = finder.findRequiredView(source, R.id.habit_day_tv, "field 'habitDayTv' and method 'onViewClicked'");
    target.habitDayTv = finder.castView(view, R.id.habit_day_tv, "field 'habitDayTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.habitDescribeTv = finder.castView((View) finder.findRequiredView(source, R.id.habit_describe_tv, "field 'habitDescribeTv'"), R.id.habit_describe_tv, "field 'habitDescribeTv'");
    // habitHeaderLl is only bound and has no listener. The clicks that open the month details come
    // from habitDayTv, habitDayMonth and habitDayMonthLl instead.
    target.habitHeaderLl = finder.castView((View) finder.findRequiredView(source, R.id.habit_header_ll, "field 'habitHeaderLl'"), R.id.habit_header_ll, "field 'habitHeaderLl'");
    view = finder.findRequiredView(source, R.id.no_habit_bg_iv, "field 'noHabitBgIv' and method 'onViewClicked'");
    target.noHabitBgIv = finder.castView(view, R.id.no_habit_bg_iv, "field 'noHabitBgIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.habit_task_name_tv = finder.castView((View) finder.findRequiredView(source, R.id.habit_task_name_tv, "field 'habit_task_name_tv'"), R.id.habit_task_name_tv, "field 'habit_task_name_tv'");
    view = finder.findRequiredView(source, R.id.habit_task_more_tv, "field 'habit_task_more_tv' and method 'onViewClicked'");
    target.habit_task_more_tv = finder.castView(view, R.id.habit_task_more_tv, "field 'habit_task_more_tv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tv_class_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"), R.id.tv_class_name, "field 'tv_class_name'");
    view = finder.findRequiredView(source, R.id.habit_sign_iv, "field 'habit_sign_iv' and method 'onViewClicked'");
    target.habit_sign_iv = finder.castView(view, R.id.habit_sign_iv, "field 'habit_sign_iv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.habit_day_month, "field 'habitDayMonth' and method 'onViewClicked'");
    target.habitDayMonth = finder.castView(view, R.id.habit_day_month, "field 'habitDayMonth'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.iv_year_headpic_bg = finder.castView((View) finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'"), R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    view = finder.findRequiredView(source, R.id.habit_day_month_ll, "field 'habitDayMonthLl' and method 'onViewClicked'");
    target.habitDayMonthLl = finder.castView(view, R.id.habit_day_month_ll, "field 'habitDayMonthLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both arrow buttons beside the pager also go through onViewClicked. The activity reads the
    // pager's current item there to decide which way to move.
    view = finder.findRequiredView(source, R.id.habit_left_iv, "field 'habitLeftIv' and method 'onViewClicked'");
    target.habitLeftIv = finder.castView(view, R.id.habit_left_iv, "field 'habitLeftIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The ViewPager gets no listener here. The activity installs its page change listener each
    // time it rebuilds the adapter.
    target.habitMainViewpager = finder.castView((View) finder.findRequiredView(source, R.id.habit_main_viewpager, "field 'habitMainViewpager'"), R.id.habit_main_viewpager, "field 'habitMainViewpager'");
    view = finder.findRequiredView(source, R.id.habit_right_iv, "field 'habitRightIv' and method 'onViewClicked'");
    target.habitRightIv = finder.castView(view, R.id.habit_right_iv, "field 'habitRightIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The task container is clickable. tv_no_task, which the activity shows in its place when
    // there is no task, is bound without a listener.
    view = finder.findRequiredView(source, R.id.h_task_ll, "field 'h_task_ll' and method 'onViewClicked'");
    target.h_task_ll = finder.castView(view, R.id.h_task_ll, "field 'h_task_ll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tv_jia and tv_yuan have no click binding. The activity only shows or hides them according to
    // the task type.
    target.tv_no_task = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_task, "field 'tv_no_task'"), R.id.tv_no_task, "field 'tv_no_task'");
    target.tv_jia = finder.castView((View) finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia'"), R.id.tv_jia, "field 'tv_jia'");
    target.tv_yuan = finder.castView((View) finder.findRequiredView(source, R.id.tv_yuan, "field 'tv_yuan'"), R.id.tv_yuan, "field 'tv_yuan'");
  }

  /**
   * reset clears every field that inject assigned, so the target no longer holds the views. It
   * does not remove the listeners, which still reach the target through their captured reference.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.habitHeadPortraitCi = null;
    target.habitNameAgeTv = null;
    target.habitDayTv = null;
    target.habitDescribeTv = null;
    target.habitHeaderLl = null;
    target.noHabitBgIv = null;
    target.habit_task_name_tv = null;
    target.habit_task_more_tv = null;
    target.tv_class_name = null;
    target.habit_sign_iv = null;
    target.tv_date = null;
    target.habitDayMonth = null;
    target.iv_year_headpic_bg = null;
    target.habitDayMonthLl = null;
    target.habitLeftIv = null;
    target.habitMainViewpager = null;
    target.habitRightIv = null;
    target.h_task_ll = null;
    target.tv_no_task = null;
    target.tv_jia = null;
    target.tv_yuan = null;
  }
}
