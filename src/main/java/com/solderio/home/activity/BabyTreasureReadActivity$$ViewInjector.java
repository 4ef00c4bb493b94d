/*
 * Binds BabyTreasureReadActivity's views for ButterKnife. inject looks each view up by id in the
 * source and assigns it to the matching public field. It wires the pen and back views to post()
 * and back() through click listeners, and reset nulls the four stored fields again.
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

public class BabyTreasureReadActivity$$ViewInjector<T extends com.solderio.home.activity.BabyTreasureReadActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleViewT = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'"), R.id.textView1, "field 'mTitleViewT'");
        target.mPullRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'"), R.id.listView, "field 'mPullRefreshListView'");
        target.mReplyLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
        View view;
        // One lookup serves both the iv_pen field and the post() listener, so the description
        // names both uses and a missing view fails with one message that covers them.
        view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'post'");
        target.iv_pen = finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls post() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.post();
            }
        });
        // The back view gets only a listener and no field, which is why reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override public void reset(T target) {
        target.mTitleViewT = null;
        target.mPullRefreshListView = null;
        target.mReplyLayout = null;
        target.iv_pen = null;
    }
}
