/*
 * Binds iv_animal and tv_name of BrushTeethBuySuccessFragment and sends taps on iv_close to close
 * through a debouncing listener. iv_close gets no field, so reset clears only the two bound
 * fields. A missing id stops binding with the quoted description.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.RoundImageView;

public class BrushTeethBuySuccessFragment$$ViewInjector<T extends BrushTeethBuySuccessFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_animal, "field 'iv_animal'");
    target.iv_animal = finder.castView(view, R.id.iv_animal, "field 'iv_animal'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close();
        }
      });
  }

  /**
   * Nulls the same two fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.iv_animal = null;
    target.tv_name = null;
  }
}
