/*
 * Binds the views of ContactkindergartenActivity to its public fields and routes taps on four
 * views to its methods. inject looks up each id in the given source, casts the view to the field's
 * type and stores it on the target. reset clears the stored references again. Each click goes
 * through a DebouncingOnClickListener, which holds the target and calls one method on it.
 */
package com.solderio.home.contactgroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The bound T extends ContactkindergartenActivity, so the same injector also fills the fields of
 * any subclass of the activity.
 */
public class ContactkindergartenActivity$$ViewInjector<T extends ContactkindergartenActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // checks the view type. Every id here must therefore exist in the content set before
        // inject runs.
        target.item_2_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.item_2_ll, "field 'item_2_ll'"), R.id.item_2_ll, "field 'item_2_ll'");
        View view;
        // A single lookup feeds both the field and the click listener, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.audit_left_tv, "field 'audit_left_tv' and method 'leftClick'");
        target.audit_left_tv = (TextView) finder.castView(view, R.id.audit_left_tv, "field 'audit_left_tv'");
        // The listener captures target, so a tap on this view calls leftClick on the same activity
        // instance whose field was just set.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.leftClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.audit_right_tv, "field 'audit_right_tv' and method 'rightClick'");
        target.audit_right_tv = (TextView) finder.castView(view, R.id.audit_right_tv, "field 'audit_right_tv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.rightClick();
                    }
                });
        target.tv_table_tips = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
        target.people_pull = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.people_pull, "field 'people_pull'"), R.id.people_pull, "field 'people_pull'");
        // sender_close and tv_complete are wired only to methods and no field keeps them, so reset
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.back();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_complete, "method 'Complete'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.Complete();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared; the listeners set in inject stay attached to
        // their views.
        target.item_2_ll = null;
        target.audit_left_tv = null;
        target.audit_right_tv = null;
        target.tv_table_tips = null;
        target.people_pull = null;
    }
}
