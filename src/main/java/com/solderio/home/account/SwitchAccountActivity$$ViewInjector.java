/*
 * Binds the account-switching screen's title bar, list and empty-state views into the target
 * activity's fields. Clicks on the left title text and the right title image go to the activity's
 * onViewClicked through debouncing listeners. reset clears the same seven fields so the activity
 * stops holding the views.
 */
package com.solderio.home.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SwitchAccountActivity$$ViewInjector<T extends com.solderio.home.account.SwitchAccountActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, so any layout used with
        // this activity must contain every view looked up below.
        view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
        target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
        // Both clickable views share one handler, which tells them apart by view id. The
        // debouncing listener drops repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned to fields and get no listener, so tapping them does
        // nothing here.
        target.titlebarLeftIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        target.titlebarNameTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
        target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebarRightTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        target.pullRecyclerview = finder.castView(finder.findRequiredView(source, R.id.pull_recyclerview, "field 'pullRecyclerview'"), R.id.pull_recyclerview, "field 'pullRecyclerview'");
        target.no_ll = finder.castView(finder.findRequiredView(source, R.id.no_ll, "field 'no_ll'"), R.id.no_ll, "field 'no_ll'");
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners set in inject stay on the views.
        target.titlebarLeftTv = null;
        target.titlebarLeftIv = null;
        target.titlebarNameTv = null;
        target.titlebarRightIv = null;
        target.titlebarRightTv = null;
        target.pullRecyclerview = null;
        target.no_ll = null;
    }
}
