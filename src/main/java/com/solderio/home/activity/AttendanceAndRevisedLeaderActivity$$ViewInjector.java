package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Binds tv_title and tv_pen and wires the title bar clicks. findRequiredView throws if an id is
 * absent from the layout.
 */
public class AttendanceAndRevisedLeaderActivity$$ViewInjector<T extends AttendanceAndRevisedLeaderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_pen, "field 'tv_pen' and method 'toLeave'");
    target.tv_pen = (TextView) finder.castView(view, R.id.tv_pen, "field 'tv_pen'");
    // Clicks go through DebouncingOnClickListener, so repeat taps at the same moment are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toLeave();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.left();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_right, "method 'right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.right();
      }
    });
  }

  /**
   * Clears only the two fields. Click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_pen = null;
  }
}
