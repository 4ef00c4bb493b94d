/*
 * Binds ImageAdapter's row holder to its layout: inject finds the view with id img in the row,
 * casts it to ImageView and stores it, and reset clears that field again.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ImageAdapter$ViewHolder$$ViewInjector<T extends ImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.img, "field 'img'");
      target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    }

    @Override public void reset(T target) {
      target.img = null;
    }
  }
