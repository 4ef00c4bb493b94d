/*
 * Binds AgreementActivity's WebView and header TextView by id and forwards taps on tv_back to back
 * through a debouncing listener. inject fails with the given description if any id is missing from
 * the layout. reset clears the two fields and leaves the back button's listener in place.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AgreementActivity$$ViewInjector<T extends com.solderio.home.activity.AgreementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mWebView'"), R.id.tv_content, "field 'mWebView'");
    target.textView1 = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'");
    View view;
    // The back button has no field; only its listener refers to it.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.textView1 = null;
  }
}
