/*
 * Binds the activity's layout to its fields and click methods. inject looks up tv_title, which
 * must exist, and assigns it to the target. It then puts a debouncing click listener on each of
 * tv_back, iv_left, tv_pen and iv_right, which call back, left, toLeave and right in turn. reset
 * clears only the field; the listeners stay on their views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AttendanceAndResivedTeacherActivity$$ViewInjector<T extends com.solderio.home.activity.AttendanceAndResivedTeacherActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source, and the quoted text
        // names the field or method that needed it.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap calls the target method once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.back();
              }
            });
        view = finder.findRequiredView(source, R.id.iv_left, "method 'left'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.left();
              }
            });
        view = finder.findRequiredView(source, R.id.tv_pen, "method 'toLeave'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.toLeave();
              }
            });
        view = finder.findRequiredView(source, R.id.iv_right, "method 'right'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.right();
              }
            });
  }

  /**
   * Only tv_title is cleared, because it is the only field this injector assigned.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
