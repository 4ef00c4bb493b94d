/*
 * ButterKnife injector for DropDownList: inject finds the edittext, btn_select and parent views in
 * source and casts them into editText, selectBu and root, failing if any id is missing or has the
 * wrong type.
 */
package com.solderio.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DropDownList$$ViewInjector<T extends com.solderio.home.view.DropDownList> implements ButterKnife.Injector<T> {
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
   * Unbinding drops all three view references by setting them to null.
   */
  @Override public void reset(T target) {
    target.editText = null;
    target.selectBu = null;
    target.root = null;
  }
}
