/*
 * Fills the TextView fields tv_name, tv_value, tv_dirs and tv_subject of a
 * CookbookAdapterNew2.MyViewHolder with views looked up by id in the given source, and clears them
 * in reset. ButterKnife.inject in the holder's constructor leads here, and findRequiredView fails
 * when an id is absent from the row layout.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class CookbookAdapterNew2$MyViewHolder$$ViewInjector<T extends CookbookAdapterNew2.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    view = finder.findRequiredView(source, R.id.tv_dirs, "field 'tv_dirs'");
    target.tv_dirs = finder.castView(view, R.id.tv_dirs, "field 'tv_dirs'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tv_subject'");
    target.tv_subject = finder.castView(view, R.id.tv_subject, "field 'tv_subject'");
  }

  /**
   * Drops all four view references that the target holds.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_value = null;
    target.tv_dirs = null;
    target.tv_subject = null;
  }
}
