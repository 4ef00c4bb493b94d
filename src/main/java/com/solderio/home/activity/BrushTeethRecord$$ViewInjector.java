/*
 * Binds the views of the BrushTeethRecord layout to the target's public fields, and attaches click
 * handlers that call its left, right and back methods. inject looks up each id in source through
 * the finder, casts the view to the field's type and stores it. reset clears those same fields.
 * Both arrow views are stored and given a listener, while tv_back only gets a listener. inject
 * must run after the layout is set, because every lookup is required.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BrushTeethRecord$$ViewInjector<T extends com.solderio.home.activity.BrushTeethRecord> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is missing from source, and the quoted text,
    // which names what the binding was for, goes into that error. The same view then serves both
    // the field cast and the listener.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'left'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps on the
    // arrow lead to one left call rather than several requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.left();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.right();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_no_date, "field 'tv_no_date'");
    target.tv_no_date = finder.castView(view, R.id.tv_no_date, "field 'tv_no_date'");
    view = finder.findRequiredView(source, R.id.tv_beginTime, "field 'tv_beginTime'");
    target.tv_beginTime = finder.castView(view, R.id.tv_beginTime, "field 'tv_beginTime'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    view = finder.findRequiredView(source, R.id.tv_takeTime, "field 'tv_takeTime'");
    target.tv_takeTime = finder.castView(view, R.id.tv_takeTime, "field 'tv_takeTime'");
    view = finder.findRequiredView(source, R.id.tv_no_brush_teeth, "field 'tv_no_brush_teeth'");
    target.tv_no_brush_teeth = finder.castView(view, R.id.tv_no_brush_teeth, "field 'tv_no_brush_teeth'");
    view = finder.findRequiredView(source, R.id.tv_brush_teeth_suggest, "field 'tv_brush_teeth_suggest'");
    target.tv_brush_teeth_suggest = finder.castView(view, R.id.tv_brush_teeth_suggest, "field 'tv_brush_teeth_suggest'");
    view = finder.findRequiredView(source, R.id.iv_brush_teeth_img, "field 'iv_brush_teeth_img'");
    target.iv_brush_teeth_img = finder.castView(view, R.id.iv_brush_teeth_img, "field 'iv_brush_teeth_img'");
    view = finder.findRequiredView(source, R.id.x5_webview, "field 'x5_webview'");
    target.x5_webview = finder.castView(view, R.id.x5_webview, "field 'x5_webview'");
    // The target has no field for tv_back, so only the lookup and the listener are done here; the
    // view must still exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back();
        }
      });
  }

  /**
   * Sets each injected field to null so the target no longer holds its views. The listeners set by
   * inject stay on the views, and tv_back has no field to clear.
   */
  @Override public void reset(T target) {
    target.iv_left = null;
    target.iv_right = null;
    target.tv_date = null;
    target.tv_no_date = null;
    target.tv_beginTime = null;
    target.tv_endTime = null;
    target.tv_takeTime = null;
    target.tv_no_brush_teeth = null;
    target.tv_brush_teeth_suggest = null;
    target.iv_brush_teeth_img = null;
    target.x5_webview = null;
  }
}
