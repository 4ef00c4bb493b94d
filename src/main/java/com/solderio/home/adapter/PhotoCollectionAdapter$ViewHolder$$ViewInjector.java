/*
 * Binds each view field of PhotoCollectionAdapter.ViewHolder to the child with the matching id in
 * a row view, and clears those fields again. The holder's constructor calls ButterKnife.inject,
 * which runs inject here with a Finder that looks views up in the source object, and reset is the
 * reverse step that drops the references inject stored.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;

/**
 * The type bound lets one injector fill a ViewHolder or any subclass of it, since it only writes
 * fields declared on ViewHolder.
 */
public class PhotoCollectionAdapter$ViewHolder$$ViewInjector<T extends PhotoCollectionAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Every field goes through the same two steps. findRequiredView looks up the id in source and
   * fails with an error naming the quoted field if it is absent. castView then converts the view
   * to the field's type and reports the same field text if the view is of another type. A missing
   * or mistyped view therefore stops injection at that field, and the fields after it stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    target.iv_year_headpic_bg = (ImageView) finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = (CircularImage) finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
    target.tv_top = (TextView) finder.castView(view, R.id.tv_top, "field 'tv_top'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.tv_addImage, "field 'tv_addImage'");
    target.tv_addImage = (TextView) finder.castView(view, R.id.tv_addImage, "field 'tv_addImage'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
    target.tv_replay = (TextView) finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = (TextView) finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.replay_bg, "field 'replay_bg'");
    target.replay_bg = (ImageView) finder.castView(view, R.id.replay_bg, "field 'replay_bg'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so the found view is stored without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'");
    target.listView_replay = (LinearlayoutListview) finder.castView(view, R.id.listView_replay, "field 'listView_replay'");
  }

  /**
   * Sets back to null each field that inject filled, so the holder keeps no reference to the row's
   * views; nothing else on the target is touched.
   */
  @Override public void reset(T target) {
    target.iv_year_headpic_bg = null;
    target.img_headpic = null;
    target.tv_name = null;
    target.tv_top = null;
    target.tv_title = null;
    target.tv_time = null;
    target.gridView_img = null;
    target.tv_content = null;
    target.tv_all = null;
    target.iv_del = null;
    target.tv_addImage = null;
    target.tv_replay = null;
    target.tv_zan = null;
    target.tv_more = null;
    target.replay_bg = null;
    target.divider = null;
    target.listView_replay = null;
  }
}
