/*
 * Binds the tv_child text view and the img_child image view of a child row to a
 * ReceiverExpandableListAdapter.ChildViewHolder. reset nulls both fields. The messages name the
 * Java fields, not the view ids, because the two differ.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.solderio.home.R;

public class ReceiverExpandableListAdapter$ChildViewHolder$$ViewInjector<T extends ReceiverExpandableListAdapter.ChildViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_child, "field 'text_item_group'");
    target.text_item_group = finder.castView(view, R.id.tv_child, "field 'text_item_group'");
    view = finder.findRequiredView(source, R.id.img_child, "field 'imageView_item_group'");
    target.imageView_item_group = finder.castView(view, R.id.img_child, "field 'imageView_item_group'");
  }

  @Override public void reset(T target) {
    target.text_item_group = null;
    target.imageView_item_group = null;
  }
}
