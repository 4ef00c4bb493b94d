/*
 * Fills the four view fields of AttendanceListViewLeaderAdapter1.ViewHolder from a row: the
 * FlowLayout that holds the names, and the text views for the class name and the yingdao and
 * queqin counts. ButterKnife.inject, called from the holder's constructor, reaches this class by
 * its name. reset sets the same four fields back to null, so the holder drops its view references.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.FlowLayout;

public class AttendanceListViewLeaderAdapter1$ViewHolder$$ViewInjector<T extends AttendanceListViewLeaderAdapter1.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view cannot be
    // cast, so the row layout must hold all four ids. Despite its name, this field is typed
    // FlowLayout, so the view with this id must be a FlowLayout.
    view = finder.findRequiredView(source, R.id.gridview_attendance_leader_st, "field 'gridview_attendance_leader_st'");
    target.gridview_attendance_leader_st = finder.castView(view, R.id.gridview_attendance_leader_st, "field 'gridview_attendance_leader_st'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_class_name, "field 'tv_item_attendance_class_name'");
    target.tv_item_attendance_class_name = finder.castView(view, R.id.tv_item_attendance_class_name, "field 'tv_item_attendance_class_name'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_yingdao, "field 'tv_item_attendance_yingdao'");
    target.tv_item_attendance_yingdao = finder.castView(view, R.id.tv_item_attendance_yingdao, "field 'tv_item_attendance_yingdao'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_queqin, "field 'tv_item_attendance_queqin'");
    target.tv_item_attendance_queqin = finder.castView(view, R.id.tv_item_attendance_queqin, "field 'tv_item_attendance_queqin'");
  }

  @Override public void reset(T target) {
    target.gridview_attendance_leader_st = null;
    target.tv_item_attendance_class_name = null;
    target.tv_item_attendance_yingdao = null;
    target.tv_item_attendance_queqin = null;
  }
}
