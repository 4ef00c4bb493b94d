/*
 * Binds the ten view fields of DraftListAdapter.ViewHolder to views found by id inside a row
 * layout, and clears them again. ButterKnife calls inject when the holder is built and reset when
 * the binding is released. Each field is looked up as a required view and then cast to the field's
 * declared type.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DraftListAdapter$ViewHolder$$ViewInjector<T extends DraftListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted field name in the message instead of leaving a field null. The one view variable is
   * reused for every id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    target.lv_audio = finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.AttachFileListView, "field 'AttachFileListView'");
    target.AttachFileListView = finder.castView(view, R.id.AttachFileListView, "field 'AttachFileListView'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
    target.gridView_video = finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
  }

  /**
   * Nulls every field set in inject, so the holder stops referring to the row's views. Keep this
   * list matching inject when a field is added or removed.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.lv_audio = null;
    target.gridView_img = null;
    target.AttachFileListView = null;
    target.tv_delete = null;
    target.tv_update = null;
    target.tv_submit = null;
    target.tv_time = null;
    target.gridView_video = null;
  }
}
