/*
 * Binds three views of a TimeRecordActivity to its public fields, routes clicks on two views to
 * its back method, and clears those fields on reset. For each id, inject asks the finder for a
 * view that must exist in the source, casts it into the matching field, and wraps each click
 * handler in a debouncing listener.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TimeRecordActivity$$ViewInjector<T extends com.solderio.home.activity.TimeRecordActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView_info, "field 'mPullRefreshListView'");
        target.mPullRefreshListView = finder.castView(view, R.id.listView_info, "field 'mPullRefreshListView'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'mRootLayout'");
        target.mRootLayout = finder.castView(view, R.id.rl_root, "field 'mRootLayout'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.rl_title, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.back(p0);
            }
          });
        // The pen view and the back view both call the same back method, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.iv_pen, "method 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.back(p0);
            }
          });
    }

    /**
     * Only the three view fields are cleared here; the click listeners set in inject stay attached
     * to their views.
     */
    @Override public void reset(T target) {
        target.mPullRefreshListView = null;
        target.mRootLayout = null;
        target.mTitleLayout = null;
    }
}
