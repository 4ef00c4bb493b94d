/*
 * Binds BabyAtNurseryListActivity's view fields to its layout and wires its click handlers. inject
 * finds each view by id, fails with the quoted description when it is missing, casts it to the
 * field's type and attaches debounced listeners. reset sets the four stored fields back to null.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryListActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.textView1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listView_nursery_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.listView_nursery_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
    // One lookup serves both the iv_pen field and the addRecord listener, which is handed the
    // clicked view.
    view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'addRecord'");
    target.iv_pen = finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addRecord(p0);
        }
      });
    // The back view is only wired to back and never stored, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mPullRefreshListView = null;
    target.mReplyLayout = null;
    target.iv_pen = null;
  }
}
