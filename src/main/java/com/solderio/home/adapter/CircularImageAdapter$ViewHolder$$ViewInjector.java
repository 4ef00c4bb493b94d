/*
 * Binds the img view of a CircularImageAdapter row holder through ButterKnife's Finder; inject
 * fails with the quoted field name if the layout lacks it, and reset clears the field.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class CircularImageAdapter$ViewHolder$$ViewInjector<T extends CircularImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void reset(T target) {
    target.img = null;
  }
}
