/*
 * Binds a DSLVAdapter music row's failed-audio icon, duration text, play control, title and remove
 * control by resource id, and reset sets the same five fields back to null. A missing view, or a
 * widget of another type, makes inject fail with a message naming the field.
 */
package com.solderio.home.adapter;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVAdapter$MusicViewHolder$$ViewInjector<T extends com.solderio.home.adapter.DSLVAdapter.MusicViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The tv_duration, iv_play, tv_title and click_remove ids are also required by the video row,
    // so both row layouts must define them.
    target.iv_audio_failed = finder.castView(finder.findRequiredView(source, R.id.iv_audio_failed, "field 'iv_audio_failed'"), R.id.iv_audio_failed, "field 'iv_audio_failed'");
    target.duration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'duration'"), R.id.tv_duration, "field 'duration'");
    target.play = finder.castView(finder.findRequiredView(source, R.id.iv_play, "field 'play'"), R.id.iv_play, "field 'play'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.remove = finder.castView(finder.findRequiredView(source, R.id.click_remove, "field 'remove'"), R.id.click_remove, "field 'remove'");
  }

  @Override public void reset(T target) {
    target.iv_audio_failed = null;
    target.duration = null;
    target.play = null;
    target.title = null;
    target.remove = null;
  }
}
