/*
 * Binds a DSLVAdapter subtitle row's add button, title text and remove control by resource id, and
 * clears them in reset. The btn_add and click_remove ids are also required by the material and
 * text rows, so each of those layouts must contain them.
 */
package com.solderio.home.adapter;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVAdapter$SubTitleViewHolder$$ViewInjector<T extends com.solderio.home.adapter.DSLVAdapter.SubTitleViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.add = finder.castView(finder.findRequiredView(source, R.id.btn_add, "field 'add'"), R.id.btn_add, "field 'add'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.remove = finder.castView(finder.findRequiredView(source, R.id.click_remove, "field 'remove'"), R.id.click_remove, "field 'remove'");
  }

  @Override public void reset(T target) {
    target.add = null;
    target.title = null;
    target.remove = null;
  }
}
