/*
 * Binds SignCheckDetailsActivity's views for ButterKnife. inject looks up the list view by id and
 * stores it in the target's public field. It also makes the back and confirm views call the
 * target's back() and confirm() through debouncing click listeners, and reset clears the stored
 * list reference.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SignCheckDetailsActivity$$ViewInjector<T extends com.solderio.home.activity.SignCheckDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain rv_list, tv_back
    // and tv_confirm.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.confirm();
        }
      });
  }

  /**
   * reset clears only the field; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.rv_list = null;
  }
}
