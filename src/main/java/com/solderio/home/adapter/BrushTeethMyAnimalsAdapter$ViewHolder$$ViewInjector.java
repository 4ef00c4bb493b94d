/*
 * Binds the five views of one BrushTeethMyAnimalsAdapter row holder by resource id through
 * ButterKnife's Finder, and clears them again on reset. Each lookup is required, so a layout
 * lacking any of these ids fails during inject with the quoted field name in the message rather
 * than leaving a null field.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BrushTeethMyAnimalsAdapter$ViewHolder$$ViewInjector<T extends BrushTeethMyAnimalsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_brush_teeth_animal, "field 'iv_brush_teeth_animal'");
    target.iv_brush_teeth_animal = finder.castView(view, R.id.iv_brush_teeth_animal, "field 'iv_brush_teeth_animal'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_no_animal, "field 'll_no_animal'");
    target.ll_no_animal = finder.castView(view, R.id.ll_no_animal, "field 'll_no_animal'");
    view = finder.findRequiredView(source, R.id.tv_crystal, "field 'tv_crystal'");
    target.tv_crystal = finder.castView(view, R.id.tv_crystal, "field 'tv_crystal'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views once it is no longer bound.
   */
  @Override public void reset(T target) {
    target.iv_brush_teeth_animal = null;
    target.tv_name = null;
    target.ll_no_animal = null;
    target.tv_crystal = null;
    target.tv_buy = null;
  }
}
