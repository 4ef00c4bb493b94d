/*
 * Binds the seven view fields of the media grid's row holder to child views by resource id, and
 * clears them again. inject looks each id up in the source and casts the result to the field's
 * declared type; reset nulls the same seven fields so the holder no longer refers to the row's
 * views.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class VideoAndAudioAdapter$ViewHolder$$ViewInjector<T extends VideoAndAudioAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the quoted
    // description names the field in that error, so each id used here must exist in the row
    // layout.
    view = finder.findRequiredView(source, R.id.audio_item_rl, "field 'audio_item_rl'");
    // castView infers the target type from the field, so a RelativeLayout field needs a view of
    // that type at this id.
    target.audio_item_rl = finder.castView(view, R.id.audio_item_rl, "field 'audio_item_rl'");
    view = finder.findRequiredView(source, R.id.video_item_rl, "field 'video_item_rl'");
    target.video_item_rl = finder.castView(view, R.id.video_item_rl, "field 'video_item_rl'");
    view = finder.findRequiredView(source, R.id.tv_audio_name, "field 'tv_audio_name'");
    target.tv_audio_name = finder.castView(view, R.id.tv_audio_name, "field 'tv_audio_name'");
    view = finder.findRequiredView(source, R.id.tv_audio_duration, "field 'tv_audio_duration'");
    target.tv_audio_duration = finder.castView(view, R.id.tv_audio_duration, "field 'tv_audio_duration'");
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'iv_audio_play'");
    target.iv_audio_play = finder.castView(view, R.id.iv_audio_play, "field 'iv_audio_play'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
  }

  /**
   * Sets to null exactly the fields that inject assigned, with no view lookups.
   */
  @Override public void reset(T target) {
    target.audio_item_rl = null;
    target.video_item_rl = null;
    target.tv_audio_name = null;
    target.tv_audio_duration = null;
    target.iv_audio_play = null;
    target.iv_video = null;
    target.iv_play = null;
  }
}
