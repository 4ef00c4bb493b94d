/*
 * Binds the nine view fields of a DynamicInfoAdapter.ViewHolder to the children of an item view
 * through ButterKnife's Finder, and clears them again. inject looks up each id inside source and
 * casts it to the field's declared type. reset nulls the same nine fields so the holder no longer
 * holds the row's views.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;

public class DynamicInfoAdapter$ViewHolder$$ViewInjector<T extends DynamicInfoAdapter.ViewHolder> implements ButterKnife.Injector<T>{

  /**
   * Every lookup goes through findRequiredView, so an id missing from the inflated layout fails
   * here instead of leaving a null field. The quoted field name is only the label used in that
   * failure message. The single local is reused for each find-then-cast pair.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tv_reply'");
    target.tv_reply = finder.castView(view, R.id.tv_reply, "field 'tv_reply'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.gridView_img, "field 'gridView_img'");
    target.gridView_img = finder.castView(view, R.id.gridView_img, "field 'gridView_img'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tv_source'");
    target.tv_source = finder.castView(view, R.id.tv_source, "field 'tv_source'");
    view = finder.findRequiredView(source, R.id.tv_parent_content, "field 'tv_parent_content'");
    target.tv_parent_content = finder.castView(view, R.id.tv_parent_content, "field 'tv_parent_content'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.ll_parent_content, "field 'll_parent_content'");
    target.ll_parent_content = finder.castView(view, R.id.ll_parent_content, "field 'll_parent_content'");
  }

  /**
   * Nulls exactly the fields that inject assigns. A field added to inject needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    target.img_headpic = null;
    target.tv_name = null;
    target.tv_reply = null;
    target.tv_time = null;
    target.gridView_img = null;
    target.tv_source = null;
    target.tv_parent_content = null;
    target.tv_all = null;
    target.ll_parent_content = null;
  }
}
