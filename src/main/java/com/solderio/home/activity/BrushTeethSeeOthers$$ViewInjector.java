/*
 * Binds the BrushTeethSeeOthers view fields to views found by resource ID through ButterKnife's
 * Finder. It also makes a tap on tv_back call back() through a debouncing listener. inject must
 * run after the layout is set so the views exist, and reset nulls the nine fields again.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The type parameter lets the same binder serve BrushTeethSeeOthers or a subclass; the fields it
 * writes must be visible to this class, so they cannot be private.
 */
public class BrushTeethSeeOthers$$ViewInjector<T extends BrushTeethSeeOthers> implements ButterKnife.Injector<T>{
  /**
   * Each binding looks the view up with findRequiredView, which fails with an error naming the
   * quoted field if the ID is absent from source, and castView then checks that the view has the
   * expected widget type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.x5_webview = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.x5_webview, "field 'x5_webview'"), R.id.x5_webview, "field 'x5_webview'"));
    target.tv_count = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'"));
    target.tv_join_count = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_join_count, "field 'tv_join_count'"), R.id.tv_join_count, "field 'tv_join_count'"));
    target.sv_brush_teeth = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.sv_brush_teeth, "field 'sv_brush_teeth'"), R.id.sv_brush_teeth, "field 'sv_brush_teeth'"));
    target.ll_date = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_date, "field 'll_date'"), R.id.ll_date, "field 'll_date'"));
    target.ll_no_class = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_no_class, "field 'll_no_class'"), R.id.ll_no_class, "field 'll_no_class'"));
    target.ll_no_children = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_no_children, "field 'll_no_children'"), R.id.ll_no_children, "field 'll_no_children'"));
    target.ll_count = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_count, "field 'll_count'"), R.id.ll_count, "field 'll_count'"));
    target.iv_bottom = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_bottom, "field 'iv_bottom'"), R.id.iv_bottom, "field 'iv_bottom'"));
    ((View)finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
      // Calls back() on the target; the debouncing base class ignores taps that follow one it has
      // just handled.
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears only the nine view fields; the click listener on tv_back stays attached.
   */
  @Override public void reset(T target) {
    target.x5_webview = null;
    target.tv_count = null;
    target.tv_join_count = null;
    target.sv_brush_teeth = null;
    target.ll_date = null;
    target.ll_no_class = null;
    target.ll_no_children = null;
    target.ll_count = null;
    target.iv_bottom = null;
  }
}
