/*
 * Binds the statistics activity's views to its fields and wires its click handling. inject looks
 * up each required view by id in the source and casts it into the matching field of the target.
 * For the three title bar views that have a click binding, it also attaches a debouncing listener
 * that forwards to the activity's onViewClicked. reset sets the same ten fields back to null.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitStatisticsActivity$$ViewInjector<T extends com.solderio.home.habit.HabitStatisticsActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string names the field, and the method where one exists, so a missing view
   * fails with that text. The single view local is reused for every lookup, so each
   * setOnClickListener must come straight after its own findRequiredView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The target is final so the anonymous listener can capture it, and DebouncingOnClickListener
    // collapses rapid repeated clicks into one doClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    // The left text, right image and right text views share one handler, and onViewClicked tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The pager, radio group and radio buttons get only a field assignment here; the activity
    // attaches their listeners itself in initView.
    view = finder.findRequiredView(source, R.id.vp_exploration, "field 'vp_exploration'");
    target.vp_exploration = finder.castView(view, R.id.vp_exploration, "field 'vp_exploration'");
    view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
    target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
    view = finder.findRequiredView(source, R.id.rb_exploration, "field 'rb_exploration'");
    target.rb_exploration = finder.castView(view, R.id.rb_exploration, "field 'rb_exploration'");
    view = finder.findRequiredView(source, R.id.rb_draft, "field 'rb_draft'");
    target.rb_draft = finder.castView(view, R.id.rb_draft, "field 'rb_draft'");
    view = finder.findRequiredView(source, R.id.rb_total, "field 'rb_total'");
    target.rb_total = finder.castView(view, R.id.rb_total, "field 'rb_total'");
  }

  /**
   * Drops the references to the views so the activity no longer holds them.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.vp_exploration = null;
    target.rg_exploration = null;
    target.rb_exploration = null;
    target.rb_draft = null;
    target.rb_total = null;
  }
}
