/*
 * ButterKnife binder for ReceiverFirstMechanismActivity. inject looks up each view by id in source
 * and casts it into the activity field of the same name. It also attaches debounced click
 * listeners that call six activity methods: kindergarten, genus, leftClick, rightClick, back and
 * Complete. reset later clears the eleven stored view fields. inject must run once the layout
 * holding all these ids is in place, because every lookup is required.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverFirstMechanismActivity$$ViewInjector<T extends ReceiverFirstMechanismActivity> implements ButterKnife.Injector<T> {

  /**
   * Every lookup goes through findRequiredView, so an id missing from source makes injection fail
   * with the quoted description text. castView fails the same way when the found view is not of
   * the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.audit_but_ll = finder.castView((View) finder.findRequiredView(source, R.id.audit_but_ll, "field 'audit_but_ll'"), R.id.audit_but_ll, "field 'audit_but_ll'");
    target.item_2_ll = finder.castView((View) finder.findRequiredView(source, R.id.item_2_ll, "field 'item_2_ll'"), R.id.item_2_ll, "field 'item_2_ll'");
    // One local is reused for each view that needs both a field and a listener, so the same found
    // view receives both bindings.
    View view;
    // The description names both the field and the method, so a failure message points at both
    // bindings for this id.
    view = (View) finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv' and method 'kindergarten'");
    target.audit_kindergarten_tv = finder.castView(view, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls kindergarten once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.kindergarten();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv' and method 'genus'");
    target.audit_upper_genus_tv = finder.castView(view, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.genus();
        }
      });
    target.audit_item1_tv = finder.castView((View) finder.findRequiredView(source, R.id.audit_item1_tv, "field 'audit_item1_tv'"), R.id.audit_item1_tv, "field 'audit_item1_tv'");
    target.audit_item2_tv = finder.castView((View) finder.findRequiredView(source, R.id.audit_item2_tv, "field 'audit_item2_tv'"), R.id.audit_item2_tv, "field 'audit_item2_tv'");
    target.audit_item3_tv = finder.castView((View) finder.findRequiredView(source, R.id.audit_item3_tv, "field 'audit_item3_tv'"), R.id.audit_item3_tv, "field 'audit_item3_tv'");
    view = (View) finder.findRequiredView(source, R.id.audit_left_tv, "field 'audit_left_tv' and method 'leftClick'");
    target.audit_left_tv = finder.castView(view, R.id.audit_left_tv, "field 'audit_left_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.leftClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.audit_right_tv, "field 'audit_right_tv' and method 'rightClick'");
    target.audit_right_tv = finder.castView(view, R.id.audit_right_tv, "field 'audit_right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rightClick();
        }
      });
    target.et_search = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.approval_people_pull = finder.castView((View) finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'"), R.id.approval_people_pull, "field 'approval_people_pull'");
    // The close and complete views are bound only to methods. They get listeners but no fields, so
    // reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.sender_close, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_complete, "method 'Complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Complete();
        }
      });
  }

  /**
   * Only the field references are nulled. The listeners set in inject stay on their views and
   * still capture target.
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
