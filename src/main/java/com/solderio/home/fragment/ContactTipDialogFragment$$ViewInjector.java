/*
 * Wires a ContactTipDialogFragment to its layout: four text views become fields, and the no and
 * yes views call the fragment's matching methods on click. Each id is required, so a layout
 * lacking one fails inside inject. reset drops the four field references again.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ContactTipDialogFragment$$ViewInjector<T extends ContactTipDialogFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        View view;
        // The single lookup both fills tv_no and gets the click handler, which is why the
        // description mentions field and method.
        view = (View) finder.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'no'");
        target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
        // Debounced, so quick repeated taps do not fire no() several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.no();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'yes'");
        target.tv_yes = finder.castView(view, R.id.tv_yes, "field 'tv_yes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.yes();
            }
        });
        target.tv_title_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_tip, "field 'tv_title_tip'"), R.id.tv_title_tip, "field 'tv_title_tip'");
    }

    /**
     * Listeners already set on the views are not removed here.
     */
    @Override public void reset(T target) {
        target.tv_title = null;
        target.tv_no = null;
        target.tv_yes = null;
        target.tv_title_tip = null;
    }
}
