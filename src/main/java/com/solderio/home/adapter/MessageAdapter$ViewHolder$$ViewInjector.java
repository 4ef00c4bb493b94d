/*
 * Binds the ten view fields of a MessageAdapter.ViewHolder to child views of a row, and clears
 * them again. inject looks up each field by its R.id in the source view and casts it to the
 * field's declared type. reset nulls the same ten fields.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a row layout missing any of these ids fails
   * here, with the quoted field name in the message, instead of leaving a field null. castView
   * then checks the found view against the type the field declares, so an id that points at a
   * different kind of widget also fails at this point.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    target.iv_year_headpic_bg = finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.iv_redPoint, "field 'iv_redPoint'");
    target.iv_redPoint = finder.castView(view, R.id.iv_redPoint, "field 'iv_redPoint'");
    view = finder.findRequiredView(source, R.id.img_replay, "field 'img_replay'");
    target.img_replay = finder.castView(view, R.id.img_replay, "field 'img_replay'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_send_success, "field 'tv_send_success'");
    target.tv_send_success = finder.castView(view, R.id.tv_send_success, "field 'tv_send_success'");
    view = finder.findRequiredView(source, R.id.tv_send_fail, "field 'tv_send_fail'");
    target.tv_send_fail = finder.castView(view, R.id.tv_send_fail, "field 'tv_send_fail'");
  }

  /**
   * Undoes inject field by field, so the holder no longer refers to the row's views. It must list
   * exactly the fields that inject sets.
   */
  @Override public void reset(T target) {
    target.iv_year_headpic_bg = null;
    target.img_headpic = null;
    target.iv_redPoint = null;
    target.img_replay = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_all = null;
    target.tv_send_success = null;
    target.tv_send_fail = null;
  }
}
