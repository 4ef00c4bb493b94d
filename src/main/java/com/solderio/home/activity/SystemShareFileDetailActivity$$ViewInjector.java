/*
 * Fills the activity's view fields from its layout: inject looks up each required view in source,
 * casts it into the matching public field on target, and hooks the to-top button and the back view
 * to target.toTop and target.back through debounced click listeners, while reset nulls the fields
 * again.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SystemShareFileDetailActivity$$ViewInjector<T extends SystemShareFileDetailActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail here rather than leave a null field behind.
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.listView_replay, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
    view = finder.findRequiredView(source, R.id.to_top_btn, "field 'toTopBtn' and method 'toTop'");
    target.toTopBtn = finder.castView(view, R.id.to_top_btn, "field 'toTopBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toTop();
      }
    });
    // The back view only gets a click listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mReplyLayout = null;
    target.toTopBtn = null;
  }
}
