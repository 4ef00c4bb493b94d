/*
 * Binds the four text views of a ContactDialogFragment from an inflated layout and sends clicks on
 * the no and yes views to its no() and yes() methods. inject looks up each id as a required view,
 * so a missing id fails at injection instead of leaving a null field. reset nulls the same four
 * fields so the fragment stops holding those views.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ContactDialogFragment$$ViewInjector<T extends com.solderio.home.fragment.ContactDialogFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        View view;
        // One lookup serves both the field and the click handler, so the description names both
        // and appears in the error if the id is absent.
        view = (View) finder.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'no'");
        target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
        // no() twice in a row.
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
     * Only the fields are cleared; the click listeners stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.tv_title = null;
        target.tv_no = null;
        target.tv_yes = null;
        target.tv_title_tip = null;
    }
}
