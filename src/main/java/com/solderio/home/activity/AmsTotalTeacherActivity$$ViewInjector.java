/*
 * Binds AmsTotalTeacherActivity to its layout. inject finds tv_date and rv_teacher in source by id
 * and casts them into the target's fields. A tap on tv_back calls target.back() through a
 * debouncing listener. findRequiredView throws when an id is absent, naming the field or method
 * from the quoted text.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AmsTotalTeacherActivity$$ViewInjector<T extends com.solderio.home.activity.AmsTotalTeacherActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.rv_teacher, "field 'rv_teacher'");
    target.rv_teacher = finder.castView(view, R.id.rv_teacher, "field 'rv_teacher'");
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

  /**
   * Clears only the two view fields; the tv_back listener stays attached.
   */
  @Override public void reset(T target) {
    target.tv_date = null;
    target.rv_teacher = null;
  }
}
