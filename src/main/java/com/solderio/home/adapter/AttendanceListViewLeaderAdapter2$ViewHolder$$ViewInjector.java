/*
 * Sets the four view fields of AttendanceListViewLeaderAdapter2.ViewHolder from a row: an image, a
 * name text, a progress bar and a count text. reset nulls the same four fields again.
 * ButterKnife.inject in the holder's constructor finds this class by its name.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AttendanceListViewLeaderAdapter2$ViewHolder$$ViewInjector<T extends AttendanceListViewLeaderAdapter2.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair fails with an error quoting the field if the row
    // lacks the id or holds a different view type. pb_item_attendance_pb must be a ProgressBar,
    // since the adapter later changes its width and drawable.
    view = finder.findRequiredView(source, R.id.iv_item_attendance_img, "field 'iv_item_attendance_img'");
    target.iv_item_attendance_img = finder.castView(view, R.id.iv_item_attendance_img, "field 'iv_item_attendance_img'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_name, "field 'tv_item_attendance_name'");
    target.tv_item_attendance_name = finder.castView(view, R.id.tv_item_attendance_name, "field 'tv_item_attendance_name'");
    view = finder.findRequiredView(source, R.id.pb_item_attendance_pb, "field 'pb_item_attendance_pb'");
    target.pb_item_attendance_pb = finder.castView(view, R.id.pb_item_attendance_pb, "field 'pb_item_attendance_pb'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_count, "field 'tv_item_attendance_count'");
    target.tv_item_attendance_count = finder.castView(view, R.id.tv_item_attendance_count, "field 'tv_item_attendance_count'");
  }

  @Override public void reset(T target) {
    target.iv_item_attendance_img = null;
    target.tv_item_attendance_name = null;
    target.pb_item_attendance_pb = null;
    target.tv_item_attendance_count = null;
  }
}
