/*
 * Binds the four text views of a refusal record row (activity name, reason, user name and time) to
 * the fields of a RefuseRecordAdapter.ViewHolder. inject finds each required view by id and casts
 * it to the field's type; if a view is missing, the error uses the quoted field name. reset nulls
 * the same four fields, so the holder no longer references the row's views.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.solderio.home.R;

public class RefuseRecordAdapter$ViewHolder$$ViewInjector<T extends RefuseRecordAdapter.ViewHolder> implements Injector<T> {
  /**
   * The id and field names must match both item_refuse_detail and the ViewHolder fields, or
   * inflation of a row fails at the first lookup that does not match.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refuse_activity_name, "field 'tv_refuse_activity_name'");
    target.tv_refuse_activity_name = finder.castView(view, R.id.tv_refuse_activity_name, "field 'tv_refuse_activity_name'");
    view = finder.findRequiredView(source, R.id.tv_refuse_content, "field 'tv_refuse_content'");
    target.tv_refuse_content = finder.castView(view, R.id.tv_refuse_content, "field 'tv_refuse_content'");
    view = finder.findRequiredView(source, R.id.tv_refuse_name, "field 'tv_refuse_name'");
    target.tv_refuse_name = finder.castView(view, R.id.tv_refuse_name, "field 'tv_refuse_name'");
    view = finder.findRequiredView(source, R.id.tv_refuse_time, "field 'tv_refuse_time'");
    target.tv_refuse_time = finder.castView(view, R.id.tv_refuse_time, "field 'tv_refuse_time'");
  }

  @Override public void reset(T target) {
    target.tv_refuse_activity_name = null;
    target.tv_refuse_content = null;
    target.tv_refuse_name = null;
    target.tv_refuse_time = null;
  }
}
