/*
 * Binds TipsDialogFragment's views from its inflated layout: it looks up and casts the two text
 * views into the target's fields, and wires the yes view's click to target.yes() through a
 * debouncing listener.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TipsDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.TipsDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The yes view is not kept in a field; it only receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_yes, "method 'yes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.yes();
        }
      });
  }

  /**
   * Clears only the two text fields; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.tv_attention = null;
    target.tv_tips = null;
  }
}
