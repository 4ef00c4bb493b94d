/*
 * Binds the brush-teeth screen's views and clicks to a BrushTeethStart instance through the
 * finder. inject looks up each view by id in the source, then casts and stores the three field
 * views. It attaches debouncing click listeners that forward to play, back and complete. reset
 * clears only those three fields and leaves the listeners on the views.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/** Generated class from Butter Knife. Do not modify! */
public class BrushTeethStart$$ViewInjector<T extends com.solderio.home.activity.BrushTeethStart> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method it serves for that error.
    view = finder.findRequiredView(source, R.id.iv_brush_teeth_cover, "field 'iv_brush_teeth_cover' and method 'play'");
    target.iv_brush_teeth_cover = finder.castView(view, R.id.iv_brush_teeth_cover, "field 'iv_brush_teeth_cover'");
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.play();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    // tv_back and tv_begin_brush_teeth have no fields on the target; they are looked up only to
    // attach listeners.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin_brush_teeth, "method 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.complete();
      }
    });
  }

  /**
   * Drops the target's view references set by inject.
   */
  @Override public void reset(T target) {
    target.iv_brush_teeth_cover = null;
    target.rl_title = null;
    target.tv_timer = null;
  }
}
