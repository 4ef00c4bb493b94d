/*
 * Fills the img field of an ImageAdapterNew.MyViewHolder from its row view by id through
 * ButterKnife and clears it in reset; a missing view fails with the quoted field description.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ImageAdapterNew$MyViewHolder$$ViewInjector<T extends ImageAdapterNew.MyViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.img, "field 'img'");
      target.img = finder.castView(view, R.id.img, "field 'img'");
    }

    @Override public void reset(T target) {
      target.img = null;
    }
  }
