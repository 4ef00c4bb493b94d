/*
 * Wires the back control of AttendanceBestStudent. inject finds the required tv_back view in
 * source and sends its debounced clicks to target.back(). reset has nothing to clear, because
 * inject stores no view in any field of target.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceBestStudent$$ViewInjector<T extends com.solderio.home.activity.AttendanceBestStudent> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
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
    }

    @Override public void reset(T target) {
    }
  }
