/*
 * Binds the record list field and wires the back and order views to their methods through
 * debounced click listeners; reset clears the one stored field. Every id must exist in the layout,
 * since findRequiredView throws otherwise.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CrystalRecordActivity$$ViewInjector<T extends com.solderio.home.activity.CrystalRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_crystal_record, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_crystal_record, "field 'listView'");
    // The back and order views get listeners only and are not kept in fields.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order, "method 'order'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.order();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
