/*
 * Binds ClearCacheActivity's round progress bar into mRoundProgressBar and attaches one debouncing
 * listener to tv_back that calls back() and then back(View). back() stores RESULT_OK with a size
 * of "0" before finishing, so that result is already set when back(View) finishes again. reset
 * clears only the progress bar field.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ClearCacheActivity$$ViewInjector<T extends ClearCacheActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roundProgressBar_clearCache, "field 'mRoundProgressBar'");
    target.mRoundProgressBar = finder.castView(view, R.id.roundProgressBar_clearCache, "field 'mRoundProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back' and method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.back();
          target.back(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    target.mRoundProgressBar = null;
  }
}
