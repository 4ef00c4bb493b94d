/*
 * Binds the views of HabitTeaBabyAtNurseryActivity. It looks up each required view by id, casts
 * it, and assigns it to the activity's public fields. It also attaches a debounced click listener
 * that calls back(). reset later nulls the two fields.
 */
package com.solderio.home.habit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HabitTeaBabyAtNurseryActivity$$ViewInjector<T extends com.solderio.home.habit.HabitTeaBabyAtNurseryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.textView1, "field 'title'");
    // The back view is only used to attach the listener and is not stored in a field, so reset
    // leaves the listener on the view.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.title = null;
  }
}
