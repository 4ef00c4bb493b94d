/*
 * Binds the seven row views of a TimeRecordListAdapter.ViewHolder to their layout ids and clears
 * them again. inject looks up each view through the ButterKnife Finder, casts it to the field's
 * type and stores it on the target. reset nulls the same seven fields so the holder drops its view
 * references.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class TimeRecordListAdapter$ViewHolder$$ViewInjector<T extends com.solderio.home.adapter.TimeRecordListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // no field is left silently null; the trailing string is that field's label in the message.
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    // castView checks the found view against the field type, so an id that points to a different
    // widget class fails here with the same label.
    target.gridView_img = (com.solderio.home.view.GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (android.widget.TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (android.widget.TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = (com.solderio.home.view.CircularImage) finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_title_ModuleTitle, "field 'tv_title_ModuleTitle'");
    target.tv_title_ModuleTitle = (android.widget.TextView) finder.castView(view, R.id.tv_title_ModuleTitle, "field 'tv_title_ModuleTitle'");
    view = finder.findRequiredView(source, R.id.tv_time_year, "field 'tv_time_year'");
    target.tv_time_year = (android.widget.TextView) finder.castView(view, R.id.tv_time_year, "field 'tv_time_year'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Undoes inject field by field, in the same order, for the same seven fields.
   */
  @Override public void reset(T target) {
    target.gridView_img = null;
    target.tv_time = null;
    target.tv_content = null;
    target.img_headpic = null;
    target.tv_title_ModuleTitle = null;
    target.tv_time_year = null;
    target.tv_title = null;
  }
}
