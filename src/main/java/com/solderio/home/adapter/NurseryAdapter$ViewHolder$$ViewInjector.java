/*
 * Looks up each of the eleven views that NurseryAdapter.ViewHolder declares in a list row, assigns
 * them to the holder's fields, and clears them again on reset. ButterKnife.inject, called from the
 * holder's constructor, reaches this class through its name. Renaming the holder or moving its
 * package therefore has to be matched here.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

/** An injector for NurseryAdapter.ViewHolder */
public class NurseryAdapter$ViewHolder$$ViewInjector<T extends NurseryAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when the id is absent from the row, and its message quotes the field
   * description. castView then casts to the field's declared type, so an id bound to a view of
   * another class fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_classRecord, "field 'tv_classRecord'");
    target.tv_classRecord = finder.castView(view, R.id.tv_classRecord, "field 'tv_classRecord'");
    view = finder.findRequiredView(source, R.id.tv_className, "field 'tv_className'");
    target.tv_className = finder.castView(view, R.id.tv_className, "field 'tv_className'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.tv_alreadyWrite, "field 'tv_alreadyWrite'");
    target.tv_alreadyWrite = finder.castView(view, R.id.tv_alreadyWrite, "field 'tv_alreadyWrite'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.tv_tag = null;
    target.tv_classRecord = null;
    target.tv_className = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_del = null;
    target.imageView1 = null;
    target.img_add = null;
    target.tv_alreadyWrite = null;
    target.tv_complete = null;
    target.img_headpic = null;
  }
}
