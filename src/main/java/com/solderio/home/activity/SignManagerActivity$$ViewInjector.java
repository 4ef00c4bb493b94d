/*
 * Binds SignManagerActivity's title, submit view, pager, radio group and two radio buttons into
 * the target's public fields. It wires tv_update to submitApply and tv_back to back through
 * ButterKnife's debouncing listeners, which ignore a click that arrives while an earlier one is
 * still pending. reset nulls the six fields but leaves the listeners in place.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SignManagerActivity$$ViewInjector<T extends com.solderio.home.activity.SignManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // A single lookup serves both the tv_update field and its click handler; the description
    // string names both uses in the error thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'submitApply'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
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
    // tv_back has only a listener and no field, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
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
