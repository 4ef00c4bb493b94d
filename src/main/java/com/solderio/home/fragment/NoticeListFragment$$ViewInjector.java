/*
 * Binds the pull-to-refresh list with id lv_dummy from the inflated layout into
 * NoticeListFragment.mPullRefreshListView. reset only nulls that field again.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NoticeListFragment$$ViewInjector<T extends com.solderio.home.fragment.NoticeListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks lv_dummy, so fragment_dummy must contain a
        // view with that id.
        view = finder.findRequiredView(source, R.id.lv_dummy, "field 'mPullRefreshListView'");
        target.mPullRefreshListView = finder.<PullToRefreshListView>castView(view, R.id.lv_dummy, "field 'mPullRefreshListView'");
    }

    @Override
    public void reset(T target) {
        target.mPullRefreshListView = null;
    }
}
