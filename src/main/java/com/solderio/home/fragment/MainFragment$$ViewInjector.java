/*
 * Binds MainFragment's pull-to-refresh list and its two title layouts. inject finds each required
 * view by id in the given source, casts it and assigns it to the target's field, and reset sets
 * the same three fields back to null.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Field and method binding for {@link MainFragment}.
 */
public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error raised when the id is missing.
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView_info, "field 'mPullRefreshListView'"), R.id.listView_info, "field 'mPullRefreshListView'");
    target.mTitleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'mTitleLayout'"), R.id.rl_title, "field 'mTitleLayout'");
    target.mTitleLayout2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title2, "field 'mTitleLayout2'"), R.id.rl_title2, "field 'mTitleLayout2'");
  }

  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.mTitleLayout = null;
    target.mTitleLayout2 = null;
  }
}
