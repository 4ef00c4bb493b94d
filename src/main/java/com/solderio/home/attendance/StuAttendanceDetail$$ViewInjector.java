/*
 * Binds the views of StuAttendanceDetail's layout into its public fields and routes their clicks.
 * inject looks up each view by id in source through the finder and casts it into the matching
 * target field. For four of them it also installs a DebouncingOnClickListener that forwards to
 * target.cliclButton, which then branches on the view id. reset sets all eight fields back to
 * null, and inject must run before any code reads them, as StuAttendanceDetail.onCreate does
 * through ButterKnife.inject.
 */
package com.solderio.home.attendance;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class StuAttendanceDetail$$ViewInjector<T extends com.solderio.home.attendance.StuAttendanceDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Shared holder: each listener is attached to the view found just before it, so a lookup and
    // its setOnClickListener must stay together.
    View view;
    // findRequiredView fails with the description text when the id is missing, so a layout without
    // tv_back stops injection here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'cliclButton'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    // target is final so the anonymous listener can capture it, and the debouncing base collapses
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.cliclButton(clicked);
        }
      });
    // Views with no click handling are found and cast in one expression and do not touch the
    // shared holder.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_student_tip = finder.castView(finder.findRequiredView(source, R.id.tv_student_tip, "field 'tv_student_tip'"), R.id.tv_student_tip, "field 'tv_student_tip'");
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'cliclButton'");
    target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.cliclButton(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sign_manager, "field 'tv_sign_manager' and method 'cliclButton'");
    target.tv_sign_manager = finder.castView(view, R.id.tv_sign_manager, "field 'tv_sign_manager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.cliclButton(clicked);
        }
      });
    target.tv_attendance = finder.castView(finder.findRequiredView(source, R.id.tv_attendance, "field 'tv_attendance'"), R.id.tv_attendance, "field 'tv_attendance'");
    view = finder.findRequiredView(source, R.id.tv_attendance_change, "field 'tv_attendance_change' and method 'cliclButton'");
    target.tv_attendance_change = finder.castView(view, R.id.tv_attendance_change, "field 'tv_attendance_change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.cliclButton(clicked);
        }
      });
    target.gridview_attendance_stu = finder.castView(finder.findRequiredView(source, R.id.gridview_attendance_stu, "field 'gridview_attendance_stu'"), R.id.gridview_attendance_stu, "field 'gridview_attendance_stu'");
  }

  /**
   * Any field added to inject must also be nulled here so the two stay in step.
   */
  @Override public void reset(T target) {
    target.tv_back = null;
    target.tv_title = null;
    target.tv_student_tip = null;
    target.iv_tips = null;
    target.tv_sign_manager = null;
    target.tv_attendance = null;
    target.tv_attendance_change = null;
    target.gridview_attendance_stu = null;
  }
}
