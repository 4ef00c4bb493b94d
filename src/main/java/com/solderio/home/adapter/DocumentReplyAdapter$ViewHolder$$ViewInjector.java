/*
 * Fills a reply holder's seven views from its row view. inject looks up each required id in the
 * source view and casts it to the field's type: an ImageView for the avatar, TextViews for the
 * name, time, content and expand toggle, and the two scroll-friendly grid and list views for
 * images and attachments.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;

public class DocumentReplyAdapter$ViewHolder$$ViewInjector<T extends DocumentReplyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so the row layout must contain every one of these ids.
     * The field name passed alongside is used to describe a missing or mistyped view.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.img_headpic = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'"), R.id.img_headpic, "field 'img_headpic'");
        target.tv_replay_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_replay_name, "field 'tv_replay_name'"), R.id.tv_replay_name, "field 'tv_replay_name'");
        target.tv_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.tv_content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_all = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
        target.gridView_img = (GridViewForScrollView)finder.castView((View)finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'"), R.id.gridView_img, "field 'gridView_img'");
        target.AttachFileListView = (ListViewForScrollView)finder.castView((View)finder.findRequiredView(source, R.id.AttachFileListView, "field 'AttachFileListView'"), R.id.AttachFileListView, "field 'AttachFileListView'");
    }

    /**
     * Sets all seven view fields back to null, so the holder no longer holds onto the row's views.
     */
    @Override
    public void reset(T target) {
        target.img_headpic = null;
        target.tv_replay_name = null;
        target.tv_time = null;
        target.tv_content = null;
        target.tv_all = null;
        target.gridView_img = null;
        target.AttachFileListView = null;
    }
}
