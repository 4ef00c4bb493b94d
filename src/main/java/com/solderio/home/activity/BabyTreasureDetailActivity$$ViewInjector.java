/*
 * Binds three fields of BabyTreasureDetailActivity to views found by id in the source. If any of
 * these views is missing, findRequiredView throws. A click on tv_back is routed to back() through
 * a debouncing listener. reset nulls the three fields but leaves that listener in place.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BabyTreasureDetailActivity$$ViewInjector<T extends com.solderio.home.activity.BabyTreasureDetailActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.listView_replay, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.rl_reply, "field 'mInputLayout'");
    // The back view is only looked up for its click listener and is not stored in a field, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mTitleViewT = null;
    target.mInputLayout = null;
  }

}
