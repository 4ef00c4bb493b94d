/*
 * Binds ExplorationBigImgActivity's pager, both toolbars and the page indicator into its public
 * fields. It also routes debounced clicks on the back view to back(). Each lookup is required, so
 * a missing id makes inject throw with the quoted description.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ExplorationBigImgActivity$$ViewInjector<T extends com.solderio.home.activity.ExplorationBigImgActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.indicator_tv, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.indicator_tv, "field 'mIndicatorView'");
    // The back view is looked up only to attach the listener and is stored in no field, which is
    // why reset does not touch it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    }

  /**
   * Clears the four field references; the back listener remains set on its view.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.toolbar_top = null;
    target.toolbar = null;
    target.mIndicatorView = null;
  }
}
