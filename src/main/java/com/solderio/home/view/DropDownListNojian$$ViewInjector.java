package com.solderio.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * ButterKnife injector for DropDownListNojian: inject looks up the edittext, btn_select and parent
 * views in source and casts each into editText, selectBu or root, failing if an id is missing or
 * has the wrong type.
 */
public class DropDownListNojian$$ViewInjector<T extends com.solderio.home.view.DropDownListNojian> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
    target.editText = (TextView) finder.castView(view, R.id.edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'selectBu'");
    target.selectBu = (ImageView) finder.castView(view, R.id.btn_select, "field 'selectBu'");
    view = finder.findRequiredView(source, R.id.parent, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.parent, "field 'root'");
  }

  /**
   * Unbinding clears the three view fields to null.
   */
  @Override public void reset(T target) {
    target.editText = null;
    target.selectBu = null;
    target.root = null;
  }
}
