/*
 * Binds the two view fields of AttendanceListViewBestAdapter.ViewHolder from an inflated row, and
 * reset sets them back to null. ButterKnife.inject, called in the holder's constructor, finds this
 * class by its name and calls inject.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

public class AttendanceListViewBestAdapter$ViewHolder$$ViewInjector<T extends AttendanceListViewBestAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout lacks the id, and castView fails if the view has
    // the wrong type. In both cases the quoted string names the field in the error.
    view = finder.findRequiredView(source, R.id.gridview_attendance_best, "field 'gridview_attendance_best'");
    target.gridview_attendance_best = finder.castView(view, R.id.gridview_attendance_best, "field 'gridview_attendance_best'");
    view = finder.findRequiredView(source, R.id.tv_attendance_class_name, "field 'tv_attendance_class_name'");
    target.tv_attendance_class_name = finder.castView(view, R.id.tv_attendance_class_name, "field 'tv_attendance_class_name'");
  }

  @Override public void reset(T target) {
    target.gridview_attendance_best = null;
    target.tv_attendance_class_name = null;
  }
}
