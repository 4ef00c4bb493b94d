/*
 * Binds SignRuleDialogFragment's attention text field and makes the confirm view call yes through
 * a debounced click listener. reset clears only tv_attention, because the listener belongs to the
 * view.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class SignRuleDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.SignRuleDialogFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    // This id must exist in the layout, or binding fails with an error naming method 'yes'.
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

  @Override public void reset(T target) {
    target.tv_attention = null;
  }
}
