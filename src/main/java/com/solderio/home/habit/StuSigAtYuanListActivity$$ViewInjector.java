/*
 * Binds the student sign-in list screen's views to the activity's fields. The two text views get
 * debouncing listeners that forward clicks to the activity's onViewClicked, and the RecyclerView
 * is bound without one. reset clears the same three fields.
 */
package com.solderio.home.habit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class StuSigAtYuanListActivity$$ViewInjector<T extends com.solderio.home.habit.StuSigAtYuanListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Both listeners share onViewClicked; the activity switches on the view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stu_rv, "field 'stu_rv'");
    target.stu_rv = finder.castView(view, R.id.stu_rv, "field 'stu_rv'");
  }

  /**
   * Clears each field that inject assigned; the listeners remain on the views.
   */
  @Override public void reset(T target) {
    target.tv_ok = null;
    target.tv_back = null;
    target.stu_rv = null;
  }
}
