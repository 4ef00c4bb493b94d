/*
 * Binds the views of ViewActivityFragment's layout to its public fields and routes taps on the two
 * arrow images to its left() and right() methods. inject must run after the layout is inflated and
 * before the fields are read, and reset nulls the fields again.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ViewActivityFragment$$ViewInjector<T extends ViewActivityFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id in source and cast to the field's type; the description string is
   * what ButterKnife reports if a view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'left'");
    target.iv_left = (ImageView) finder.castView(view, R.id.iv_left, "field 'iv_left'");
    // The debouncing listener drops rapid repeat taps, so one burst starts a single left()
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.left();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'right'");
    target.iv_right = (ImageView) finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.right();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View)finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View)finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  /**
   * Nulls all five bound fields so the fragment holds no views after its layout is torn down.
   */
  @Override public void reset(T target) {
    target.iv_left = null;
    target.iv_right = null;
    target.tv_date = null;
    target.listView = null;
    target.tv_no_data = null;
  }
}
