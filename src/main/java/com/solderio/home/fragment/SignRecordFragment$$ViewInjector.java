/*
 * Binds the four view fields of SignRecordFragment from its inflated layout. inject looks up each
 * id, requires it to exist and casts it into the matching public field; reset clears the same
 * fields so the fragment stops holding its views.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class SignRecordFragment$$ViewInjector<T extends com.solderio.home.fragment.SignRecordFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so each of these
    // ids must be in the layout.
    view = finder.findRequiredView(source, R.id.rg_record, "field 'rg_record'");
    target.rg_record = finder.castView(view, R.id.rg_record, "field 'rg_record'");
    view = finder.findRequiredView(source, R.id.rb_solved, "field 'rb_solved'");
    target.rb_solved = finder.castView(view, R.id.rb_solved, "field 'rb_solved'");
    view = finder.findRequiredView(source, R.id.rb_no_solve, "field 'rb_no_solve'");
    target.rb_no_solve = finder.castView(view, R.id.rb_no_solve, "field 'rb_no_solve'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
  }

  @Override public void reset(T target) {
    target.rg_record = null;
    target.rb_solved = null;
    target.rb_no_solve = null;
    target.rv_list = null;
  }
}
