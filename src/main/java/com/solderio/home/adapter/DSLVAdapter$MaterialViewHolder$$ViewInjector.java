/*
 * Binds a DSLVAdapter material row's add button, image, failed-image indicator, content text and
 * remove control to the views with their resource ids. reset sets the same five fields back to
 * null. Each lookup fails with a message naming the field when the layout lacks the id or holds
 * another widget type under it.
 */
package com.solderio.home.adapter;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVAdapter$MaterialViewHolder$$ViewInjector<T extends com.solderio.home.adapter.DSLVAdapter.MaterialViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.add = finder.castView(finder.findRequiredView(source, R.id.btn_add, "field 'add'"), R.id.btn_add, "field 'add'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'img'"), R.id.iv_img, "field 'img'");
    target.img_failed = finder.castView(finder.findRequiredView(source, R.id.iv_img_failed, "field 'img_failed'"), R.id.iv_img_failed, "field 'img_failed'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
    target.remove = finder.castView(finder.findRequiredView(source, R.id.click_remove, "field 'remove'"), R.id.click_remove, "field 'remove'");
  }

  /**
   * Clears all five fields so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.add = null;
    target.img = null;
    target.img_failed = null;
    target.content = null;
    target.remove = null;
  }
}
