/*
 * Binds the six view fields of the activity ranking row holder to child views by resource id, and
 * nulls them again in reset. Each lookup requires the id to exist in the inflated row, and
 * castView infers the target class from the field, so the head picture must be a CircularImage and
 * the rank view an ImageView.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;

public class ViewActivityFragmentAdapter$ViewHolder$$ViewInjector<T extends ViewActivityFragmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    target.tv_role = finder.castView(view, R.id.tv_role, "field 'tv_role'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_count = finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    view = finder.findRequiredView(source, R.id.tv_pic_count, "field 'tv_pic_count'");
    target.tv_pic_count = finder.castView(view, R.id.tv_pic_count, "field 'tv_pic_count'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'iv_rank'");
    target.iv_rank = finder.castView(view, R.id.iv_rank, "field 'iv_rank'");
  }

  /**
   * Clears exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_role = null;
    target.tv_total_count = null;
    target.tv_pic_count = null;
    target.img_headpic = null;
    target.iv_rank = null;
  }
}
