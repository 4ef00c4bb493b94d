/*
 * Binds the views of AuditLeaderUserCheckActivity to its public fields and attaches the click
 * handlers. inject looks up each id in the source and casts the view into the matching field of
 * the target. For clickable views it also attaches a listener that calls the target's handler
 * method. reset clears every field that inject filled. inject must run after the content view is
 * set, because every lookup is required.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Typed to the activity or a subclass of it. ButterKnife.inject(this) in the activity reaches this
 * class through the $$ViewInjector naming.
 */
public class AuditLeaderUserCheckActivity$$ViewInjector<T extends com.solderio.home.activity.AuditLeaderUserCheckActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the source. The quoted text names the
    // field and only feeds that error message. castView then casts the same view to the field's
    // type.
    target.approval_people_pull = finder.castView(finder.findRequiredView(source, R.id.approval_people_pull, "field \'approval_people_pull\'"), R.id.approval_people_pull, "field \'approval_people_pull\'");
    View view;
    // The view is fetched once into the shared local and used both for the field and for the
    // listener, so the field and the click target are the same object.
    view = finder.findRequiredView(source, R.id.tv_ok, "field \'tv_ok\' and method \'onOk\'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field \'tv_ok\'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself, so a quick double tap does not call onOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onOk();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field \'tv_back\' and method \'onBack\'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field \'tv_back\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onBack();
      }
    });
    // audit_but_ll gets no listener. Only its field is filled.
    target.audit_but_ll = finder.castView(finder.findRequiredView(source, R.id.audit_but_ll, "field \'audit_but_ll\'"), R.id.audit_but_ll, "field \'audit_but_ll\'");
    view = finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field \'audit_kindergarten_tv\' and method \'kindergarten\'");
    target.audit_kindergarten_tv = finder.castView(view, R.id.audit_kindergarten_tv, "field \'audit_kindergarten_tv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.kindergarten();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field \'audit_upper_genus_tv\' and method \'genus\'");
    target.audit_upper_genus_tv = finder.castView(view, R.id.audit_upper_genus_tv, "field \'audit_upper_genus_tv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.genus();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_item1_tv, "field \'audit_item1_tv\' and method \'item1Click\'");
    target.audit_item1_tv = finder.castView(view, R.id.audit_item1_tv, "field \'audit_item1_tv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.item1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_item2_tv, "field \'audit_item2_tv\' and method \'item2Click\'");
    target.audit_item2_tv = finder.castView(view, R.id.audit_item2_tv, "field \'audit_item2_tv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.item2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_item3_tv, "field \'audit_item3_tv\' and method \'item3Click\'");
    target.audit_item3_tv = finder.castView(view, R.id.audit_item3_tv, "field \'audit_item3_tv\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.item3Click();
      }
    });
  }

  /**
   * Sets back to null each field that inject filled. The click listeners stay attached to the
   * views themselves.
   */
  public void reset(T target) {
    target.approval_people_pull = null;
    target.tv_ok = null;
    target.tv_back = null;
    target.audit_but_ll = null;
    target.audit_kindergarten_tv = null;
    target.audit_upper_genus_tv = null;
    target.audit_item1_tv = null;
    target.audit_item2_tv = null;
    target.audit_item3_tv = null;
  }
}
