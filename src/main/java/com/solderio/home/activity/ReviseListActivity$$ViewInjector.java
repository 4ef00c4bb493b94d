/*
 * Binds the revise list activity's swipe-refresh layout and recycler view fields to views looked
 * up by id in the source, and routes clicks on the back view to the activity's back method through
 * a debouncing listener. Reset clears only the two fields and leaves the click listener attached.
 */
package com.solderio.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReviseListActivity$$ViewInjector<T extends ReviseListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.sl_sign, "field 'sl_sign'");
        target.sl_sign = (SwipeRefreshLayout) finder.castView(view, R.id.sl_sign, "field 'sl_sign'");
        view = finder.findRequiredView(source, R.id.rv_sign_list, "field 'rv_sign_list'");
        target.rv_sign_list = (RecyclerView) finder.castView(view, R.id.rv_sign_list, "field 'rv_sign_list'");
        // The back view is not stored on the target; only the listener refers to it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.back();
                    }
                }
        );
    }

    @Override
    public void reset(T target) {
        target.sl_sign = null;
        target.rv_sign_list = null;
    }
}
