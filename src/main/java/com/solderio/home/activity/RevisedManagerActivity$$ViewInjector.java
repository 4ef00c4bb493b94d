/*
 * Binds the revise-management layout's views to the activity's public fields and wires two click
 * handlers, both through debouncing listeners: the submit view calls submitApply and the back view
 * calls back. inject looks up each view by id and fails if one is absent, and reset clears the
 * stored view fields afterwards.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class RevisedManagerActivity$$ViewInjector<T extends RevisedManagerActivity> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView call throws if the id is missing from source, so the layout must contain
   * all seven ids; the text passed is the description used in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'submitApply'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitApply();
        }
      });
    view = finder.findRequiredView(source, R.id.vp_sign, "field 'vp_sign'");
    target.vp_sign = finder.castView(view, R.id.vp_sign, "field 'vp_sign'");
    view = finder.findRequiredView(source, R.id.rg_manager, "field 'rg_manager'");
    target.rg_manager = finder.castView(view, R.id.rg_manager, "field 'rg_manager'");
    view = finder.findRequiredView(source, R.id.rb_request, "field 'rb_request'");
    target.rb_request = finder.castView(view, R.id.rb_request, "field 'rb_request'");
    view = finder.findRequiredView(source, R.id.rb_record, "field 'rb_record'");
    target.rb_record = finder.castView(view, R.id.rb_record, "field 'rb_record'");
    // tv_back gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_update = null;
    target.vp_sign = null;
    target.rg_manager = null;
    target.rb_request = null;
    target.rb_record = null;
  }
}
