/*
 * Binds each view of one system-tips list row to the matching public field of
 * SystemTipsAdapter.ViewHolder, and clears those fields again. inject looks up every id under the
 * source view through the ButterKnife finder and casts it to the field's type. reset nulls the
 * same fields. The holder's constructor starts this by calling ButterKnife.inject(this, view).
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class SystemTipsAdapter$ViewHolder$$ViewInjector<T extends SystemTipsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required. If an id is missing under source, findRequiredView fails and names
   * the quoted field, so each id listed here must exist in the item_system_tips layout. castView
   * then checks the found view against the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_system, "field 'imageView_system'");
    target.imageView_system = (ImageView) finder.castView(view, R.id.imageView_system, "field 'imageView_system'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'");
    target.tv_red = (TextView) finder.castView(view, R.id.tv_red, "field 'tv_red'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_sb, "field 'tv_sb'");
    target.tv_sb = (TextView) finder.castView(view, R.id.tv_sb, "field 'tv_sb'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.ll_zhuxiaoshenpi, "field 'll_zhuxiaoshenpi'");
    target.ll_zhuxiaoshenpi = (LinearLayout) finder.castView(view, R.id.ll_zhuxiaoshenpi, "field 'll_zhuxiaoshenpi'");
    view = finder.findRequiredView(source, R.id.ll_caozuo, "field 'll_caozuo'");
    target.ll_caozuo = (LinearLayout) finder.castView(view, R.id.ll_caozuo, "field 'll_caozuo'");
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn_1'");
    target.btn_1 = (Button) finder.castView(view, R.id.btn_1, "field 'btn_1'");
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn_2'");
    target.btn_2 = (Button) finder.castView(view, R.id.btn_2, "field 'btn_2'");
    view = finder.findRequiredView(source, R.id.tv_stutes, "field 'tv_stutes'");
    target.tv_stutes = (TextView) finder.castView(view, R.id.tv_stutes, "field 'tv_stutes'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // canjiao is declared as a plain View, so it is assigned with no cast.
    view = finder.findRequiredView(source, R.id.canjiao, "field 'canjiao'");
    target.canjiao = view;
  }

  /**
   * Nulls exactly the fields that inject sets. A new view field must be added to both methods, or
   * it stays set after reset.
   */
  @Override public void reset(T target) {
    target.imageView_system = null;
    target.tv_red = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_sb = null;
    target.tv_info = null;
    target.ll_zhuxiaoshenpi = null;
    target.ll_caozuo = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.tv_stutes = null;
    target.tv_tips = null;
    target.canjiao = null;
  }
}
