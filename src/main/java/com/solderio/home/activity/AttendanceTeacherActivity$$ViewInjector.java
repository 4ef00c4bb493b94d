/*
 * Binds AttendanceTeacherActivity's title view and four click handlers. inject finds each view by
 * id through the finder, which requires the view to exist. It casts tv_title into the target's
 * field and attaches debouncing listeners that forward taps to back, left, toLeave and right.
 * reset clears only the title field, and the listeners stay on their views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceTeacherActivity$$ViewInjector<T extends com.solderio.home.activity.AttendanceTeacherActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the bound member, so a missing id can be traced to the field or
    // method that needed it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pen, "method 'toLeave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toLeave();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.right();
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
