/*
 * Binds ReplyMoreActivity's pull-to-refresh list from the layout into its public field and
 * attaches a debounced click listener on tv_back that calls back(). reset clears only the list
 * field, since the back view is not stored.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ReplyMoreActivity$$ViewInjector<T extends ReplyMoreActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView_reply_more, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = finder.castView(view, R.id.listView_reply_more, "field 'mPullToRefreshListView'");
        // The back view must exist in the layout or findRequiredView fails; the handler drops the
        // clicked view because back takes no argument.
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
        target.mPullToRefreshListView = null;
    }
}
