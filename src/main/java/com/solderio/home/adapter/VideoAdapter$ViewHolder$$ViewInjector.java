/*
 * Binds the ImageViews with ids R.id.iv_video and R.id.iv_play to the iv_video and iv_play fields
 * of a VideoAdapter.ViewHolder, failing if either view is missing. reset clears both fields to
 * null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class VideoAdapter$ViewHolder$$ViewInjector<T extends VideoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
        target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    }

    @Override public void reset(T target) {
        target.iv_video = null;
        target.iv_play = null;
    }
}
