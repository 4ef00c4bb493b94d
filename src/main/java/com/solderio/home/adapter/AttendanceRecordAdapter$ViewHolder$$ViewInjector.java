/*
 * Assigns the four TextView fields of AttendanceRecordAdapter.ViewHolder from an inflated row:
 * auditor name, status, opinion and time. reset sets them back to null. ButterKnife.inject, called
 * in the holder's constructor, finds this class by its name.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AttendanceRecordAdapter$ViewHolder$$ViewInjector<T extends AttendanceRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names must keep the exact spelling of the layout ids, such as tv_attendanc_satus,
    // or this class stops compiling. A missing id, or a view that is not a TextView, fails with an
    // error naming the field.
    view = finder.findRequiredView(source, R.id.tv_attendance_name, "field 'tv_attendance_name'");
    target.tv_attendance_name = finder.castView(view, R.id.tv_attendance_name, "field 'tv_attendance_name'");
    view = finder.findRequiredView(source, R.id.tv_attendanc_satus, "field 'tv_attendanc_satus'");
    target.tv_attendanc_satus = finder.castView(view, R.id.tv_attendanc_satus, "field 'tv_attendanc_satus'");
    view = finder.findRequiredView(source, R.id.tv_attendanc_content, "field 'tv_attendanc_content'");
    target.tv_attendanc_content = finder.castView(view, R.id.tv_attendanc_content, "field 'tv_attendanc_content'");
    view = finder.findRequiredView(source, R.id.tv_attendanc_time, "field 'tv_attendanc_time'");
    target.tv_attendanc_time = finder.castView(view, R.id.tv_attendanc_time, "field 'tv_attendanc_time'");
  }

  @Override public void reset(T target) {
    target.tv_attendance_name = null;
    target.tv_attendanc_satus = null;
    target.tv_attendanc_content = null;
    target.tv_attendanc_time = null;
  }
}
