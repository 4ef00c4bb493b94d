/*
 * Binds SignRequestFragment's date text and list from the inflated layout and wires the
 * question-mark icon to the fragment's mark method. reset clears only the two fields, because the
 * click binding lives on the view itself.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class SignRequestFragment$$ViewInjector<T extends com.solderio.home.fragment.SignRequestFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.iv_question_mark, "method 'mark'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mark();
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_date = null;
    target.rv_list = null;
  }
}
