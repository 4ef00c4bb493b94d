/*
 * Binds three views from the cookbook layout to the activity's public fields and wires four click
 * targets to its navigation methods. inject must run after the content view is set, because every
 * lookup goes through findRequiredView. A missing or wrongly typed view makes inject fail instead
 * of leaving a field null. Clicks go through debouncing listeners to the target. reset only clears
 * the three view fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class CookBookActivityNew$$ViewInjector<T extends com.solderio.home.activity.CookBookActivityNew> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the id is absent or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
    target.tv_cookbook_title = finder.castView(view, R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
    view = finder.findRequiredView(source, R.id.vp_cook, "field 'vp_cook'");
    target.vp_cook = finder.castView(view, R.id.vp_cook, "field 'vp_cook'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Only back receives the clicked view; next, pre and todayCuisine take no argument, so p0
        // is dropped for them.
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_right, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.img_left, "method 'pre'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pre();
        }
      });
    view = finder.findRequiredView(source, R.id.img_today, "method 'todayCuisine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.todayCuisine();
        }
      });
  }

  /**
   * Listeners set in inject stay attached to their views; only the field references are released.
   */
  @Override public void reset(T target) {
    target.mTitleView = null;
    target.tv_cookbook_title = null;
    target.vp_cook = null;
  }
}
