/*
 * Binds the activity's ten layout views into its public fields and routes clicks on seven of them
 * to its handler methods, using ButterKnife's injector contract. inject looks each view up by id
 * in the source and casts it to the field's type. Where the activity has a handler, it also
 * attaches a debouncing click listener that calls the matching method on the target. reset nulls
 * every field that inject set, so the two methods must be kept in step when a view is added or
 * removed.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class DocumentAuditorAddRecyclerActivity$$ViewInjector<T extends com.solderio.home.activity.DocumentAuditorAddRecyclerActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
        target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        // The listener captures the final target, so the click always reaches the injected
        // activity instance; the debouncing base class ignores repeated clicks that arrive before
        // it re-enables itself on a later main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOk();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
        target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // audit_but_ll, like et_search and approval_people_pull further down, is only bound; no
        // click handler is attached to it.
        view = (View) finder.findRequiredView(source, R.id.audit_but_ll, "field 'audit_but_ll'");
        target.audit_but_ll = (LinearLayout) finder.castView(view, R.id.audit_but_ll, "field 'audit_but_ll'");
        view = (View) finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv' and method 'kindergarten'");
        target.audit_kindergarten_tv = (TextView) finder.castView(view, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.kindergarten();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv' and method 'genus'");
        target.audit_upper_genus_tv = (TextView) finder.castView(view, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.genus();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.audit_item1_tv, "field 'audit_item1_tv' and method 'item1Click'");
        target.audit_item1_tv = (TextView) finder.castView(view, R.id.audit_item1_tv, "field 'audit_item1_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.item1Click();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.audit_item2_tv, "field 'audit_item2_tv' and method 'item2Click'");
        target.audit_item2_tv = (TextView) finder.castView(view, R.id.audit_item2_tv, "field 'audit_item2_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.item2Click();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.audit_item3_tv, "field 'audit_item3_tv' and method 'item3Click'");
        target.audit_item3_tv = (TextView) finder.castView(view, R.id.audit_item3_tv, "field 'audit_item3_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.item3Click();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
        // The view with this id must really be the project's PullLoadMoreRecyclerView, otherwise
        // the cast fails during inject.
        view = (View) finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'");
        target.approval_people_pull = (PullLoadMoreRecyclerView) finder.castView(view, R.id.approval_people_pull, "field 'approval_people_pull'");
    }

    @Override
    public void reset(T target) {
        target.tv_ok = null;
        target.tv_back = null;
        target.audit_but_ll = null;
        target.audit_kindergarten_tv = null;
        target.audit_upper_genus_tv = null;
        target.audit_item1_tv = null;
        target.audit_item2_tv = null;
        target.audit_item3_tv = null;
        target.et_search = null;
        target.approval_people_pull = null;
    }
}
