/*
 * Binds the activity's tv_title and tv_pen fields to views in its layout and routes clicks on
 * tv_pen, tv_back, iv_left and iv_right to toLeave, back, left and right on the activity. Each
 * listener is a ButterKnife DebouncingOnClickListener, so a burst of rapid taps runs the target
 * method once. reset clears the two bound fields, so a maintainer renaming a view id or method in
 * the activity must keep this class in step.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceLeaderActivity$$ViewInjector<T extends AttendanceLeaderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_pen is both stored in a field and given a click handler, so this single lookup serves
    // both, and a missing id fails the injection for the field and the method alike.
    view = finder.findRequiredView(source, R.id.tv_pen, "field 'tv_pen' and method 'toLeave'");
    target.tv_pen = finder.castView(view, R.id.tv_pen, "field 'tv_pen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLeave();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.right();
        }
      });
  }

  /**
   * Only the two injected fields are nulled; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_pen = null;
  }
}
