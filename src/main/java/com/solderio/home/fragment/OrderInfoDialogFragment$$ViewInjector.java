/*
 * Injects OrderInfoDialogFragment's title, no and yes text views. It wires the no and yes views to
 * the fragment's no() and yes() methods through debounced click listeners. reset nulls only the
 * three fields, so the listeners stay on their views.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class OrderInfoDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.OrderInfoDialogFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // tv_no is both stored and clickable, so one lookup serves the field and the no() handler.
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'no'");
        target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
        // Debouncing drops rapid repeat taps, so one burst of clicks calls no() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.no();
            }
        });
        // Same pattern as tv_no, but routing clicks to yes().
        view = finder.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'yes'");
        target.tv_yes = finder.castView(view, R.id.tv_yes, "field 'tv_yes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.yes();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tv_title = null;
        target.tv_no = null;
        target.tv_yes = null;
    }
}
