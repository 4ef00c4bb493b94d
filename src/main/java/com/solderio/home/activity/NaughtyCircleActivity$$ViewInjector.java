package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NaughtyCircleActivity$$ViewInjector<T extends NaughtyCircleActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView_info, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView_info, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mTitleLayout'");
        target.mTitleLayout = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'publish'");
        target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.publish(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'");
        target.mInputLayout = (RelativeLayout) finder.castView(view, R.id.rl_reply, "field 'mInputLayout'");
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.back();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mListView = null;
        target.mTitleLayout = null;
        target.iv_pen = null;
        target.mInputLayout = null;
    }
}
