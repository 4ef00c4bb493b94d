/*
 * Fills the nineteen view fields of ActivitysListAdapter.ViewHolder from an inflated row and
 * clears them on reset. Each field is found through the Finder by the resource id of the same
 * name, which throws when a required view is absent. The view is then cast to the field's declared
 * type. A layout change that drops or retypes one of these views therefore fails when the holder
 * is built, not later in getView. The quoted field text passed with each lookup names the field in
 * that error.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.solderio.home.view.ListViewForScrollView;

public class ActivitysListAdapter$ViewHolder$$ViewInjector<T extends ActivitysListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Runs through ButterKnife.inject from the ViewHolder constructor, with the row view as
     * source. Each pair of lines sets one field on its own, so the order of the lookups does not
     * matter.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
        target.tv_from = (TextView) finder.castView(view, R.id.tv_from, "field 'tv_from'");

        view = finder.findRequiredView(source, R.id.item_j_iv, "field 'item_j_iv'");
        target.item_j_iv = (ImageView) finder.castView(view, R.id.item_j_iv, "field 'item_j_iv'");

        view = finder.findRequiredView(source, R.id.tv_item_status, "field 'tv_item_status'");
        target.tv_item_status = (TextView) finder.castView(view, R.id.tv_item_status, "field 'tv_item_status'");

        view = finder.findRequiredView(source, R.id.tv_item_status_score, "field 'tv_item_status_score'");
        target.tv_item_status_score = (TextView) finder.castView(view, R.id.tv_item_status_score, "field 'tv_item_status_score'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");

        view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
        // lv_audio is cast to the project's ListViewForScrollView, so the layout must declare that
        // class for this id or castView throws.
        target.lv_audio = (ListViewForScrollView) finder.castView(view, R.id.lv_audio, "field 'lv_audio'");

        view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
        target.gridView_img = (GridViewForScrollView) finder.castView(view, R.id.gridView_img, "field 'gridView_img'");

        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");

        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");

        // tv_title shares its id name with the AboutMeAdapter binding but belongs to this
        // adapter's own row layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");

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

        view = finder.findRequiredView(source, R.id.replay_bg, "field 'replay_bg'");
        target.replay_bg = (ImageView) finder.castView(view, R.id.replay_bg, "field 'replay_bg'");

        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is typed as plain View, so no cast is done and any view type at that id is
        // accepted.
        target.divider = view;

        view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
        target.rl_1 = (RelativeLayout) finder.castView(view, R.id.rl_1, "field 'rl_1'");

        view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
        target.gridView_video = (GridViewForScrollView) finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
    }

    /**
     * Clears every field bound in inject, in the same order. A field added to inject must also be
     * cleared here, or the holder keeps a reference to the old view.
     */
    @Override public void reset(T target) {
        target.tv_from = null;
        target.item_j_iv = null;
        target.tv_item_status = null;
        target.tv_item_status_score = null;
        target.tv_time = null;
        target.lv_audio = null;
        target.gridView_img = null;
        target.tv_content = null;
        target.tv_all = null;
        target.tv_title = null;
        target.iv_del = null;
        target.tv_zan = null;
        target.tv_replay = null;
        target.listView_replay = null;
        target.tv_more = null;
        target.replay_bg = null;
        target.divider = null;
        target.rl_1 = null;
        target.gridView_video = null;
    }
}
