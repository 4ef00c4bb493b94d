/*
 * Binds OrderActivity's views. It stores the title, the agreement WebView, the agree check view
 * and the next button. It wires debounced clicks on next to next(View) and on the back view to
 * back(View). reset nulls the four stored fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class OrderActivity$$ViewInjector<T extends com.solderio.home.activity.OrderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    // The view under this id must be a WebView, or castView rejects it with the field description.
    target.tv_content = (WebView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = (CheckedTextView) finder.castView(view, R.id.agree, "field 'agree'");
    // The next view is both kept in tv_next and given the click handler from this single lookup,
    // so that handler is attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
    target.tv_next = (TextView) finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.next(v);
        }
      });
    // The back view gets a click handler only. No field holds it, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.agree = null;
    target.tv_next = null;
  }
}
