/*
 * Binds the RecyclerView with id media_recycle_view into CollectionVideoActivity's field of the
 * same name through findRequiredView, so the view must exist; reset sets the field back to null.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class CollectionVideoActivity$$ViewInjector<T extends CollectionVideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.media_recycle_view, "field 'media_recycle_view'");
    target.media_recycle_view = finder.castView(view, R.id.media_recycle_view, "field 'media_recycle_view'");
  }

  @Override public void reset(T target) {
    target.media_recycle_view = null;
  }
}
