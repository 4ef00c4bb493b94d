/*
 * Binds every widget field of NaughtyCircleListAdapter.ViewHolder to the view with the matching
 * layout id inside one list row, and clears those fields again. inject runs through the ids one at
 * a time: it finds each view under source, then casts it to the field's declared type. reset sets
 * the same fields back to null. ButterKnife.inject in the holder's constructor reaches this class
 * through the library's injector naming convention, so the fields are filled before the adapter
 * first touches them.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.solderio.home.view.ListViewForScrollView;

/**
 * The type bound limits this injector to NaughtyCircleListAdapter.ViewHolder or a subclass, so
 * every field it assigns is known to exist on target.
 */
public class NaughtyCircleListAdapter$ViewHolder$$ViewInjector<T extends NaughtyCircleListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Fills the 23 holder fields in a fixed order. The first id that is missing from source, or
   * whose view has the wrong type, throws and stops the rest. Each quoted "field '...'" string
   * only names the field in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so each field is either set or inject
    // aborts; a layout without this id cannot produce a half-bound holder silently.
    view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    // castView checks the found view against ImageView here. A layout that uses another widget
    // type under this id fails at bind time with the field name, not later at a plain cast.
    target.iv_year_headpic_bg = (ImageView) finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = (CircularImage) finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    // This cast and the grid and row-list casts below target the app's own view classes, so the
    // layout must declare those exact classes under these ids.
    target.lv_audio = (ListViewForScrollView) finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
    target.iv_del = (ImageView) finder.castView(view, R.id.iv_del, "field 'iv_del'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
    target.tv_replay = (TextView) finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = (TextView) finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.replay_bg, "field 'replay_bg'");
    target.replay_bg = (ImageView) finder.castView(view, R.id.replay_bg, "field 'replay_bg'");
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'");
    target.listView_replay = (LinearlayoutListview) finder.castView(view, R.id.listView_replay, "field 'listView_replay'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = (TextView) finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = (TextView) finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.ll_from, "field 'll_from'");
    target.ll_from = (LinearLayout) finder.castView(view, R.id.ll_from, "field 'll_from'");
    view = finder.findRequiredView(source, R.id.iv_from_img, "field 'iv_from_img'");
    target.iv_from_img = (ImageView) finder.castView(view, R.id.iv_from_img, "field 'iv_from_img'");
    view = finder.findRequiredView(source, R.id.tv_from_title, "field 'tv_from_title'");
    target.tv_from_title = (TextView) finder.castView(view, R.id.tv_from_title, "field 'tv_from_title'");
    view = finder.findRequiredView(source, R.id.tv_from_content, "field 'tv_from_content'");
    target.tv_from_content = (TextView) finder.castView(view, R.id.tv_from_content, "field 'tv_from_content'");
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'iv_weather'");
    target.iv_weather = (ImageView) finder.castView(view, R.id.iv_weather, "field 'iv_weather'");
    view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
    target.gridView_video = (GridViewForScrollView) finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
  }

  /**
   * Drops every view reference that inject set, field for field, so the holder no longer pins the
   * row's views. Any field reached after this call is null.
   */
  @Override public void reset(T target) {
    target.iv_year_headpic_bg = null;
    target.img_headpic = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.tv_time = null;
    target.lv_audio = null;
    target.gridView_img = null;
    target.tv_content = null;
    target.tv_all = null;
    target.iv_del = null;
    target.tv_replay = null;
    target.tv_zan = null;
    target.tv_more = null;
    target.replay_bg = null;
    target.listView_replay = null;
    target.tv_location = null;
    target.tv_age = null;
    target.ll_from = null;
    target.iv_from_img = null;
    target.tv_from_title = null;
    target.tv_from_content = null;
    target.iv_weather = null;
    target.gridView_video = null;
  }
}
