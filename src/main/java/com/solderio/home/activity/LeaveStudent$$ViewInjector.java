/*
 * Copies views out of the activity's inflated layout into the fields of a LeaveStudent, hooks the
 * clickable ones to its handler methods, and clears those fields again in reset. inject looks up
 * each id through the Finder with findRequiredView, casts the view to the field's type with
 * castView and stores it on the target. Views that drive actions also get a
 * DebouncingOnClickListener that calls the matching LeaveStudent method. LeaveStudent.onCreate
 * reaches inject through ButterKnife.inject(this) right after setContentView, so every id must
 * already exist in that layout.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The bound on T lets the same injector fill a LeaveStudent or any subclass of it, because it only
 * touches fields and methods declared on LeaveStudent.
 */
public class LeaveStudent$$ViewInjector<T extends com.solderio.home.activity.LeaveStudent> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listeners below can capture it. Every lookup is
   * required: a missing id throws out of inject with the quoted description in the message, and
   * the fields assigned before that point stay set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must run right after its
    // own lookup and before the next findRequiredView overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The description names both the field and the click method, so a failed lookup reports both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // The listener goes on the view just bound to mSubmit; the debouncing base class drops rapid
    // repeat clicks, so onSubmit is not started twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // onSubmit takes no argument, so the clicked view p0 is dropped here, unlike onBack,
          // onToSelector and onClick below.
          target.onSubmit();
        }
      });
    // mLeaveType is the grid that LeaveStudent fills with leave types through
    // GridAdapterLeaverType.
    view = finder.findRequiredView(source, R.id.leave_type, "field 'mLeaveType'");
    target.mLeaveType = finder.castView(view, R.id.leave_type, "field 'mLeaveType'");
    view = finder.findRequiredView(source, R.id.et_ti_wen, "field 'et_ti_wen'");
    target.et_ti_wen = finder.castView(view, R.id.et_ti_wen, "field 'et_ti_wen'");
    // tvBack's click reaches onBack, which only finishes the activity.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBack(p0);
        }
      });
    // dl_illtype and ls_illType, like dl_illName and ls_illName further down, are later handed
    // together to the drop-down's initView in LeaveStudent.initData.
    view = finder.findRequiredView(source, R.id.dl_illtype, "field 'dl_illtype'");
    target.dl_illtype = finder.castView(view, R.id.dl_illtype, "field 'dl_illtype'");
    view = finder.findRequiredView(source, R.id.ls_illType, "field 'ls_illType'");
    target.ls_illType = finder.castView(view, R.id.ls_illType, "field 'ls_illType'");
    // view_illtype and view_illName are declared as plain View, so they are stored without
    // castView.
    view = finder.findRequiredView(source, R.id.view_illtype, "field 'view_illtype'");
    target.view_illtype = view;
    view = finder.findRequiredView(source, R.id.view_illName, "field 'view_illName'");
    target.view_illName = view;
    view = finder.findRequiredView(source, R.id.dl_illName, "field 'dl_illName'");
    target.dl_illName = finder.castView(view, R.id.dl_illName, "field 'dl_illName'");
    view = finder.findRequiredView(source, R.id.ls_illName, "field 'ls_illName'");
    target.ls_illName = finder.castView(view, R.id.ls_illName, "field 'ls_illName'");
    // The layout id List3 fills the field illSymptom; the id, not the field name, decides which
    // view is found.
    view = finder.findRequiredView(source, R.id.List3, "field 'illSymptom'");
    target.illSymptom = finder.castView(view, R.id.List3, "field 'illSymptom'");
    view = finder.findRequiredView(source, R.id.otherLeave, "field 'otherLeave'");
    target.otherLeave = finder.castView(view, R.id.otherLeave, "field 'otherLeave'");
    view = finder.findRequiredView(source, R.id.et_other_ill, "field 'et_other_ill'");
    target.et_other_ill = finder.castView(view, R.id.et_other_ill, "field 'et_other_ill'");
    // Both iv_sick_selector and tv_sick_status_vlue route to onToSelector, so either view opens
    // the symptom selector screen.
    view = finder.findRequiredView(source, R.id.iv_sick_selector, "field 'iv_sick_selector' and method 'onToSelector'");
    target.iv_sick_selector = finder.castView(view, R.id.iv_sick_selector, "field 'iv_sick_selector'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onToSelector(p0);
        }
      });
    // ill_date, tv_one_date, tv_more_start_date and tv_more_end_date all share onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ill_date, "field 'ill_date' and method 'onClick'");
    target.ill_date = finder.castView(view, R.id.ill_date, "field 'ill_date'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // mDoctorTypeGroup's checked button decides the Hospitalize value LeaveStudent sends.
    view = finder.findRequiredView(source, R.id.doctor_type, "field 'mDoctorTypeGroup'");
    target.mDoctorTypeGroup = finder.castView(view, R.id.doctor_type, "field 'mDoctorTypeGroup'");
    view = finder.findRequiredView(source, R.id.leave_type_one, "field 'leaveTypeOne'");
    target.leaveTypeOne = finder.castView(view, R.id.leave_type_one, "field 'leaveTypeOne'");
    view = finder.findRequiredView(source, R.id.leave_type_two, "field 'leaveTypeTwo'");
    target.leaveTypeTwo = finder.castView(view, R.id.leave_type_two, "field 'leaveTypeTwo'");
    view = finder.findRequiredView(source, R.id.tv_is_docter, "field 'tv_is_docter'");
    target.tv_is_docter = finder.castView(view, R.id.tv_is_docter, "field 'tv_is_docter'");
    // antibiotic_type controls whether gv_antibiotic is visible; both are used only for the leave
    // type that needs illness details.
    view = finder.findRequiredView(source, R.id.antibiotic_type, "field 'antibiotic_type'");
    target.antibiotic_type = finder.castView(view, R.id.antibiotic_type, "field 'antibiotic_type'");
    view = finder.findRequiredView(source, R.id.tv_is_antibiotic, "field 'tv_is_antibiotic'");
    target.tv_is_antibiotic = finder.castView(view, R.id.tv_is_antibiotic, "field 'tv_is_antibiotic'");
    view = finder.findRequiredView(source, R.id.gv_antibiotic, "field 'gv_antibiotic'");
    target.gv_antibiotic = finder.castView(view, R.id.gv_antibiotic, "field 'gv_antibiotic'");
    view = finder.findRequiredView(source, R.id.tv_sick_date, "field 'tv_sick_date'");
    target.tv_sick_date = finder.castView(view, R.id.tv_sick_date, "field 'tv_sick_date'");
    view = finder.findRequiredView(source, R.id.tv_sick_type, "field 'tv_sick_type'");
    target.tv_sick_type = finder.castView(view, R.id.tv_sick_type, "field 'tv_sick_type'");
    view = finder.findRequiredView(source, R.id.tv_sick_name, "field 'tv_sick_name'");
    target.tv_sick_name = finder.castView(view, R.id.tv_sick_name, "field 'tv_sick_name'");
    view = finder.findRequiredView(source, R.id.tv_sick_status, "field 'tv_sick_status'");
    target.tv_sick_status = finder.castView(view, R.id.tv_sick_status, "field 'tv_sick_status'");
    // rg_days chooses between the single-day panel rl_one and the multi-day panel rl_more bound
    // below.
    view = finder.findRequiredView(source, R.id.rg_days, "field 'rg_days'");
    target.rg_days = finder.castView(view, R.id.rg_days, "field 'rg_days'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rl_one'");
    target.rl_one = finder.castView(view, R.id.rl_one, "field 'rl_one'");
    view = finder.findRequiredView(source, R.id.tv_one_date, "field 'tv_one_date' and method 'onClick'");
    target.tv_one_date = finder.castView(view, R.id.tv_one_date, "field 'tv_one_date'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The single-day group holds three choices, all day, morning and afternoon, each with its own
    // click listener set in LeaveStudent.initView.
    view = finder.findRequiredView(source, R.id.rg_one_day, "field 'rg_one_day'");
    target.rg_one_day = finder.castView(view, R.id.rg_one_day, "field 'rg_one_day'");
    view = finder.findRequiredView(source, R.id.rb_one_all, "field 'rb_one_all'");
    target.rb_one_all = finder.castView(view, R.id.rb_one_all, "field 'rb_one_all'");
    view = finder.findRequiredView(source, R.id.rb_one_am, "field 'rb_one_am'");
    target.rb_one_am = finder.castView(view, R.id.rb_one_am, "field 'rb_one_am'");
    view = finder.findRequiredView(source, R.id.rb_one_pm, "field 'rb_one_pm'");
    target.rb_one_pm = finder.castView(view, R.id.rb_one_pm, "field 'rb_one_pm'");
    view = finder.findRequiredView(source, R.id.tv_one_date2, "field 'tv_one_date2'");
    target.tv_one_date2 = finder.castView(view, R.id.tv_one_date2, "field 'tv_one_date2'");
    view = finder.findRequiredView(source, R.id.tv_one_day_name, "field 'tv_one_day_name'");
    target.tv_one_day_name = finder.castView(view, R.id.tv_one_day_name, "field 'tv_one_day_name'");
    view = finder.findRequiredView(source, R.id.tv_one_day, "field 'tv_one_day'");
    target.tv_one_day = finder.castView(view, R.id.tv_one_day, "field 'tv_one_day'");
    // Only the date fields of the multi-day panel get onClick; the half-day radio buttons get
    // their listeners in LeaveStudent.initView.
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rl_more'");
    target.rl_more = finder.castView(view, R.id.rl_more, "field 'rl_more'");
    view = finder.findRequiredView(source, R.id.tv_more_start_date, "field 'tv_more_start_date' and method 'onClick'");
    target.tv_more_start_date = finder.castView(view, R.id.tv_more_start_date, "field 'tv_more_start_date'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The start group has only all-day and afternoon buttons, and the end group below has only
    // all-day and morning, giving the four combinations that LeaveStudent maps to dateType 3 to 6.
    view = finder.findRequiredView(source, R.id.rg_more_start, "field 'rg_more_start'");
    target.rg_more_start = finder.castView(view, R.id.rg_more_start, "field 'rg_more_start'");
    view = finder.findRequiredView(source, R.id.rb_more_start_all, "field 'rb_more_start_all'");
    target.rb_more_start_all = finder.castView(view, R.id.rb_more_start_all, "field 'rb_more_start_all'");
    view = finder.findRequiredView(source, R.id.rb_more_start_pm, "field 'rb_more_start_pm'");
    target.rb_more_start_pm = finder.castView(view, R.id.rb_more_start_pm, "field 'rb_more_start_pm'");
    view = finder.findRequiredView(source, R.id.tv_more_end_date, "field 'tv_more_end_date' and method 'onClick'");
    target.tv_more_end_date = finder.castView(view, R.id.tv_more_end_date, "field 'tv_more_end_date'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_more_end, "field 'rg_more_end'");
    target.rg_more_end = finder.castView(view, R.id.rg_more_end, "field 'rg_more_end'");
    view = finder.findRequiredView(source, R.id.rb_more_end_all, "field 'rb_more_end_all'");
    target.rb_more_end_all = finder.castView(view, R.id.rb_more_end_all, "field 'rb_more_end_all'");
    view = finder.findRequiredView(source, R.id.rb_more_end_am, "field 'rb_more_end_am'");
    target.rb_more_end_am = finder.castView(view, R.id.rb_more_end_am, "field 'rb_more_end_am'");
    view = finder.findRequiredView(source, R.id.tv_more_start_date2, "field 'tv_more_start_date2'");
    target.tv_more_start_date2 = finder.castView(view, R.id.tv_more_start_date2, "field 'tv_more_start_date2'");
    view = finder.findRequiredView(source, R.id.tv_more_start_day_name, "field 'tv_more_start_day_name'");
    target.tv_more_start_day_name = finder.castView(view, R.id.tv_more_start_day_name, "field 'tv_more_start_day_name'");
    view = finder.findRequiredView(source, R.id.tv_more_end_date2, "field 'tv_more_end_date2'");
    target.tv_more_end_date2 = finder.castView(view, R.id.tv_more_end_date2, "field 'tv_more_end_date2'");
    view = finder.findRequiredView(source, R.id.tv_more_end_day_name, "field 'tv_more_end_day_name'");
    target.tv_more_end_day_name = finder.castView(view, R.id.tv_more_end_day_name, "field 'tv_more_end_day_name'");
    view = finder.findRequiredView(source, R.id.tv_more_days, "field 'tv_more_days'");
    target.tv_more_days = finder.castView(view, R.id.tv_more_days, "field 'tv_more_days'");
    // tv_sick_status_vlue shows the chosen symptoms as text and, like iv_sick_selector, opens the
    // selector on click.
    view = finder.findRequiredView(source, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue' and method 'onToSelector'");
    target.tv_sick_status_vlue = finder.castView(view, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onToSelector(p0);
        }
      });
    // gv_illName lists the illness names collected from the chosen symptoms; rg_ma_ba decides the
    // SendType value.
    view = finder.findRequiredView(source, R.id.gv_illName, "field 'gv_illName'");
    target.gv_illName = finder.castView(view, R.id.gv_illName, "field 'gv_illName'");
    view = finder.findRequiredView(source, R.id.rg_ma_ba, "field 'rg_ma_ba'");
    target.rg_ma_ba = finder.castView(view, R.id.rg_ma_ba, "field 'rg_ma_ba'");
  }

  /**
   * Nulls exactly the fields that inject assigned, so a binding added to inject needs a matching
   * line here. Click listeners stay attached to the views; only the references held by the target
   * are cleared.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.mSubmit = null;
    target.mLeaveType = null;
    target.et_ti_wen = null;
    target.tvBack = null;
    target.dl_illtype = null;
    target.ls_illType = null;
    target.view_illtype = null;
    target.view_illName = null;
    target.dl_illName = null;
    target.ls_illName = null;
    target.illSymptom = null;
    target.otherLeave = null;
    target.et_other_ill = null;
    target.iv_sick_selector = null;
    target.ill_date = null;
    target.mDoctorTypeGroup = null;
    target.leaveTypeOne = null;
    target.leaveTypeTwo = null;
    target.tv_is_docter = null;
    target.antibiotic_type = null;
    target.tv_is_antibiotic = null;
    target.gv_antibiotic = null;
    target.tv_sick_date = null;
    target.tv_sick_type = null;
    target.tv_sick_name = null;
    target.tv_sick_status = null;
    target.rg_days = null;
    target.rl_one = null;
    target.tv_one_date = null;
    target.rg_one_day = null;
    target.rb_one_all = null;
    target.rb_one_am = null;
    target.rb_one_pm = null;
    target.tv_one_date2 = null;
    target.tv_one_day_name = null;
    target.tv_one_day = null;
    target.rl_more = null;
    target.tv_more_start_date = null;
    target.rg_more_start = null;
    target.rb_more_start_all = null;
    target.rb_more_start_pm = null;
    target.tv_more_end_date = null;
    target.rg_more_end = null;
    target.rb_more_end_all = null;
    target.rb_more_end_am = null;
    target.tv_more_start_date2 = null;
    target.tv_more_start_day_name = null;
    target.tv_more_end_date2 = null;
    target.tv_more_end_day_name = null;
    target.tv_more_days = null;
    target.tv_sick_status_vlue = null;
    target.gv_illName = null;
    target.rg_ma_ba = null;
  }
}
