/*
 * Copies an audio row's name text, duration text and play icon into an AudioAdapter.ViewHolder by
 * resource id, casting each to its field type and failing with the quoted field name when an id is
 * missing. reset sets all three back to null.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AudioAdapter$ViewHolder$$ViewInjector<T extends AudioAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_audio_name, "field 'tv_audio_name'");
    target.tv_audio_name = finder.castView(view, R.id.tv_audio_name, "field 'tv_audio_name'");
    view = finder.findRequiredView(source, R.id.tv_audio_duration, "field 'tv_audio_duration'");
    target.tv_audio_duration = finder.castView(view, R.id.tv_audio_duration, "field 'tv_audio_duration'");
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'iv_audio_play'");
    target.iv_audio_play = finder.castView(view, R.id.iv_audio_play, "field 'iv_audio_play'");
  }

  @Override
  public void reset(T target) {
    target.tv_audio_name = null;
    target.tv_audio_duration = null;
    target.iv_audio_play = null;
  }
}
