/*
 * Binds the annotated views of BbsDetailActivity to the inflated layout and attaches its click
 * handlers, then clears the bindings again. inject finds each required view by id in source and
 * casts it into the target's field. It gives tv_change and tv_back debounced listeners that call
 * target.change() and target.back(). reset nulls the five fields but leaves the listeners on the
 * views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BbsDetailActivity$$ViewInjector<T extends com.solderio.home.activity.BbsDetailActivity> implements ButterKnife.Injector<T> {
    @SuppressWarnings("unchecked")
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field or
        // method in that failure; castView then converts the view to the field's declared type.
        view = (View) finder.findRequiredView(source, com.solderio.home.R.id.textView1, "field 'mTitle'");
        target.mTitle = finder.castView(view, com.solderio.home.R.id.textView1, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, com.solderio.home.R.id.lv_replay, "field 'lv_replay'");
        target.lv_replay = finder.castView(view, com.solderio.home.R.id.lv_replay, "field 'lv_replay'");
        view = (View) finder.findRequiredView(source, com.solderio.home.R.id.tv_change, "field 'tv_change' and method 'change'");
        target.tv_change = finder.castView(view, com.solderio.home.R.id.tv_change, "field 'tv_change'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view
            ) {
                target.change();
            }
        });
        view = (View) finder.findRequiredView(source, com.solderio.home.R.id.rl_reply, "field 'mInputLayout'");
        target.mInputLayout = finder.castView(view, com.solderio.home.R.id.rl_reply, "field 'mInputLayout'");
        view = (View) finder.findRequiredView(source, com.solderio.home.R.id.psv_bbs, "field 'mPullToRefreshScrollView'");
        target.mPullToRefreshScrollView = finder.castView(view, com.solderio.home.R.id.psv_bbs, "field 'mPullToRefreshScrollView'");
        // tv_back has no field, so this view is looked up only to attach the listener for back().
        view = (View) finder.findRequiredView(source, com.solderio.home.R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View view
            ) {
                target.back();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mTitle = null;
        target.lv_replay = null;
        target.tv_change = null;
        target.mInputLayout = null;
        target.mPullToRefreshScrollView = null;
    }
}
