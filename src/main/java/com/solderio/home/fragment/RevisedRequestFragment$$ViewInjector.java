/*
 * Binds the fragment's views and click handlers by resource id. inject looks up each required view
 * under source, casts it to its field's type and stores it on target. Nine of the views get a
 * listener that forwards the tapped view to target.clickView, which switches on the id. reset
 * nulls every field again and leaves the listeners on the views.
 */
package com.solderio.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.DropDownList;
import com.solderio.home.view.DropDownListNojian;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;

public class RevisedRequestFragment$$ViewInjector<T extends RevisedRequestFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs once per inflated layout: target is the fragment and source is the root view passed to
   * ButterKnife.inject. The description string given to each lookup is the label ButterKnife puts
   * in its exception message when the id is missing or the view has another type. If any required
   * id is absent from the layout, injection stops at that lookup and the later fields stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener, so the cast
    // result and the listener go onto the same view object.
    View view;
    // This view is both stored and click-bound. The lookup is done once and the same view is cast
    // for the field and used for setOnClickListener.
    view = finder.findRequiredView(source, R.id.time_apply_tv, "field 'time_apply_tv' and method 'clickView'");
    target.time_apply_tv = (TextView) finder.castView(view, R.id.time_apply_tv, "field 'time_apply_tv'");
    // DebouncingOnClickListener ignores further clicks on bound views until its posted re-enable
    // step runs, so a fast double tap normally reaches clickView once. target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    // Field-only bindings use a nested lookup with no listener. The cast in front matches the
    // declared field type, so a layout view of a different class fails here instead of at first
    // use.
    target.rv_list_class = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_list_class, "field 'rv_list_class'"), R.id.rv_list_class, "field 'rv_list_class'");
    target.ll_me_name = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_me_name, "field 'll_me_name'"), R.id.ll_me_name, "field 'll_me_name'");
    target.ll_attendance_type = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_attendance_type, "field 'll_attendance_type'"), R.id.ll_attendance_type, "field 'll_attendance_type'");
    target.ll_class = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_class, "field 'll_class'"), R.id.ll_class, "field 'll_class'");
    // The audio_ll click reaches clickView, which opens the auditor picker with request code
    // SELECT_USER.
    view = finder.findRequiredView(source, R.id.audio_ll, "field 'audio_ll' and method 'clickView'");
    target.audio_ll = (LinearLayout) finder.castView(view, R.id.audio_ll, "field 'audio_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    // The chose_cause_ll click opens the revise-reason dialog in clickView.
    view = finder.findRequiredView(source, R.id.chose_cause_ll, "field 'chose_cause_ll' and method 'clickView'");
    target.chose_cause_ll = (LinearLayout) finder.castView(view, R.id.chose_cause_ll, "field 'chose_cause_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    target.ll_attendance = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_attendance, "field 'll_attendance'"), R.id.ll_attendance, "field 'll_attendance'");
    target.ll_attendance_student = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_attendance_student, "field 'll_attendance_student'"), R.id.ll_attendance_student, "field 'll_attendance_student'");
    // The ll_status_after_apply click picks between the two status dialogs in clickView, depending
    // on role and CBIndex.
    view = finder.findRequiredView(source, R.id.ll_status_after_apply, "field 'll_status_after_apply' and method 'clickView'");
    target.ll_status_after_apply = (LinearLayout) finder.castView(view, R.id.ll_status_after_apply, "field 'll_status_after_apply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    target.name_apply_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_apply_tv, "field 'name_apply_tv'"), R.id.name_apply_tv, "field 'name_apply_tv'");
    target.class_apply_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.class_apply_tv, "field 'class_apply_tv'"), R.id.class_apply_tv, "field 'class_apply_tv'");
    target.status_current_apply_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.status_current_apply_tv, "field 'status_current_apply_tv'"), R.id.status_current_apply_tv, "field 'status_current_apply_tv'");
    target.status_after_apply_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.status_after_apply_tv, "field 'status_after_apply_tv'"), R.id.status_after_apply_tv, "field 'status_after_apply_tv'");
    target.cause_apply_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.cause_apply_tv, "field 'cause_apply_tv'"), R.id.cause_apply_tv, "field 'cause_apply_tv'");
    target.people_apply_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.people_apply_tv, "field 'people_apply_tv'"), R.id.people_apply_tv, "field 'people_apply_tv'");
    // Bound as EditText because the fragment adds a TextWatcher to it and reads its text as the
    // hour count.
    target.time_after_apply_h_ev = (EditText) finder.castView(finder.findRequiredView(source, R.id.time_after_apply_h_ev, "field 'time_after_apply_h_ev'"), R.id.time_after_apply_h_ev, "field 'time_after_apply_h_ev'");
    target.h_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.h_tv, "field 'h_tv'"), R.id.h_tv, "field 'h_tv'");
    // The tap on the days text opens the day or hour time dialog in clickView.
    view = finder.findRequiredView(source, R.id.time_after_apply_d_tv, "field 'time_after_apply_d_tv' and method 'clickView'");
    target.time_after_apply_d_tv = (TextView) finder.castView(view, R.id.time_after_apply_d_tv, "field 'time_after_apply_d_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    // time_selector_tv and time_apply_tv both route to clickView, where the two ids share one case
    // that opens the date dialog.
    view = finder.findRequiredView(source, R.id.time_selector_tv, "field 'time_selector_tv' and method 'clickView'");
    target.time_selector_tv = (TextView) finder.castView(view, R.id.time_selector_tv, "field 'time_selector_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    // rb_my and rb_other are bound on their own as well as through rg_record, because the fragment
    // toggles their visibility and checked state directly.
    target.rb_my = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_my, "field 'rb_my'"), R.id.rb_my, "field 'rb_my'");
    target.rb_other = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_other, "field 'rb_other'"), R.id.rb_other, "field 'rb_other'");
    target.rg_record = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_record, "field 'rg_record'"), R.id.rg_record, "field 'rg_record'");
    target.stu_jibing_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.stu_jibing_ll, "field 'stu_jibing_ll'"), R.id.stu_jibing_ll, "field 'stu_jibing_ll'");
    // The field name differs from the id: layout id doctor_type fills mDoctorTypeGroup.
    target.mDoctorTypeGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.doctor_type, "field 'mDoctorTypeGroup'"), R.id.doctor_type, "field 'mDoctorTypeGroup'");
    target.antibiotic_type = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.antibiotic_type, "field 'antibiotic_type'"), R.id.antibiotic_type, "field 'antibiotic_type'");
    // The grid views and drop-down lists are custom classes from the app's view package, so the
    // cast checks that the layout uses exactly those types.
    target.gv_antibiotic = (GridViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.gv_antibiotic, "field 'gv_antibiotic'"), R.id.gv_antibiotic, "field 'gv_antibiotic'");
    // ill_date's click opens the date-time picker, which writes the chosen time back into this
    // same TextView.
    view = finder.findRequiredView(source, R.id.ill_date, "field 'ill_date' and method 'clickView'");
    target.ill_date = (TextView) finder.castView(view, R.id.ill_date, "field 'ill_date'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    // Tapping the symptom text and iv_sick_selector both open the symptom picker activity.
    view = finder.findRequiredView(source, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue' and method 'clickView'");
    target.tv_sick_status_vlue = (TextView) finder.castView(view, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
    target.gv_illName = (GridViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.gv_illName, "field 'gv_illName'"), R.id.gv_illName, "field 'gv_illName'");
    target.dl_illtype = (DropDownListNojian) finder.castView(finder.findRequiredView(source, R.id.dl_illtype, "field 'dl_illtype'"), R.id.dl_illtype, "field 'dl_illtype'");
    target.ls_illType = (ListViewForScrollView) finder.castView(finder.findRequiredView(source, R.id.ls_illType, "field 'ls_illType'"), R.id.ls_illType, "field 'ls_illType'");
    // No castView call is needed because the field type is plain View.
    target.view_illtype = (View) finder.findRequiredView(source, R.id.view_illtype, "field 'view_illtype'");
    target.dl_illName = (DropDownList) finder.castView(finder.findRequiredView(source, R.id.dl_illName, "field 'dl_illName'"), R.id.dl_illName, "field 'dl_illName'");
    target.et_ti_wen = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_ti_wen, "field 'et_ti_wen'"), R.id.et_ti_wen, "field 'et_ti_wen'");
    target.et_other_ill = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_other_ill, "field 'et_other_ill'"), R.id.et_other_ill, "field 'et_other_ill'");
    target.tv_is_docter = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_is_docter, "field 'tv_is_docter'"), R.id.tv_is_docter, "field 'tv_is_docter'");
    target.tv_is_antibiotic = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_is_antibiotic, "field 'tv_is_antibiotic'"), R.id.tv_is_antibiotic, "field 'tv_is_antibiotic'");
    target.tv_sick_date = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sick_date, "field 'tv_sick_date'"), R.id.tv_sick_date, "field 'tv_sick_date'");
    target.tv_sick_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sick_type, "field 'tv_sick_type'"), R.id.tv_sick_type, "field 'tv_sick_type'");
    target.tv_sick_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sick_name, "field 'tv_sick_name'"), R.id.tv_sick_name, "field 'tv_sick_name'");
    target.tv_sick_status = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sick_status, "field 'tv_sick_status'"), R.id.tv_sick_status, "field 'tv_sick_status'");
    // iv_sick_selector only gets a click listener and has no field, which is why reset has no line
    // for it.
    view = finder.findRequiredView(source, R.id.iv_sick_selector, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickView(p0);
        }
      });
  }

  /**
   * Clears the fields, so code that touches views after reset would hit null. The click listeners
   * set in inject stay attached to the view objects and still hold the captured target.
   */
  @Override public void reset(T target) {
    target.time_apply_tv = null;
    target.rv_list_class = null;
    target.ll_me_name = null;
    target.ll_attendance_type = null;
    target.ll_class = null;
    target.audio_ll = null;
    target.chose_cause_ll = null;
    target.ll_attendance = null;
    target.ll_attendance_student = null;
    target.ll_status_after_apply = null;
    target.name_apply_tv = null;
    target.class_apply_tv = null;
    target.status_current_apply_tv = null;
    target.status_after_apply_tv = null;
    target.cause_apply_tv = null;
    target.people_apply_tv = null;
    target.time_after_apply_h_ev = null;
    target.h_tv = null;
    target.time_after_apply_d_tv = null;
    target.time_selector_tv = null;
    target.rb_my = null;
    target.rb_other = null;
    target.rg_record = null;
    target.stu_jibing_ll = null;
    target.mDoctorTypeGroup = null;
    target.antibiotic_type = null;
    target.gv_antibiotic = null;
    target.ill_date = null;
    target.tv_sick_status_vlue = null;
    target.gv_illName = null;
    target.dl_illtype = null;
    target.ls_illType = null;
    // view_illtype is nulled like the rest, although it was stored without a cast.
    target.view_illtype = null;
    target.dl_illName = null;
    target.et_ti_wen = null;
    target.et_other_ill = null;
    target.tv_is_docter = null;
    target.tv_is_antibiotic = null;
    target.tv_sick_date = null;
    target.tv_sick_type = null;
    target.tv_sick_name = null;
    target.tv_sick_status = null;
  }
}
