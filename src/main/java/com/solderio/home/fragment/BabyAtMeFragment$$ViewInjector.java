/*
 * Binds the two views that BabyAtMeFragment's layout must contain into its public fields, fails
 * through findRequiredView when either id is absent, and nulls both fields again in reset.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BabyAtMeFragment$$ViewInjector<T extends BabyAtMeFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is first looked up and then cast to the field's declared type; the quoted text
    // names the field in any error.
    view = finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.listView, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
  }

  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.mReplyLayout = null;
  }
}
