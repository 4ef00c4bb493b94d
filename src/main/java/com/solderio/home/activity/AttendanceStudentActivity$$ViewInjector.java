/*
 * Connects the views of an AttendanceStudentActivity layout to that activity. inject looks up
 * eight ids in the source through the Finder, stores three of the views in the activity's public
 * fields, and gives seven of them click listeners that call the activity's methods. reset clears
 * the three fields again. Every lookup is required, so an id missing from the layout stops
 * injection, with the description string in the error.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceStudentActivity$$ViewInjector<T extends AttendanceStudentActivity> implements ButterKnife.Injector<T> {
  /**
   * The single view variable is reused, and each listener is attached right after its lookup, so
   * it lands on the view just found. target is final so the anonymous listeners can call it on
   * every click.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.to_apply, "field 'to_apply' and method 'setTo_apply'");
    target.to_apply = finder.castView(view, R.id.to_apply, "field 'to_apply'");
    // doClick ignores the clicked view and only calls the activity method. The
    // DebouncingOnClickListener base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setTo_apply();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'setTo_showTips'");
    target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setTo_showTips();
      }
    });
    // From here on the views are only wired to methods and no field keeps them, so reset has
    // nothing to release for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pen, "method 'toLeave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toLeave();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attendance_my, "method 'my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.my();
      }
    });
  }

  /**
   * Only the three field references are cleared; the click listeners stay on their views and still
   * hold the target.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.to_apply = null;
    target.iv_tips = null;
  }
}
