/*
 * Binds BabyAtHomeActivity's title, pull-to-refresh list, reply layout and pen icon from the given
 * source. Debounced clicks on the pen call post, and clicks on tv_back call back. reset nulls only
 * the four stored fields.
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

public class BabyAtHomeActivity$$ViewInjector<T extends BabyAtHomeActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitle'"), R.id.textView1, "field 'mTitle'");
        target.mPullRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView_babyHome, "field 'mPullRefreshListView'"), R.id.listView_babyHome, "field 'mPullRefreshListView'");
        target.mReplyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
        // The pen view is both stored and given a listener, so one lookup serves both.
        View view = (View) finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'post'");
        target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.post();
            }
        });
        // tv_back is looked up only to attach the listener. No field holds it, which is why reset
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    public void reset(T target) {
        target.mTitle = null;
        target.mPullRefreshListView = null;
        target.mReplyLayout = null;
        target.iv_pen = null;
    }
}
