/*
 * Binds the five view fields of the award row holder to views looked up by id in a source view,
 * and clears them again in reset. Each lookup is required, and the view is cast to the field's
 * declared type. So a layout that lacks one of these ids fails inside inject, not later when the
 * field is used.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AwardListAdapter$ViewHolder$$ViewInjector<T extends com.solderio.home.adapter.AwardListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The quoted text names the field in the error ButterKnife raises when the id is missing; the
   * fields are filled in the same order the lookups run.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name'");
    target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    view = finder.findRequiredView(source, R.id.tv_award_time, "field 'tv_award_time'");
    target.tv_award_time = finder.castView(view, R.id.tv_award_time, "field 'tv_award_time'");
    view = finder.findRequiredView(source, R.id.tv_award_name, "field 'tv_award_name'");
    target.tv_award_name = finder.castView(view, R.id.tv_award_name, "field 'tv_award_name'");
    view = finder.findRequiredView(source, R.id.tv_down, "field 'tv_down'");
    target.tv_down = finder.castView(view, R.id.tv_down, "field 'tv_down'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  /**
   * Nulls the same five fields that inject filled, so the holder drops every reference to the
   * row's views.
   */
  @Override public void reset(T target) {
    target.tv_activity_name = null;
    target.tv_award_time = null;
    target.tv_award_name = null;
    target.tv_down = null;
    target.iv_image = null;
  }
}
