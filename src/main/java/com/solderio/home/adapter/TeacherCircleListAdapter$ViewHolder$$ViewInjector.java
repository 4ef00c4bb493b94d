/*
 * Binds each view field of a TeacherCircleListAdapter.ViewHolder to the view with the matching
 * resource id inside one row view, and clears those fields again. inject looks up every id through
 * the ButterKnife Finder and casts the result to the field's declared type, while reset sets the
 * same fields back to null. ViewHolder's constructor calls ButterKnife.inject, which is how inject
 * runs for each newly inflated row, so the holder's fields are filled before getView reads any of
 * them.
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
 * Generic over T so the one injector serves ViewHolder and any subclass of it, since the fields
 * are reached through the bound type.
 */
public class TeacherCircleListAdapter$ViewHolder$$ViewInjector<T extends TeacherCircleListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * source is the row view handed to ButterKnife.inject; each description string is used only in
     * the error the Finder raises when an id is missing from that view or the found view has
     * another type, so the message names the failing field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent, and castView
        // then checks the type, so after inject returns every field is non-null and correctly
        // typed.
        target.iv_year_headpic_bg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'"), R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
        target.img_headpic = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'"), R.id.img_headpic, "field 'img_headpic'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'"), R.id.tv_tag, "field 'tv_tag'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.lv_audio = (ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'"), R.id.lv_audio, "field 'lv_audio'");
        target.gridView_img = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'"), R.id.gridView_img, "field 'gridView_img'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_all = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
        target.iv_del = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'"), R.id.iv_del, "field 'iv_del'");
        target.tv_replay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'"), R.id.tv_replay, "field 'tv_replay'");
        target.tv_zan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'"), R.id.tv_zan, "field 'tv_zan'");
        target.tv_more = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'"), R.id.tv_more, "field 'tv_more'");
        target.replay_bg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.replay_bg, "field 'replay_bg'"), R.id.replay_bg, "field 'replay_bg'");
        // divider is declared as a plain View, so only the presence check applies and no cast step
        // is needed.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.listView_replay = (LinearlayoutListview) finder.castView((View) finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'"), R.id.listView_replay, "field 'listView_replay'");
        target.tv_location = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'"), R.id.tv_location, "field 'tv_location'");
        target.tv_age = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'"), R.id.tv_age, "field 'tv_age'");
        target.ll_from = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_from, "field 'll_from'"), R.id.ll_from, "field 'll_from'");
        target.iv_from_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_from_img, "field 'iv_from_img'"), R.id.iv_from_img, "field 'iv_from_img'");
        target.tv_from_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from_title, "field 'tv_from_title'"), R.id.tv_from_title, "field 'tv_from_title'");
        target.tv_from_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from_content, "field 'tv_from_content'"), R.id.tv_from_content, "field 'tv_from_content'");
        target.iv_weather = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_weather, "field 'iv_weather'"), R.id.iv_weather, "field 'iv_weather'");
        target.gridView_video = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'"), R.id.gridView_video, "field 'gridView_video'");
    }

    /**
     * Clears every field that inject sets; after reset the holder has to be injected again before
     * getView reads it, or those reads throw NullPointerException.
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
        target.divider = null;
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
