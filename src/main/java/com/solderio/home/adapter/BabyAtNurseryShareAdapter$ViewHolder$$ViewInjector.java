/*
 * Binds the twelve views of one BabyAtNurseryShareAdapter row to its ViewHolder fields, and clears
 * them again. inject finds each view in source by its resource id, casts it to the field's type
 * and stores it on target. reset sets the same fields back to null. This class is reached when the
 * ViewHolder constructor calls ButterKnife.inject.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryShareAdapter$ViewHolder$$ViewInjector<T extends BabyAtNurseryShareAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView raises an error naming the field when an id is missing from the row, so every
   * id here must exist in item_nursery_share_patriarch, the layout the adapter inflates. The
   * string argument only feeds that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_share_name, "field 'tv_share_name'");
    target.tv_share_name = finder.castView(view, R.id.tv_share_name, "field 'tv_share_name'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
    target.tv_replay = finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    target.lv_audio = finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
    target.gridView_video = finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
  }

  /**
   * Touches only the fields inject filled, so after reset the holder must be injected again before
   * getView can bind it.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_evaluate = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_all = null;
    target.tv_share_name = null;
    target.tv_zan = null;
    target.tv_replay = null;
    target.iv_del = null;
    target.lv_audio = null;
    target.gridView_img = null;
    target.gridView_video = null;
  }
}
