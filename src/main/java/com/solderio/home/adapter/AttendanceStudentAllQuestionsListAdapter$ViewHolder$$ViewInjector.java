/*
 * Copies the five row views of the attendance statistics list into an
 * AttendanceStudentAllQuestionsListAdapter.ViewHolder, and clears them again. ButterKnife.inject
 * in the holder's constructor reaches inject, which looks up each view by resource id in the given
 * source and casts it to the field's declared type. reset sets every field back to null.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AttendanceStudentAllQuestionsListAdapter$ViewHolder$$ViewInjector<T extends AttendanceStudentAllQuestionsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the row layout lacks that
    // id, so each id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_item_attendance_img, "field 'iv_item_attendance_img'");
    target.iv_item_attendance_img = finder.castView(view, R.id.iv_item_attendance_img, "field 'iv_item_attendance_img'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_name, "field 'tv_item_attendance_name'");
    target.tv_item_attendance_name = finder.castView(view, R.id.tv_item_attendance_name, "field 'tv_item_attendance_name'");
    view = finder.findRequiredView(source, R.id.pb_item_attendance_pb, "field 'pb_item_attendance_pb'");
    target.pb_item_attendance_pb = finder.castView(view, R.id.pb_item_attendance_pb, "field 'pb_item_attendance_pb'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_count, "field 'tv_item_attendance_count'");
    target.tv_item_attendance_count = finder.castView(view, R.id.tv_item_attendance_count, "field 'tv_item_attendance_count'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_percent, "field 'tv_item_attendance_percent'");
    target.tv_item_attendance_percent = finder.castView(view, R.id.tv_item_attendance_percent, "field 'tv_item_attendance_percent'");
  }

  @Override
  public void reset(T target) {
    target.iv_item_attendance_img = null;
    target.tv_item_attendance_name = null;
    target.pb_item_attendance_pb = null;
    target.tv_item_attendance_count = null;
    target.tv_item_attendance_percent = null;
  }
}
