/*
 * Binds LotteryFragment's views from a root. inject looks up each required view by id, casts it
 * and stores it in the target's field. It also wires the two images to the fragment's yes() and
 * close() through debouncing click listeners, and reset clears the three fields again.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Field and method binding for {@link LotteryFragment}.
 */
public class LotteryFragment$$ViewInjector<T extends LotteryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // One lookup serves both the field and its click listener.
    view = (View) finder.findRequiredView(source, R.id.iv_yes, "field 'iv_yes' and method 'yes'");
    target.iv_yes = (ImageView) finder.castView(view, R.id.iv_yes, "field 'iv_yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.yes();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.close();
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.iv_yes = null;
    target.iv_close = null;
  }
}
