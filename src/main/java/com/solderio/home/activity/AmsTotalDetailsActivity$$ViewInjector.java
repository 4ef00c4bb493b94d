/*
 * Binds the views of AmsTotalDetailsActivity's layout into its public fields, wires two click
 * handlers, and clears those fields again on reset. inject finds each view by id in the source and
 * casts it into the matching target field. For tv_back and tv_remind it installs listeners that
 * call the activity's back and remind methods. Every lookup is a required one, so the activity
 * must set its content view before inject runs. reset nulls only the field bindings, and the click
 * listeners stay on their views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * The type parameter lets subclasses of the activity reuse these bindings, and the field names
 * written here must match the activity's fields.
 */
public class AmsTotalDetailsActivity$$ViewInjector<T extends com.solderio.home.activity.AmsTotalDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so an id renamed
    // in the layout must be renamed here too.
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'");
    // castView converts to the field's declared type, so a widget of another class in the layout
    // fails here at bind time.
    target.tv_class_name = finder.castView(view, R.id.tv_class_name, "field 'tv_class_name'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_join_num, "field 'tv_join_num'");
    target.tv_join_num = finder.castView(view, R.id.tv_join_num, "field 'tv_join_num'");
    view = finder.findRequiredView(source, R.id.rg_island, "field 'rg_island'");
    target.rg_island = finder.castView(view, R.id.rg_island, "field 'rg_island'");
    view = finder.findRequiredView(source, R.id.rb_wood_island, "field 'rb_wood_island'");
    target.rb_wood_island = finder.castView(view, R.id.rb_wood_island, "field 'rb_wood_island'");
    view = finder.findRequiredView(source, R.id.rb_fire_island, "field 'rb_fire_island'");
    target.rb_fire_island = finder.castView(view, R.id.rb_fire_island, "field 'rb_fire_island'");
    view = finder.findRequiredView(source, R.id.rb_ice_island, "field 'rb_ice_island'");
    target.rb_ice_island = finder.castView(view, R.id.rb_ice_island, "field 'rb_ice_island'");
    view = finder.findRequiredView(source, R.id.iv_no_island, "field 'iv_no_island'");
    target.iv_no_island = finder.castView(view, R.id.iv_no_island, "field 'iv_no_island'");
    view = finder.findRequiredView(source, R.id.ll_not_join, "field 'll_not_join'");
    target.ll_not_join = finder.castView(view, R.id.ll_not_join, "field 'll_not_join'");
    view = finder.findRequiredView(source, R.id.fl_names, "field 'fl_names'");
    target.fl_names = finder.castView(view, R.id.fl_names, "field 'fl_names'");
    view = finder.findRequiredView(source, R.id.rv_details, "field 'rv_details'");
    target.rv_details = finder.castView(view, R.id.rv_details, "field 'rv_details'");
    // No field holds this view, because it is only looked up to attach the listener; for that
    // reason reset leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remind, "method 'remind'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.remind();
      }
    });
  }

  /**
   * Nulls the eleven bound fields so the activity no longer holds its views once the bindings are
   * released.
   */
  @Override public void reset(T target) {
    target.tv_class_name = null;
    target.tv_total_num = null;
    target.tv_join_num = null;
    target.rg_island = null;
    target.rb_wood_island = null;
    target.rb_fire_island = null;
    target.rb_ice_island = null;
    target.iv_no_island = null;
    target.ll_not_join = null;
    target.fl_names = null;
    target.rv_details = null;
  }
}
