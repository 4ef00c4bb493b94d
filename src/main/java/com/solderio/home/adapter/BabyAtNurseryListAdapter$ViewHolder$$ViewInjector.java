/*
 * Binds the eleven view fields of the nursery post row holder to views looked up by id in a source
 * view, and clears them in reset. The fields are seven text views, the delete image, the audio
 * list, and the image and video grids. Each lookup is required and each view is cast to its
 * field's declared type. So a layout missing one of these ids, or holding a different widget type
 * there, fails during inject rather than when the adapter first uses the field.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;

public class BabyAtNurseryListAdapter$ViewHolder$$ViewInjector<T extends com.solderio.home.adapter.BabyAtNurseryListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The source is the row view that the holder's constructor passes to ButterKnife.inject; the
   * quoted text names the field in the error raised when a lookup fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = (TextView) finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
    target.tv_replay = (TextView) finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
    // The audio list and both grids use the scroll-compatible list and grid classes; the row
    // adapter sets a fresh child adapter on each of them every time a row is bound.
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    target.lv_audio = (ListViewForScrollView) finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
    target.gridView_video = (GridViewForScrollView) finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
  }

  /**
   * Nulls all eleven fields that inject filled, so the holder no longer holds the row's views.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_evaluate = null;
    target.tv_time = null;
    target.tv_tag = null;
    target.tv_content = null;
    target.tv_all = null;
    target.tv_replay = null;
    target.iv_del = null;
    target.lv_audio = null;
    target.gridView_img = null;
    target.gridView_video = null;
  }
}
