/*
 * Binds the views and click handlers of AuditLeaderUserRecyclerViewActivity through ButterKnife.
 * inject looks up each view by id in the source, stores it in the target's public field and, for
 * five of the views, attaches a listener that forwards the tap to an activity method. reset clears
 * those same fields so the activity stops holding its views. inject needs the layout to be
 * inflated first, which is why the activity calls it right after setContentView.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AuditLeaderUserRecyclerViewActivity$$ViewInjector<T extends com.solderio.home.activity.AuditLeaderUserRecyclerViewActivity> implements ButterKnife.Injector<T>  {
  /**
   * Runs each lookup in the same order as the fields are declared in the activity. A missing id
   * stops injection with an error that names the field, because every view here is required.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The text argument is
    // only used to name the field in that failure.
    view = finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'");
    target.approval_people_pull = finder.castView(view, R.id.approval_people_pull, "field 'approval_people_pull'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // handled, so a fast double tap on OK cannot call onOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onOk();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.onBack();
      }
    });
    // The button bar is bound here, but it has no listener of its own. The activity decides
    // whether it is visible once the data has loaded.
    view = finder.findRequiredView(source, R.id.audit_but_ll, "field 'audit_but_ll'");
    target.audit_but_ll = finder.castView(view, R.id.audit_but_ll, "field 'audit_but_ll'");
    view = finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv' and method 'kindergarten'");
    target.audit_kindergarten_tv = finder.castView(view, R.id.audit_kindergarten_tv, "field 'audit_kindergarten_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.kindergarten();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv' and method 'genus'");
    target.audit_upper_genus_tv = finder.castView(view, R.id.audit_upper_genus_tv, "field 'audit_upper_genus_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.genus();
      }
    });
    // The three tab labels each forward to their own itemNClick method, which rebuilds the list
    // for tab 0, 1 or 2.
    view = finder.findRequiredView(source, R.id.audit_item1_tv, "field 'audit_item1_tv' and method 'item1Click'");
    target.audit_item1_tv = finder.castView(view, R.id.audit_item1_tv, "field 'audit_item1_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.item1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_item2_tv, "field 'audit_item2_tv' and method 'item2Click'");
    target.audit_item2_tv = finder.castView(view, R.id.audit_item2_tv, "field 'audit_item2_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.item2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.audit_item3_tv, "field 'audit_item3_tv' and method 'item3Click'");
    target.audit_item3_tv = finder.castView(view, R.id.audit_item3_tv, "field 'audit_item3_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
        target.item3Click();
      }
    });
  }

  /**
   * Nulls exactly the nine fields that inject sets. Listeners already attached to the views are
   * left in place.
   */
  @Override public void reset(T target) {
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
