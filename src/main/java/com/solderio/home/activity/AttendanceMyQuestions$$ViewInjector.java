/*
 * Binds the views of AttendanceMyQuestions. inject looks up each required view by id in source,
 * casts it into the matching public field of target, and sends debounced clicks on tv_back to
 * target.back(). reset sets the same eleven fields back to null, so target holds no view
 * references afterwards. The click listener stays on the tv_back view itself.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AttendanceMyQuestions$$ViewInjector<T extends com.solderio.home.activity.AttendanceMyQuestions> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // Each pair looks the view up and then casts it to the field's type. The quoted text names
      // the field, so a missing or wrongly typed view is reported against that field.
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
      target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
      view = finder.findRequiredView(source, R.id.img_headpic, "field 'mHeaderView'");
      target.mHeaderView = finder.castView(view, R.id.img_headpic, "field 'mHeaderView'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
      target.name = finder.castView(view, R.id.tv_name, "field 'name'");
      view = finder.findRequiredView(source, R.id.tv_chuqin, "field 'chuqin'");
      target.chuqin = finder.castView(view, R.id.tv_chuqin, "field 'chuqin'");
      view = finder.findRequiredView(source, R.id.tv_queqin, "field 'queqin'");
      target.queqin = finder.castView(view, R.id.tv_queqin, "field 'queqin'");
      view = finder.findRequiredView(source, R.id.tv_chuqinlv, "field 'chuqinlv'");
      target.chuqinlv = finder.castView(view, R.id.tv_chuqinlv, "field 'chuqinlv'");
      view = finder.findRequiredView(source, R.id.tv_total, "field 'total'");
      target.total = finder.castView(view, R.id.tv_total, "field 'total'");
      view = finder.findRequiredView(source, R.id.tv_holiday, "field 'holiday'");
      target.holiday = finder.castView(view, R.id.tv_holiday, "field 'holiday'");
      view = finder.findRequiredView(source, R.id.tv_attendance_no_action_day, "field 'noActionDay'");
      target.noActionDay = finder.castView(view, R.id.tv_attendance_no_action_day, "field 'noActionDay'");
      view = finder.findRequiredView(source, R.id.tv_attendance_no_action_night, "field 'noActionNight'");
      target.noActionNight = finder.castView(view, R.id.tv_attendance_no_action_night, "field 'noActionNight'");
      view = finder.findRequiredView(source, R.id.tv_attendance_no_action_holiday, "field 'noActionHoliday'");
      target.noActionHoliday = finder.castView(view, R.id.tv_attendance_no_action_holiday, "field 'noActionHoliday'");
      // tv_back is bound only for its click. DebouncingOnClickListener filters out rapid repeat
      // clicks before back() is called.
      view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.back();
          }
        });
    }

    /**
     * Fields are cleared in the same order inject set them. lv1 to lv3 are not cleared here,
     * because the activity looks those up itself.
     */
    @Override public void reset(T target) {
      target.tv_title = null;
      target.mHeaderView = null;
      target.name = null;
      target.chuqin = null;
      target.queqin = null;
      target.chuqinlv = null;
      target.total = null;
      target.holiday = null;
      target.noActionDay = null;
      target.noActionNight = null;
      target.noActionHoliday = null;
    }
  }
