/*
 * Binds the views of BangDingRecordActivity's layout to its fields and wires its two title-bar
 * click handlers. inject looks up each required view by id in source through the finder, casts it
 * to the field's type and assigns it to target; reset nulls the same seven fields again.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BangDingRecordActivity$$ViewInjector<T extends BangDingRecordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent; the description
        // string names the field and method for that error message.
        view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
        target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
        // The left title text and the right title image both call onViewClicked, which branches on
        // the view id. DebouncingOnClickListener filters repeated rapid clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are bound without listeners.
        view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
        target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        view = finder.findRequiredView(source, R.id.pull_recyclerview, "field 'pullRecyclerview'");
        target.pullRecyclerview = finder.castView(view, R.id.pull_recyclerview, "field 'pullRecyclerview'");
        view = finder.findRequiredView(source, R.id.no_ll, "field 'no_ll'");
        target.no_ll = finder.castView(view, R.id.no_ll, "field 'no_ll'");
    }

    @Override
    public void reset(T target) {
        // Each field set in inject is cleared here so the target holds no view references after
        // reset. The click listeners set on the views are left in place.
        target.titlebarLeftTv = null;
        target.titlebarLeftIv = null;
        target.titlebarNameTv = null;
        target.titlebarRightIv = null;
        target.titlebarRightTv = null;
        target.pullRecyclerview = null;
        target.no_ll = null;
    }
}
