/*
 * Binds BbsActivity's views by id. inject looks up each required view in source, casts it and
 * stores it on the target's public fields. For the draft, pen and back views it also attaches
 * debounced click listeners that forward to toCaoGao, pubLish and back. It has to run after the
 * layout is set, because every lookup is required. reset clears the five stored fields again.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BbsActivity$$ViewInjector<T extends BbsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string in its error message when the id is not found
    // in source, so a missing view names the field it was meant for.
    view = finder.findRequiredView(source, R.id.listView_info, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.listView_info, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.textView1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_caogao, "field 'tv_caogao' and method 'toCaoGao'");
    target.tv_caogao = finder.castView(view, R.id.tv_caogao, "field 'tv_caogao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toCaoGao(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pen, "field 'postView' and method 'pubLish'");
    target.postView = finder.castView(view, R.id.iv_pen, "field 'postView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pubLish(p0);
        }
      });
    // The back view gets a click listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.mReplyLayout = null;
    target.mTitle = null;
    target.tv_caogao = null;
    target.postView = null;
  }
}
