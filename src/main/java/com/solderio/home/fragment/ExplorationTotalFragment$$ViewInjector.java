/*
 * Binds the fragment's five layout views: inject finds each id in the source through the
 * ButterKnife finder, casts it and assigns it to the target's matching field, and reset sets those
 * same fields back to null.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ExplorationTotalFragment$$ViewInjector<T extends com.solderio.home.fragment.ExplorationTotalFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so each of
   * these views must exist in the layout passed as source.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_chapter, "field 'sl_chapter'");
    target.sl_chapter = finder.castView(view, R.id.sl_chapter, "field 'sl_chapter'");
    view = finder.findRequiredView(source, R.id.sl_class, "field 'sl_class'");
    target.sl_class = finder.castView(view, R.id.sl_class, "field 'sl_class'");
    view = finder.findRequiredView(source, R.id.rv_chapter, "field 'rv_chapter'");
    target.rv_chapter = finder.castView(view, R.id.rv_chapter, "field 'rv_chapter'");
    view = finder.findRequiredView(source, R.id.rv_class, "field 'rv_class'");
    target.rv_class = finder.castView(view, R.id.rv_class, "field 'rv_class'");
    view = finder.findRequiredView(source, R.id.rg_total, "field 'rg_total'");
    target.rg_total = finder.castView(view, R.id.rg_total, "field 'rg_total'");
  }

  @Override public void reset(T target) {
    target.sl_chapter = null;
    target.sl_class = null;
    target.rv_chapter = null;
    target.rv_class = null;
    target.rg_total = null;
  }
}
