/*
 * Binds the four view fields of KaoqinAdapter.ViewHolder from a kaoqin_list row by id through
 * ButterKnife, casting each to the field's declared type, and nulls all of them in reset.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class KaoqinAdapter$ViewHolder$$ViewInjector<T extends KaoqinAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // findRequiredView fails with the quoted field description when an id is absent from the
      // row, so the layout must contain all four views.
      view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
      target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
      view = finder.findRequiredView(source, R.id.tv_kaoqin_show, "field 'tv_kaoqin_show'");
      target.tv_kaoqin_show = finder.castView(view, R.id.tv_kaoqin_show, "field 'tv_kaoqin_show'");
      view = finder.findRequiredView(source, R.id.tv_kaoqin_input, "field 'tv_kaoqin_input'");
      target.tv_kaoqin_input = finder.castView(view, R.id.tv_kaoqin_input, "field 'tv_kaoqin_input'");
      view = finder.findRequiredView(source, R.id.kaoqon_delete, "field 'kaoqon_delete'");
      target.kaoqon_delete = finder.castView(view, R.id.kaoqon_delete, "field 'kaoqon_delete'");
    }

    /**
     * Clearing the references lets the holder drop its views when it is unbound.
     */
    @Override public void reset(T target) {
      target.rl_root = null;
      target.tv_kaoqin_show = null;
      target.tv_kaoqin_input = null;
      target.kaoqon_delete = null;
    }
  }
