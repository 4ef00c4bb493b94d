/*
 * Binds BrushTeeth's views. inject finds the cover image, title bar, video name text, bottom bar
 * and back view in source and stores all but the back view on the target. It hooks debounced
 * clicks so that the cover calls play, the bottom bar calls main and the back view calls back.
 * reset nulls the four stored fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BrushTeeth$$ViewInjector<T extends BrushTeeth> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cover is both stored and clickable, so tapping the cover image starts playback through
    // play.
    view = finder.findRequiredView(source, R.id.iv_brush_teeth_cover, "field 'iv_brush_teeth_cover' and method 'play'");
    target.iv_brush_teeth_cover = finder.castView(view, R.id.iv_brush_teeth_cover, "field 'iv_brush_teeth_cover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.play();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'tv_video_name'");
    target.tv_video_name = finder.castView(view, R.id.tv_video_name, "field 'tv_video_name'");
    // Tapping anywhere on the bottom bar goes straight to main.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'main'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.main();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.iv_brush_teeth_cover = null;
    target.rl_title = null;
    target.tv_video_name = null;
    target.ll_bottom = null;
  }
}
