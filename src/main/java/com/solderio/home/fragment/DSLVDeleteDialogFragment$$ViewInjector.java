/*
 * Attaches click handlers for the no and yes views of a DSLVDeleteDialogFragment, calling its no()
 * and yes() methods. No fields are bound, so reset has nothing to clear.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class DSLVDeleteDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.DSLVDeleteDialogFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is needed only for its listener, so it is not stored on the fragment.
        view = (View) finder.findRequiredView(source, R.id.tv_no, "method 'no'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.no();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_yes, "method 'yes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.yes();
            }
        });
    }

    @Override public void reset(T target) {
    }
}
