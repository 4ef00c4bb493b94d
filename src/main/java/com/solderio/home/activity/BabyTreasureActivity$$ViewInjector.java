/*
 * Binds the BabyTreasureActivity layout to that activity. inject looks up four required views by
 * id, casts them into the target's fields, and sets click listeners on iv_pen and tv_back that
 * call the target's post() and back(). reset nulls those four fields again.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BabyTreasureActivity$$ViewInjector<T extends BabyTreasureActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = (RelativeLayout) finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = (TextView) finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
    // The iv_pen view is used twice: it is stored as a field and also given the click handler.
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'post'");
    target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.post();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the field references are cleared. tv_back has no field, so nothing is reset for it.
   */
  @Override public void reset(T target) {
    target.mReplyLayout = null;
    target.mPullRefreshListView = null;
    target.mTitleViewT = null;
    target.iv_pen = null;
  }
}
