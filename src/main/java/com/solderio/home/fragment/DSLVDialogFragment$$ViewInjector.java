/*
 * Connects the six option views of a DSLVDialogFragment to its text, material, subtitle, music,
 * video and cancel methods. Each view is looked up as required and given a debounced click
 * listener; none is kept as a field, so reset is empty.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class DSLVDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.DSLVDialogFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Only the click handler is needed, so the found view is reused for each lookup instead of
        // being stored.
        view = (View) finder.findRequiredView(source, R.id.tv_add_text, "method 'text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.text();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_material, "method 'material'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.material();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_subtitle, "method 'subtitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.subtitle();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_music, "method 'music'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.music();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_video, "method 'video'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.video();
            }
        });
        // The cancel view only dismisses the dialog through the fragment's cancel().
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    /**
     * Nothing to release because inject assigns no fields.
     */
    @Override public void reset(T target) {
    }
}
