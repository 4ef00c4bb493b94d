/*
 * Binds the activity's tv_back view to its back method: inject finds that required view in the
 * given source and attaches a debouncing click listener that calls target.back(), which filters
 * out repeated rapid taps, while reset has nothing to clear.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitFormingActivity$$ViewInjector<T extends com.solderio.home.activity.HabitFormingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.back();
                    }
                });
    }

    @Override public void reset(T target) {
    }
}
