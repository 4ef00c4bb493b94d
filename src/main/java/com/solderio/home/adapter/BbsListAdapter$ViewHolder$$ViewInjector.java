/*
 * Binds each view field of BbsListAdapter.ViewHolder to the matching child of an inflated item
 * row, and clears those fields again, acting as the ButterKnife injector for that holder. The
 * inject method looks up every id through the Finder and then casts the result to the field's
 * declared type. The reset method nulls the same seventeen fields that inject fills.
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
 * The generic bound lets this one injector fill any ViewHolder subtype, because it only touches
 * fields declared on BbsListAdapter.ViewHolder.
 */
public class BbsListAdapter$ViewHolder$$ViewInjector<T extends BbsListAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the found view only until the cast
        // assigns it to the holder field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
        target.iv_year_headpic_bg = finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
        view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
        target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
        target.lv_audio = finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
        view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
        target.gridView_img = finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
        view = finder.findRequiredView(source, R.id.gridView_video, "field 'gridView_video'");
        target.gridView_video = finder.castView(view, R.id.gridView_video, "field 'gridView_video'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'");
        target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
        view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
        target.tv_replay = finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
        view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
        target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
        target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
        view = finder.findRequiredView(source, R.id.replay_bg, "field 'replay_bg'");
        target.replay_bg = finder.castView(view, R.id.replay_bg, "field 'replay_bg'");
        // The divider field is declared as a plain View, so the found view is assigned directly
        // with no castView step.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        view = finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'");
        target.listView_replay = finder.castView(view, R.id.listView_replay, "field 'listView_replay'");
    }

    /**
     * Only the holder's references are dropped; the views themselves are untouched, so the holder
     * must be injected again before any code reads its fields.
     */
    @Override
    public void reset(T target) {
        target.iv_year_headpic_bg = null;
        target.img_headpic = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_time = null;
        target.lv_audio = null;
        target.gridView_img = null;
        target.gridView_video = null;
        target.tv_content = null;
        target.tv_all = null;
        target.iv_del = null;
        target.tv_replay = null;
        target.tv_zan = null;
        target.tv_more = null;
        target.replay_bg = null;
        target.divider = null;
        target.listView_replay = null;
    }
}
