/*
 * Fills the seven view fields of DocumentReplyAdapterConfer.ViewHolder from one inflated reply
 * row, and can clear them again. inject looks up each id under the given source through the
 * ButterKnife finder and casts the view to the field's declared type, such as ImageView, TextView
 * or one of the ScrollView-friendly grid and list views. reset undoes that by setting the same
 * fields back to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;

public class DocumentReplyAdapterConfer$ViewHolder$$ViewInjector<T extends DocumentReplyAdapterConfer.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required, so a row layout without one of these ids makes injection throw, with
   * the quoted field name in the message; a view of the wrong type fails at castView the same way.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = (ImageView) finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_replay_name, "field 'tv_replay_name'");
    target.tv_replay_name = (TextView) finder.castView(view, R.id.tv_replay_name, "field 'tv_replay_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.AttachFileListView, "field 'AttachFileListView'");
    target.AttachFileListView = (ListViewForScrollView) finder.castView(view, R.id.AttachFileListView, "field 'AttachFileListView'");
  }

  /**
   * Clears exactly the fields inject set, so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.img_headpic = null;
    target.tv_replay_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_all = null;
    target.gridView_img = null;
    target.AttachFileListView = null;
  }
}
