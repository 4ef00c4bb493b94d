/*
 * Binds the sign-record details layout to the activity's public view fields and wires its three
 * click targets to the activity's methods. inject runs during ButterKnife.inject(this) in
 * onCreate, and reset clears the same three fields. tv_back gets a click handler but no field.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SignRecordDetailsActivity$$ViewInjector<T extends SignRecordDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One required lookup serves both the field and the click handler. findRequiredView throws if
    // the layout lacks the id, so a renamed id fails at inject time rather than on first use.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap does not run cancel() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });

    // Only the listener is attached here; the activity keeps no field for the back view.
    finder.<View>findRequiredView(source, R.id.tv_back, "method 'back'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.edit();
        }
      });

    // The list view is bound as a field only, with no click handling.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
  }

  /**
   * Nulls only the fields inject assigned; listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_cancel = null;
    target.tv_edit = null;
    target.rv_list = null;
  }
}
