/*
 * Connects the publish dialog's layout to BabyTreasuerPublishDialogFragment. The title view is
 * stored in a field, while the no and yes views are looked up only to attach debounced click
 * listeners that call the matching fragment methods.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyTreasuerPublishDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.BabyTreasuerPublishDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // This view is required but stored in no field, so only its listener refers to it.
    view = finder.findRequiredView(source, R.id.tv_no, "method 'no'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.no();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yes, "method 'yes'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.yes();
        }
      });
  }

  /**
   * tv_title is the only field to clear, since the two buttons were never stored.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
