/*
 * Binds the draft list activity's views during injection: the pull-to-refresh list found by id is
 * cast and stored in the target's listView field, and the back text view's clicks call the
 * target's back method. Reset later clears that field.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyDraftListActivity$$ViewInjector<T extends MyDraftListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_draft, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.lv_draft, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    // The debouncing listener ignores a click that follows another too closely, so one burst of
    // taps calls back once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
