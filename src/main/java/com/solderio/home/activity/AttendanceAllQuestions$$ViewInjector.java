/*
 * Wires three taps in AttendanceAllQuestions's layout to the target's methods: tv_back to back,
 * iv_left to left and iv_right to right. No view is stored in a field, so reset has nothing to
 * clear.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceAllQuestions$$ViewInjector<T extends com.solderio.home.activity.AttendanceAllQuestions> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // Each listener is debouncing: a second tap that arrives before the listener re-enables itself
    // is dropped, rather than sending a second day request.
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

  @Override public void reset(T target) {
  }
}
