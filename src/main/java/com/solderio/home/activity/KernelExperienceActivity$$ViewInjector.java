/*
 * Binds the activity's layout to the target activity: it looks up the list view and stores it in
 * the target's field, and wires the back and complete views to the target's methods. reset clears
 * that field again.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class KernelExperienceActivity$$ViewInjector<T extends KernelExperienceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the source, and the description
    // string names the binding in that error.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap does not run
    // back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.back(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.complete(clicked);
      }
    });
  }

  /**
   * Only the list field is cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.rv_list = null;
  }
}
