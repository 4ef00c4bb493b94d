/*
 * Fills the four TextView fields of a CookbookAdapterNew.MyViewHolder with views looked up by id
 * in the given source, and clears them again in reset. ButterKnife.inject in the holder's
 * constructor leads here. findRequiredView fails when an id is missing from the inflated row, and
 * its message names the field.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class CookbookAdapterNew$MyViewHolder$$ViewInjector<T extends CookbookAdapterNew.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    view = finder.findRequiredView(source, R.id.tv_dirs, "field 'tv_dirs'");
    target.tv_dirs = finder.castView(view, R.id.tv_dirs, "field 'tv_dirs'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tv_percentage'");
    target.tv_percentage = finder.castView(view, R.id.tv_percentage, "field 'tv_percentage'");
  }

  /**
   * Drops all four view references that the target holds.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_value = null;
    target.tv_dirs = null;
    target.tv_percentage = null;
  }
}
