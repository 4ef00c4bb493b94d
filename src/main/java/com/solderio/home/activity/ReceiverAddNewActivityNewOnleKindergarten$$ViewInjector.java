/*
 * Injects the kindergarten-only receiver screen with the same pattern: look up each view, cast it
 * into a field, and attach a debouncing click handler where a method is named. Here
 * audit_upper_genus_tv is bound as a field only. audit_item1_tv, audit_item2_tv and audit_item3_tv
 * each call item1Click, item2Click or item3Click, and textView1 is bound as well. The back and
 * Complete views get handlers but no field. reset nulls the nine stored fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverAddNewActivityNewOnleKindergarten$$ViewInjector<T extends com.solderio.home.activity.ReceiverAddNewActivityNewOnleKindergarten> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with this description, so the layout must
        // contain every id looked up below.
        view = finder.findRequiredView(source, R.id.audit_but_ll, "field 'audit_but_ll'");
        target.audit_but_ll = finder.castView(view, R.id.audit_but_ll, "field 'audit_but_ll'");
        view = finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv' and method 'kindergarten'");
        target.audit_kindergarten_tv = finder.castView(view, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.kindergarten();
            }
          });
        // Unlike the other two receiver injectors, this view gets no genus handler here. It is
        // only stored.
        view = finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'");
        target.audit_upper_genus_tv = finder.castView(view, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'");
        // Each item view calls its own method, so the three taps reach the activity as separate
        // callbacks rather than one shared one.
        view = finder.findRequiredView(source, R.id.audit_item1_tv, "field 'audit_item1_tv' and method 'item1Click'");
        target.audit_item1_tv = finder.castView(view, R.id.audit_item1_tv, "field 'audit_item1_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.item1Click();
            }
          });
        view = finder.findRequiredView(source, R.id.audit_item2_tv, "field 'audit_item2_tv' and method 'item2Click'");
        target.audit_item2_tv = finder.castView(view, R.id.audit_item2_tv, "field 'audit_item2_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.item2Click();
            }
          });
        view = finder.findRequiredView(source, R.id.audit_item3_tv, "field 'audit_item3_tv' and method 'item3Click'");
        target.audit_item3_tv = finder.castView(view, R.id.audit_item3_tv, "field 'audit_item3_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.item3Click();
            }
          });
        // textView1 is bound only in this receiver variant, and reset clears it too.
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'");
        target.approval_people_pull = finder.castView(view, R.id.approval_people_pull, "field 'approval_people_pull'");
        // Bound for its method only, so reset does not clear it. The listener set here stays on
        // the view.
        view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.back();
            }
          });
        // Complete is called with exactly this capitalisation on tv_complete taps.
        view = finder.findRequiredView(source, R.id.tv_complete, "method 'Complete'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.Complete();
            }
          });
    }

    /**
     * Only the nine fields written in inject are nulled, and the click listeners remain attached.
     */
    @Override public void reset(T target) {
        target.audit_but_ll = null;
        target.audit_kindergarten_tv = null;
        target.audit_upper_genus_tv = null;
        target.audit_item1_tv = null;
        target.audit_item2_tv = null;
        target.audit_item3_tv = null;
        target.textView1 = null;
        target.et_search = null;
        target.approval_people_pull = null;
    }
}
