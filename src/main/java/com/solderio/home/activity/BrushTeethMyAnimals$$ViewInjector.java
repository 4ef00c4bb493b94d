/*
 * Binds the animals screen's header, web panel, horizontal list and empty-state image, and wires
 * the back view's click to back(). inject looks up each required id in the source and casts it
 * into the target's public field. reset nulls the five fields again.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BrushTeethMyAnimals$$ViewInjector<T extends BrushTeethMyAnimals> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes ButterKnife raise an error that names the field or method from the
   * description string.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.x5_webview, "field 'x5_webview'");
    target.x5_webview = finder.castView(view, R.id.x5_webview, "field 'x5_webview'");
    view = finder.findRequiredView(source, R.id.hlv_listview, "field 'hlv_listview'");
    target.hlv_listview = finder.castView(view, R.id.hlv_listview, "field 'hlv_listview'");
    view = finder.findRequiredView(source, R.id.iv_no_animals, "field 'iv_no_animals'");
    target.iv_no_animals = finder.castView(view, R.id.iv_no_animals, "field 'iv_no_animals'");
    // tv_back is wired only to a click that calls back(), so it has no field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * The click listener on tv_back is left in place, and it still references target.
   */
  @Override public void reset(T target) {
    target.img_headpic = null;
    target.tv_name = null;
    target.x5_webview = null;
    target.hlv_listview = null;
    target.iv_no_animals = null;
  }
}
