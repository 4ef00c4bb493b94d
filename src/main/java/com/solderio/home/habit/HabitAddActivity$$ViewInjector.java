/*
 * Binds each view of the add-habit screen to a field of the target activity and sets up click
 * handling. inject looks up every id through the ButterKnife Finder with findRequiredView, casts
 * the view with castView to the field's type and stores it. For nine of the views it also sets a
 * DebouncingOnClickListener that forwards each click to the target's one onViewClicked method,
 * which then branches on the view id. reset sets the same eighteen fields back to null.
 */
package com.solderio.home.habit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.view.CircularImage;

/**
 * Generic over T, so the same binder serves HabitAddActivity or any subclass; it only touches
 * fields and a method that the declared type already has.
 */
public class HabitAddActivity$$ViewInjector<T extends com.solderio.home.habit.HabitAddActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the views are looked up in, and finder decides how. findRequiredView
   * fails with the description string in its message when an id is absent, so a layout missing any
   * of these ids fails here rather than later with a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view that also needs a listener, because the same view is needed again
    // for setOnClickListener after the cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = (TextView) finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The debouncing base class filters back-to-back clicks before calling doClick, so rapid
    // repeated taps do not all reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes on the clicked view itself, so onViewClicked can tell the nine click sources
          // apart by getId.
          target.onViewClicked(p0);
        }
      });
    // Views without a listener are looked up and cast in one expression, and the description names
    // only the field.
    target.titlebarLeftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = (View) finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = (ImageView) finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = (TextView) finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // CircularImage is cast like any other view; it only needs to be a View subclass with this id.
    target.habitHeadPortraitCi = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.habit_head_portrait_ci, "field 'habitHeadPortraitCi'"), R.id.habit_head_portrait_ci, "field 'habitHeadPortraitCi'");
    target.habitNameAgeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.habit_name_age_tv, "field 'habitNameAgeTv'"), R.id.habit_name_age_tv, "field 'habitNameAgeTv'");
    view = (View) finder.findRequiredView(source, R.id.habit_day_tv, "field 'habitDayTv' and method 'onViewClicked'");
    target.habitDayTv = (TextView) finder.castView(view, R.id.habit_day_tv, "field 'habitDayTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Like the title bar views, this label is both a field and a click source, which is why its
    // description names the field and onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_crystal, "field 'tvCrystal' and method 'onViewClicked'");
    target.tvCrystal = (TextView) finder.castView(view, R.id.tv_crystal, "field 'tvCrystal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The pull list is bound here as a plain view; the activity sets its horizontal layout,
    // divider and adapter later.
    target.pullRecyclerview = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pull_recyclerview, "field 'pullRecyclerview'"), R.id.pull_recyclerview, "field 'pullRecyclerview'");
    target.habitHeaderLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.habit_header_ll, "field 'habitHeaderLl'"), R.id.habit_header_ll, "field 'habitHeaderLl'");
    view = (View) finder.findRequiredView(source, R.id.point_first_tv, "field 'pointFirstTv' and method 'onViewClicked'");
    target.pointFirstTv = (TextView) finder.castView(view, R.id.point_first_tv, "field 'pointFirstTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.point_2_tv, "field 'point2Tv' and method 'onViewClicked'");
    target.point2Tv = (TextView) finder.castView(view, R.id.point_2_tv, "field 'point2Tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.point_3_tv, "field 'point3Tv' and method 'onViewClicked'");
    target.point3Tv = (TextView) finder.castView(view, R.id.point_3_tv, "field 'point3Tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The age label row is bound without a listener; the activity only changes its visibility by
    // user role.
    target.ageLabeLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.age_labe_ll, "field 'ageLabeLl'"), R.id.age_labe_ll, "field 'ageLabeLl'");
    target.noHabitBgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.no_habit_bg_iv, "field 'noHabitBgIv'"), R.id.no_habit_bg_iv, "field 'noHabitBgIv'");
    view = (View) finder.findRequiredView(source, R.id.habit_day_month, "field 'habitDayMonth' and method 'onViewClicked'");
    target.habitDayMonth = (TextView) finder.castView(view, R.id.habit_day_month, "field 'habitDayMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The last binding keeps the underscore field name as written on the activity.
    target.iv_year_headpic_bg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'"), R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
  }

  /**
   * Clears every field that inject filled. Listeners already set stay on the views themselves,
   * since only the activity's references are dropped here.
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
    target.tvCrystal = null;
    target.pullRecyclerview = null;
    target.habitHeaderLl = null;
    target.pointFirstTv = null;
    target.point2Tv = null;
    target.point3Tv = null;
    target.ageLabeLl = null;
    target.noHabitBgIv = null;
    target.habitDayMonth = null;
    target.iv_year_headpic_bg = null;
  }
}
