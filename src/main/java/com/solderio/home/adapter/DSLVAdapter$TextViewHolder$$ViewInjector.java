/*
 * Binds a DSLVAdapter text row's add button, content text and remove control by resource id, and
 * reset nulls those three fields. A missing id, or a widget of another type, stops inject with a
 * message naming the field.
 */
package com.solderio.home.adapter;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVAdapter$TextViewHolder$$ViewInjector<T extends com.solderio.home.adapter.DSLVAdapter.TextViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.add = finder.castView(finder.findRequiredView(source, R.id.btn_add, "field 'add'"), R.id.btn_add, "field 'add'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
    target.remove = finder.castView(finder.findRequiredView(source, R.id.click_remove, "field 'remove'"), R.id.click_remove, "field 'remove'");
  }

  @Override public void reset(T target) {
    target.add = null;
    target.content = null;
    target.remove = null;
  }
}
