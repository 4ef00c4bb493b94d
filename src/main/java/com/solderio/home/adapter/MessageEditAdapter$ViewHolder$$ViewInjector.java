/*
 * Binds the seven view fields of a MessageEditAdapter.ViewHolder to views in a row found by id,
 * including the img_check box, and reset sets them back to null.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class MessageEditAdapter$ViewHolder$$ViewInjector<T extends MessageEditAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every field is required. If the source has no view with one of these ids, findRequiredView
   * fails and names the missing field, so the item layout must contain all seven ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.img_replay, "field 'img_replay'");
    target.img_replay = finder.castView(view, R.id.img_replay, "field 'img_replay'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'img_check'");
    target.img_check = finder.castView(view, R.id.img_check, "field 'img_check'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
  }

  /**
   * Clears exactly the seven fields that inject assigns, leaving the holder without references to
   * the row.
   */
  @Override public void reset(T target) {
    target.img_headpic = null;
    target.img_replay = null;
    target.img_check = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_all = null;
  }
}
