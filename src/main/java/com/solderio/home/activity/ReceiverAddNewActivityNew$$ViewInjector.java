/*
 * Wires the receiver selection screen's layout to its activity. Each view is looked up by id, most
 * of them are stored into the activity's public fields, and some get click handlers that call
 * activity methods by name. Four views both fill a field and get a handler. The sender_close and
 * tv_complete views get only a handler and have no field. reset nulls the eleven stored fields but
 * leaves the listeners on the views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverAddNewActivityNew$$ViewInjector<T extends com.solderio.home.activity.ReceiverAddNewActivityNew> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws, with the quoted description in its message, if the id is missing
        // from the source. A layout without any one of these ids therefore fails here instead of
        // later with a null field.
        view = finder.findRequiredView(source, R.id.audit_but_ll, "field 'audit_but_ll'");
        target.audit_but_ll = finder.castView(view, R.id.audit_but_ll, "field 'audit_but_ll'");
        view = finder.findRequiredView(source, R.id.item_2_ll, "field 'item_2_ll'");
        target.item_2_ll = finder.castView(view, R.id.item_2_ll, "field 'item_2_ll'");
        // Each handler captures the final target, so a tap calls kindergarten, genus and the other
        // methods on the instance that was injected. DebouncingOnClickListener filters out rapid
        // repeat taps.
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
        view = finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv' and method 'genus'");
        target.audit_upper_genus_tv = finder.castView(view, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.genus();
            }
          });
        // In this injector, audit_item1_tv, audit_item2_tv and audit_item3_tv are bound as fields
        // only, with no click methods. This differs from the two kindergarten-only injectors.
        view = finder.findRequiredView(source, R.id.audit_item1_tv, "field 'audit_item1_tv'");
        target.audit_item1_tv = finder.castView(view, R.id.audit_item1_tv, "field 'audit_item1_tv'");
        view = finder.findRequiredView(source, R.id.audit_item2_tv, "field 'audit_item2_tv'");
        target.audit_item2_tv = finder.castView(view, R.id.audit_item2_tv, "field 'audit_item2_tv'");
        view = finder.findRequiredView(source, R.id.audit_item3_tv, "field 'audit_item3_tv'");
        target.audit_item3_tv = finder.castView(view, R.id.audit_item3_tv, "field 'audit_item3_tv'");
        // The left and right views each get a field and their own handler, leftClick and
        // rightClick. These are the only views bound this way here.
        view = finder.findRequiredView(source, R.id.audit_left_tv, "field 'audit_left_tv' and method 'leftClick'");
        target.audit_left_tv = finder.castView(view, R.id.audit_left_tv, "field 'audit_left_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.leftClick();
            }
          });
        view = finder.findRequiredView(source, R.id.audit_right_tv, "field 'audit_right_tv' and method 'rightClick'");
        target.audit_right_tv = finder.castView(view, R.id.audit_right_tv, "field 'audit_right_tv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.rightClick();
            }
          });
        // et_search and approval_people_pull are bound as fields only, and this injector attaches
        // no listener to them.
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'");
        target.approval_people_pull = finder.castView(view, R.id.approval_people_pull, "field 'approval_people_pull'");
        // This view is bound only for its method, so no field is written and reset has nothing to
        // clear for it. The same holds for tv_complete.
        view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.back();
            }
          });
        // Taps call Complete, spelled with a capital C, on the target.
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
     * Only the fields are touched here. The listeners attached in inject stay on the views.
     */
    @Override public void reset(T target) {
        target.audit_but_ll = null;
        target.item_2_ll = null;
        target.audit_kindergarten_tv = null;
        target.audit_upper_genus_tv = null;
        target.audit_item1_tv = null;
        target.audit_item2_tv = null;
        target.audit_item3_tv = null;
        target.audit_left_tv = null;
        target.audit_right_tv = null;
        target.et_search = null;
        target.approval_people_pull = null;
    }
}
