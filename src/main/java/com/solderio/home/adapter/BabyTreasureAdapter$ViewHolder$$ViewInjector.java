/*
 * Binds each view of a baby treasure list row to the matching public field of
 * BabyTreasureAdapter.ViewHolder, and clears those fields again. inject finds each id through
 * ButterKnife's Finder and casts it to the field's type. reset nulls the same twenty-one fields.
 * The holder's fields are public because this class, reached through ButterKnife.inject in the
 * holder's constructor, writes them directly.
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
import com.solderio.home.view.ListViewForScrollView;

/**
 * The type bound lets one injector serve ViewHolder or any subclass of it, since it only touches
 * fields that ViewHolder declares.
 */
public class BabyTreasureAdapter$ViewHolder$$ViewInjector<T extends BabyTreasureAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the row view handed to ButterKnife.inject. Every lookup here is required, so a
   * layout that lacks any of these ids makes findRequiredView throw. Fields assigned before the
   * missing one keep their values.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string in each call only names the field in the error message raised when the id
    // is absent or the cast fails. It has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.iv_aware_bg, "field 'iv_aware_bg'");
    target.iv_aware_bg = (ImageView) finder.castView(view, R.id.iv_aware_bg, "field 'iv_aware_bg'");
    view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    target.iv_year_headpic_bg = (ImageView) finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = (CircularImage) finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    target.lv_audio = (ListViewForScrollView) finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_item_status, "field 'tv_item_status'");
    target.tv_item_status = (TextView) finder.castView(view, R.id.tv_item_status, "field 'tv_item_status'");
    view = finder.findRequiredView(source, R.id.tv_item_status_score, "field 'tv_item_status_score'");
    target.tv_item_status_score = (TextView) finder.castView(view, R.id.tv_item_status_score, "field 'tv_item_status_score'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = (TextView) finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
    target.tv_replay = (TextView) finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'");
    target.listView_replay = (LinearlayoutListview) finder.castView(view, R.id.listView_replay, "field 'listView_replay'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    target.tv_from = (TextView) finder.castView(view, R.id.tv_from, "field 'tv_from'");
    view = finder.findRequiredView(source, R.id.replay_bg, "field 'replay_bg'");
    target.replay_bg = (ImageView) finder.castView(view, R.id.replay_bg, "field 'replay_bg'");
    // divider is declared as a plain View, so the found view is stored without a castView call.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
    target.gridView_video = (GridViewForScrollView) finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
  }

  /**
   * Nulls every field that inject assigned, dropping the holder's references to the row's views.
   * No view is changed or detached here.
   */
  @Override public void reset(T target) {
    target.iv_aware_bg = null;
    target.iv_year_headpic_bg = null;
    target.img_headpic = null;
    target.tv_name = null;
    target.tv_time = null;
    target.lv_audio = null;
    target.gridView_img = null;
    target.tv_content = null;
    target.tv_all = null;
    target.tv_title = null;
    target.tv_item_status = null;
    target.tv_item_status_score = null;
    target.iv_del = null;
    target.tv_zan = null;
    target.tv_replay = null;
    target.listView_replay = null;
    target.tv_more = null;
    target.tv_from = null;
    target.replay_bg = null;
    target.divider = null;
    target.gridView_video = null;
  }
}
