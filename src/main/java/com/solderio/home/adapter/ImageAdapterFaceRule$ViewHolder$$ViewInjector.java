/*
 * Binds ImageAdapterFaceRule's row holder to its layout. inject finds the image and name views by
 * id, casts them to ImageView and TextView and stores them, and reset clears both fields.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ImageAdapterFaceRule$ViewHolder$$ViewInjector<T extends ImageAdapterFaceRule.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // Each lookup is required, so the row layout must contain both ids.
      view = finder.findRequiredView(source, R.id.img, "field 'img'");
      target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
      view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
      target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
    }

    @Override public void reset(T target) {
      target.img = null;
      target.name_tv = null;
    }
  }
