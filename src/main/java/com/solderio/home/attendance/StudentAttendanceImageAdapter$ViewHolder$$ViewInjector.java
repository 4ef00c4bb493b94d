/*
 * Binds StudentAttendanceImageAdapter.ViewHolder's img, time_tv and name_tv fields to the matching
 * views of one grid cell, failing if any id is missing, and reset nulls the same three. The
 * ViewHolder constructor runs this through ButterKnife.inject, so the fields are set before
 * getView reads them.
 */
package com.solderio.home.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class StudentAttendanceImageAdapter$ViewHolder$$ViewInjector<T extends com.solderio.home.attendance.StudentAttendanceImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.time_tv = finder.castView(finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'"), R.id.time_tv, "field 'time_tv'");
    target.name_tv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
  }

  @Override public void reset(T target) {
    target.img = null;
    target.time_tv = null;
    target.name_tv = null;
  }
}
