/*
 * Looks up the required R.id.listView view, casts it into
 * BabyAtNurseryFragment.mPullRefreshListView, and nulls that field again in reset.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BabyAtNurseryFragment$$ViewInjector<T extends BabyAtNurseryFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'");
    // castView converts the found view to the field's declared PullToRefreshListView type.
    target.mPullRefreshListView = finder.castView(view, R.id.listView, "field 'mPullRefreshListView'");
  }

  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
  }
}
