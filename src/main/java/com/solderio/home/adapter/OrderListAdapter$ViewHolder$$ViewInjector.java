/*
 * Binds the five views of an order row, a checkbox and four text views, into
 * OrderListAdapter.ViewHolder, and nulls them again on reset.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

/** An injector for OrderListAdapter.ViewHolder */
public class OrderListAdapter$ViewHolder$$ViewInjector<T extends OrderListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each required lookup fails at bind time, quoting the field's description, when its id is
   * missing. castView checks the found view against the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_check, "field 'img_check'");
    target.img_check = finder.castView(view, R.id.img_check, "field 'img_check'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_subtotal, "field 'tv_subtotal'");
    target.tv_subtotal = finder.castView(view, R.id.tv_subtotal, "field 'tv_subtotal'");
  }

  @Override public void reset(T target) {
    target.img_check = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_count = null;
    target.tv_subtotal = null;
  }
}
