/*
 * Binds each widget field of MainFragmentAdapter.ViewHolder to its view inside one inflated list
 * row, and clears those fields again. inject walks a fixed list of resource ids. For each id it
 * finds the required view under the source row and casts it to the field's declared type. reset
 * nulls the same fields. ViewHolder's constructor calls ButterKnife.inject, which dispatches to
 * this injector, so the field names and types here must match ViewHolder and each id must exist in
 * the row layout.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.solderio.home.view.ListViewForScrollView;

/**
 * The bound on T lets this injector fill a ViewHolder or any subclass by writing its fields
 * directly. For that reason the fields must be reachable from this package. tv_tag has no modifier
 * and still works because this class is in the same package as MainFragmentAdapter.
 */
public class MainFragmentAdapter$ViewHolder$$ViewInjector<T extends MainFragmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * source is the row View handed to ButterKnife.inject, and finder performs the lookups inside
   * it. Each pair of calls fetches a view and then casts it. The quoted text names the field in
   * the error raised when an id is absent or its widget has another type. So removing or retyping
   * any of these ids in the layout makes row creation fail here, instead of leaving a null field
   * that breaks later in getView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. No field depends on another, so the order of the pairs
    // does not change the result.
    View view;
    view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    target.iv_year_headpic_bg = (ImageView) finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'iv_face'");
    target.iv_face = (ImageView) finder.castView(view, R.id.iv_face, "field 'iv_face'");
    view = finder.findRequiredView(source, R.id.ll_face, "field 'll_face'");
    target.ll_face = (LinearLayout) finder.castView(view, R.id.ll_face, "field 'll_face'");
    view = finder.findRequiredView(source, R.id.annex, "field 'annex'");
    target.annex = (RelativeLayout) finder.castView(view, R.id.annex, "field 'annex'");
    view = finder.findRequiredView(source, R.id.root_rl_1, "field 'root_rl_1'");
    target.root_rl_1 = (RelativeLayout) finder.castView(view, R.id.root_rl_1, "field 'root_rl_1'");
    view = finder.findRequiredView(source, R.id.root_rl_2, "field 'root_rl_2'");
    target.root_rl_2 = (RelativeLayout) finder.castView(view, R.id.root_rl_2, "field 'root_rl_2'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    // CircularImage, ListViewForScrollView, GridViewForScrollView and LinearlayoutListview are app
    // view classes. The casts require the layout to declare these classes, or subclasses of them,
    // for these ids.
    target.img_headpic = (CircularImage) finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.error_correction_tv, "field 'error_correction_tv'");
    target.error_correction_tv = (TextView) finder.castView(view, R.id.error_correction_tv, "field 'error_correction_tv'");
    view = finder.findRequiredView(source, R.id.rbOne_red, "field 'rbOne_red'");
    target.rbOne_red = (TextView) finder.castView(view, R.id.rbOne_red, "field 'rbOne_red'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    // lv_audio receives an AudioAdapter on every bind, and gridView_img and gridView_video receive
    // image and video adapters. Their widget types must stay compatible with the setAdapter and
    // setNumColumns calls made in getView.
    target.lv_audio = (ListViewForScrollView) finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.iv_look, "field 'iv_look'");
    target.iv_look = (ImageView) finder.castView(view, R.id.iv_look, "field 'iv_look'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_name_two, "field 'tv_name_two'");
    target.tv_name_two = (TextView) finder.castView(view, R.id.tv_name_two, "field 'tv_name_two'");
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
    view = finder.findRequiredView(source, R.id.iv_aware_bg, "field 'iv_aware_bg'");
    target.iv_aware_bg = (ImageView) finder.castView(view, R.id.iv_aware_bg, "field 'iv_aware_bg'");
    // divider is declared as a plain View, so no cast is needed and any widget class under this id
    // is accepted. findRequiredView still fails if the id is missing.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'");
    // listView_replay is the custom LinearlayoutListview that getView fills with comments and
    // attaches a long-click listener to. The cast fails if the layout uses a stock ListView here.
    target.listView_replay = (LinearlayoutListview) finder.castView(view, R.id.listView_replay, "field 'listView_replay'");
    view = finder.findRequiredView(source, R.id.sx_shouquanls_ll, "field 'sx_shouquanls_ll'");
    target.sx_shouquanls_ll = (LinearLayout) finder.castView(view, R.id.sx_shouquanls_ll, "field 'sx_shouquanls_ll'");
    view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
    target.gridView_video = (GridViewForScrollView) finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
    view = finder.findRequiredView(source, R.id.btn_caiji, "field 'btn_caiji'");
    target.btn_caiji = (Button) finder.castView(view, R.id.btn_caiji, "field 'btn_caiji'");
    view = finder.findRequiredView(source, R.id.btn_shouquan, "field 'btn_shouquan'");
    // btn_caiji and btn_shouquan are looked up for every row, even though getView only shows them
    // inside sx_shouquanls_ll for certain system notice types. They must therefore exist in the
    // layout for all rows.
    target.btn_shouquan = (Button) finder.castView(view, R.id.btn_shouquan, "field 'btn_shouquan'");
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the holder stops referencing the
   * row's views. Listeners and adapters already attached to those views are left in place. Any
   * field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.iv_year_headpic_bg = null;
    target.iv_face = null;
    target.ll_face = null;
    target.annex = null;
    target.root_rl_1 = null;
    target.root_rl_2 = null;
    target.img_headpic = null;
    target.error_correction_tv = null;
    target.rbOne_red = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.tv_title = null;
    target.tv_time = null;
    target.lv_audio = null;
    target.gridView_img = null;
    target.tv_content = null;
    target.iv_look = null;
    target.tv_all = null;
    target.tv_name_two = null;
    target.iv_del = null;
    target.tv_replay = null;
    target.tv_zan = null;
    target.tv_more = null;
    target.replay_bg = null;
    target.iv_aware_bg = null;
    target.divider = null;
    target.listView_replay = null;
    target.sx_shouquanls_ll = null;
    target.gridView_video = null;
    target.btn_caiji = null;
    target.btn_shouquan = null;
  }
}
