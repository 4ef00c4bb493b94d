/*
 * Connects the tv_pen view of LeaveStudentList to its toLeave handler through ButterKnife with a
 * debouncing listener; no fields are bound.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class LeaveStudentList$$ViewInjector<T extends LeaveStudentList>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pen, "method 'toLeave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toLeave();
        }
      });
  }

  /**
   * Nothing to clear, because inject stores no views on the target.
   */
  @Override public void reset(T target) {
  }
}
