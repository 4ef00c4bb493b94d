/*
 * Binds the two crystal-count TextViews of BrushTeethBuyFragment and routes taps on tv_yes and
 * tv_no to its yes and no methods. The two buttons are looked up only to attach listeners, so no
 * field holds them and reset clears just the two text fields. A missing id stops binding with the
 * quoted description, and the debouncing listeners keep quick repeat taps from calling the target
 * twice.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BrushTeethBuyFragment$$ViewInjector<T extends BrushTeethBuyFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_crystal_num, "field 'tv_crystal_num'");
    target.tv_crystal_num = finder.castView(view, R.id.tv_crystal_num, "field 'tv_crystal_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_crystal_num, "field 'tv_my_crystal_num'");
    target.tv_my_crystal_num = finder.castView(view, R.id.tv_my_crystal_num, "field 'tv_my_crystal_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_yes, "method 'yes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.yes();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_no, "method 'no'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.no();
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_crystal_num = null;
    target.tv_my_crystal_num = null;
  }
}
