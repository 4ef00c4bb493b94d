/*
 * Binds a DSLVAdapter video row's failed icon, duration, play control, title, remove control and
 * video image by resource id, and reset nulls the same six fields. As with the other row holders,
 * each lookup fails with the field's name when the layout lacks the id or holds another widget
 * type under it.
 */
package com.solderio.home.adapter;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVAdapter$VideoViewHolder$$ViewInjector<T extends com.solderio.home.adapter.DSLVAdapter.VideoViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The field iv_video_failed is looked up under the id iv_audio_failed, so the video row layout
    // must contain a view with that id.
    target.iv_video_failed = finder.castView(finder.findRequiredView(source, R.id.iv_audio_failed, "field 'iv_video_failed'"), R.id.iv_audio_failed, "field 'iv_video_failed'");
    target.duration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'duration'"), R.id.tv_duration, "field 'duration'");
    target.play = finder.castView(finder.findRequiredView(source, R.id.iv_play, "field 'play'"), R.id.iv_play, "field 'play'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.remove = finder.castView(finder.findRequiredView(source, R.id.click_remove, "field 'remove'"), R.id.click_remove, "field 'remove'");
    target.iv_video = finder.castView(finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'"), R.id.iv_video, "field 'iv_video'");
  }

  @Override public void reset(T target) {
    target.iv_video_failed = null;
    target.duration = null;
    target.play = null;
    target.title = null;
    target.remove = null;
    target.iv_video = null;
  }
}
