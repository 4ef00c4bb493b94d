/*
 * Wires an ExplorationPublishActivity to its layout: inject finds the list and publish views by id
 * and stores them in the target's fields. It also attaches debounced click listeners that pass
 * taps on the publish and back views to the target's publish and back methods. reset clears only
 * the stored view fields; the click listeners stay on the views.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ExplorationPublishActivity$$ViewInjector<T extends ExplorationPublishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.publish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back(p0);
      }
    });
  }

  /**
   * Only the two injected fields are cleared, since the back view is bound to a method and has no
   * field.
   */
  @Override public void reset(T target) {
    target.rv_list = null;
    target.tv_publish = null;
  }
}
