/*
 * Connects an AcountZhuXiaoActivity instance to its layout: it looks up each required view by ID,
 * casts it and stores it in the activity's public fields. It also attaches debounced click
 * listeners that route btn_tijiao to zhuxiao and tv_back to back. reset clears the stored view
 * fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AcountZhuXiaoActivity$$ViewInjector<T extends com.solderio.home.activity.AcountZhuXiaoActivity> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The WebView field is bound to the tv_content ID. findRequiredView fails with the given
    // description if the ID is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.tv_content, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
    target.tv_top = finder.castView(view, R.id.tv_top, "field 'tv_top'");
    view = finder.findRequiredView(source, R.id.cb_tongyixieyi, "field 'cb_tongyixieyi'");
    target.cb_tongyixieyi = finder.castView(view, R.id.cb_tongyixieyi, "field 'cb_tongyixieyi'");
    view = finder.findRequiredView(source, R.id.btn_tijiao, "field 'btn_tijiao' and method 'zhuxiao'");
    target.btn_tijiao = finder.castView(view, R.id.btn_tijiao, "field 'btn_tijiao'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap sends at most one zhuxiao
    // call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.zhuxiao(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.back(clicked);
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mWebView = null;
    target.textView1 = null;
    target.tv_top = null;
    target.cb_tongyixieyi = null;
    target.btn_tijiao = null;
  }
}
