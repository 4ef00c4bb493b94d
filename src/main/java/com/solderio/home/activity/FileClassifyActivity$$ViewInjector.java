/*
 * Binds FileClassifyActivity's list and its two text buttons to views found in a layout source,
 * and routes their clicks to the activity's onOk and onBack. inject must run before the activity
 * touches these fields; reset sets them back to null.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class FileClassifyActivity$$ViewInjector<T extends com.solderio.home.activity.FileClassifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description in its message when the id is missing, so
    // any layout used with this activity must contain all three ids.
    target.file_classify_pull = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.file_classify_pull, "field 'file_classify_pull'"), R.id.file_classify_pull, "field 'file_classify_pull'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
    target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap is delivered once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onOk();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
    target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
  }

  @Override public void reset(T target) {
    target.file_classify_pull = null;
    target.tv_ok = null;
    target.tv_back = null;
  }
}
