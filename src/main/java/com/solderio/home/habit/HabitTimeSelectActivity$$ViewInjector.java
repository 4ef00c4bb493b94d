/*
 * Binds the habit time screen's views to the activity's fields and connects its click handlers.
 * inject looks up each required view by id through the finder and casts it into the matching
 * field. Three of the views also get a listener that forwards the click to the activity's
 * onViewClicked. reset clears the same seven fields, so inject must run before the activity reads
 * any of them.
 */
package com.solderio.home.habit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitTimeSelectActivity$$ViewInjector<T extends com.solderio.home.habit.HabitTimeSelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All three listeners call the same onViewClicked; the activity tells them apart by the
          // clicked view's id.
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // wheelLayout is only a container for the picker the activity adds later, so it gets no
    // listener.
    view = finder.findRequiredView(source, R.id.wheelLayout, "field 'wheelLayout'");
    target.wheelLayout = finder.castView(view, R.id.wheelLayout, "field 'wheelLayout'");
    view = finder.findRequiredView(source, R.id.noselecter_tv, "field 'noselecterTv' and method 'onViewClicked'");
    target.noselecterTv = finder.castView(view, R.id.noselecter_tv, "field 'noselecterTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity holds no view references afterwards;
   * the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.wheelLayout = null;
    target.noselecterTv = null;
  }
}
