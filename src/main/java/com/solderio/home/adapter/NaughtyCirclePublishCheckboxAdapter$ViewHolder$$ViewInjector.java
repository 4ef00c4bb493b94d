/*
 * Binds the checkbox and label of NaughtyCirclePublishCheckboxAdapter.ViewHolder to their views by
 * id. inject requires both views to exist and casts them to the field types, and reset nulls both
 * fields.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class NaughtyCirclePublishCheckboxAdapter$ViewHolder$$ViewInjector<T extends NaughtyCirclePublishCheckboxAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The finder fails with this field name in its message if img_check is absent or not a
    // CheckBox.
    view = finder.findRequiredView(source, R.id.img_check, "field 'img_check'");
    target.img_check = finder.castView(view, R.id.img_check, "field 'img_check'");
    view = finder.findRequiredView(source, R.id.tv_popup, "field 'tv_popup'");
    target.tv_popup = finder.castView(view, R.id.tv_popup, "field 'tv_popup'");
  }

  @Override public void reset(T target) {
    target.img_check = null;
    target.tv_popup = null;
  }
}
