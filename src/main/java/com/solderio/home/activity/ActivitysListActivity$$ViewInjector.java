/*
 * Binds the views of ActivitysListActivity to its public fields and wires two click handlers, as
 * the ButterKnife injector for that activity. inject looks up each required view by id in source
 * and casts it into the matching field of target. The back and pen views also get debounced
 * listeners that call back() and post() on the target. reset nulls the same five fields, so any
 * field added to inject needs a matching line there.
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

/**
 * 对控件的绑定，事件的绑定
 */
public class ActivitysListActivity$$ViewInjector<T extends ActivitysListActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleViewT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'"), R.id.textView1, "field 'mTitleViewT'");
        View view;
        // The view is looked up once and reused for both the field cast and the listener, which is
        // why its description names the field and the method.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'back'");
        target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            public void doClick(
                    View p0
            ) {
                target.back();
            }

        });
        target.mPullRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'"), R.id.listView, "field 'mPullRefreshListView'");
        target.mReplyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'post'");
        target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("unchecked")
            public void doClick(
                    View p0
            ) {
                target.post();
            }

        });
    }

    /**
     * Clears every reference set by inject, so the target no longer holds the views after reset.
     */
    public void reset(T target) {
        target.mTitleViewT = null;
        target.tv_back = null;
        target.mPullRefreshListView = null;
        target.mReplyLayout = null;
        target.iv_pen = null;
    }
}
