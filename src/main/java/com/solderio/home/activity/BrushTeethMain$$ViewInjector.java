/*
 * Binds the brushing home screen's view fields and click handlers, then clears those fields again.
 * ButterKnife passes inject a Finder and a source holding the inflated layout. For each id, inject
 * looks up the view, casts it into the matching public field of the target, or both. For clickable
 * views it attaches a listener that calls a no-argument method on the target. reset later nulls
 * the same ten fields. inject only works once the source already contains every listed id.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BrushTeethMain$$ViewInjector<T extends BrushTeethMain> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call takes a description string, and ButterKnife uses it to name the
   * field or method in the error it raises when the id is absent from the source. The local
   * variable view is reused for every lookup, so each listener is attached to the view found just
   * before it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week'");
    target.tv_week = finder.castView(view, R.id.tv_week, "field 'tv_week'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'");
    target.tv_days = finder.castView(view, R.id.tv_days, "field 'tv_days'");
    // This view is bound twice, both to a field and to a click method, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_brush_teeth_animal, "field 'iv_brush_teeth_animal' and method 'test'");
    target.iv_brush_teeth_animal = finder.castView(view, R.id.iv_brush_teeth_animal, "field 'iv_brush_teeth_animal'");
    // The listener calls target.test(). ButterKnife's debouncing base class lets a burst of rapid
    // taps reach the target as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.test();
      }
    });
    // The start button is both stored in a field and wired to begin().
    view = finder.findRequiredView(source, R.id.tv_begin_brush_teeth, "field 'tv_begin_brush_teeth' and method 'begin'");
    target.tv_begin_brush_teeth = finder.castView(view, R.id.tv_begin_brush_teeth, "field 'tv_begin_brush_teeth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.begin();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_brush_teeth, "field 'll_has_brush_teeth'");
    target.ll_has_brush_teeth = finder.castView(view, R.id.ll_has_brush_teeth, "field 'll_has_brush_teeth'");
    view = finder.findRequiredView(source, R.id.tv_takeTime, "field 'tv_takeTime'");
    target.tv_takeTime = finder.castView(view, R.id.tv_takeTime, "field 'tv_takeTime'");
    view = finder.findRequiredView(source, R.id.x5_webview, "field 'x5_webview'");
    target.x5_webview = finder.castView(view, R.id.x5_webview, "field 'x5_webview'");
    // The ids from here on are bound only for clicks, so no target field holds them and reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.my_brush_teeth_record, "method 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.record();
      }
    });
    view = finder.findRequiredView(source, R.id.my_animals, "method 'animals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.animals();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brush_teeth_main_see_others, "method 'other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.other();
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners stay attached to their views, and they
   * still hold a reference to target.
   */
  @Override public void reset(T target) {
    target.img_headpic = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_week = null;
    target.tv_days = null;
    target.iv_brush_teeth_animal = null;
    target.tv_begin_brush_teeth = null;
    target.ll_has_brush_teeth = null;
    target.tv_takeTime = null;
    target.x5_webview = null;
  }
}
