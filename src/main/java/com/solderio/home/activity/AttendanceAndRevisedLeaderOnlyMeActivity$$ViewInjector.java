/*
 * Binds AttendanceAndRevisedLeaderOnlyMeActivity's layout to the activity. inject looks up each
 * view by id, stores tv_title and tv_pen in the target's fields, and attaches debounced click
 * listeners that call toLeave, back, left and right. reset clears the two fields again.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceAndRevisedLeaderOnlyMeActivity$$ViewInjector<T extends com.solderio.home.activity.AttendanceAndRevisedLeaderOnlyMeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is assigned straight into the target's field, so tv_title and tv_pen must not be
    // private. findRequiredView fails when the id is absent from source, and the quoted text names
    // what needed the view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_pen, "field 'tv_pen' and method 'toLeave'");
    target.tv_pen = finder.castView(view, R.id.tv_pen, "field 'tv_pen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.toLeave();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.right();
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_pen = null;
  }
}
