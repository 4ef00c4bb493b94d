/*
 * Binds a MainAddViewAdapter.ViewHolder's tv_name to the source's R.id.tv_name view, failing when
 * that view is missing or not a TextView, and nulls the field on reset.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class MainAddViewAdapter$ViewHolder$$ViewInjector<T extends MainAddViewAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void reset(T target) {
    target.tv_name = null;
  }


}
