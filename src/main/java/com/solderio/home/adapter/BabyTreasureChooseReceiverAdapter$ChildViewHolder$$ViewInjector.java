/*
 * Fills the two view fields of BabyTreasureChooseReceiverAdapter.ChildViewHolder from a row view.
 * inject looks up tv_child and img_child, casts them to TextView and ImageView, and fails with the
 * quoted field name if a view is missing or of the wrong type. reset sets both fields back to
 * null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyTreasureChooseReceiverAdapter$ChildViewHolder$$ViewInjector<T extends BabyTreasureChooseReceiverAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error message when the view is not found.
    view = finder.findRequiredView(source, R.id.tv_child, "field 'text_item_group'");
    target.text_item_group = (TextView) finder.castView(view, R.id.tv_child, "field 'text_item_group'");
    view = finder.findRequiredView(source, R.id.img_child, "field 'imageView_item_group'");
    target.imageView_item_group = (ImageView) finder.castView(view, R.id.img_child, "field 'imageView_item_group'");
  }

  @Override public void reset(T target) {
    target.text_item_group = null;
    target.imageView_item_group = null;
  }
}
