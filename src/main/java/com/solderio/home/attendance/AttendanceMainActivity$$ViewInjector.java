/*
 * Binds the views of AttendanceMainActivity's layout to its public fields and attaches click
 * handlers that forward to its cliclButton method. For each id, inject looks the view up through
 * the Finder in the given source, casts it to the field's type and assigns it. For the six
 * clickable ids it also installs a listener that calls back into the same target. reset undoes
 * only the field assignments, so it pairs with an earlier inject and leaves the listeners on the
 * views.
 */
package com.solderio.home.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.FlowLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * The bound T is the activity or a subclass. Every field written here must therefore stay
 * accessible (non-private) on AttendanceMainActivity, and every id must exist in the layout the
 * activity has set before inject is called.
 */
public class AttendanceMainActivity$$ViewInjector<T extends com.solderio.home.attendance.AttendanceMainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup reuses the single local view, so the listener call that follows attaches to the
   * view just found. findRequiredView fails with the quoted description when the id is absent from
   * source, rather than returning null. castView fails with the field description when the view's
   * class does not match the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The description names both the field and the method because this view serves both: it is
    // stored in tv_pen and its clicks go to cliclButton.
    view = finder.findRequiredView(source, R.id.tv_pen, "field 'tv_pen' and method 'cliclButton'");
    target.tv_pen = finder.castView(view, R.id.tv_pen, "field 'tv_pen'");
    // ButterKnife's debouncing listener drops a click that arrives before it has re-enabled itself
    // after the previous one. It then passes the clicked view to cliclButton, which dispatches on
    // the view's id, so one shared method serves every wired view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cliclButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    // Same pattern as tv_pen: the view is stored in its field and its clicks go to cliclButton.
    // The same holds for iv_left, iv_right and iv_tips below.
    view = finder.findRequiredView(source, R.id.tv_sign_manager, "field 'tv_sign_manager' and method 'cliclButton'");
    target.tv_sign_manager = finder.castView(view, R.id.tv_sign_manager, "field 'tv_sign_manager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cliclButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'cliclButton'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cliclButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'cliclButton'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cliclButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'cliclButton'");
    target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cliclButton(p0);
        }
      });
    // The pull-to-refresh wrapper is bound with its own type, so castView checks the view against
    // PullToRefreshScrollView rather than a plain ScrollView.
    view = finder.findRequiredView(source, R.id.sv_attendance, "field 'sv_attendance'");
    target.sv_attendance = finder.castView(view, R.id.sv_attendance, "field 'sv_attendance'");
    // The radio group and its two buttons are bound separately because the activity listens on the
    // group but restyles and disables the buttons one by one.
    view = finder.findRequiredView(source, R.id.rg_attendance, "field 'rg_attendance'");
    target.rg_attendance = finder.castView(view, R.id.rg_attendance, "field 'rg_attendance'");
    view = finder.findRequiredView(source, R.id.rb_attendance1, "field 'rb_attendance1'");
    target.rb_attendance1 = finder.castView(view, R.id.rb_attendance1, "field 'rb_attendance1'");
    view = finder.findRequiredView(source, R.id.rb_attendance2, "field 'rb_attendance2'");
    target.rb_attendance2 = finder.castView(view, R.id.rb_attendance2, "field 'rb_attendance2'");
    view = finder.findRequiredView(source, R.id.sign_manager_rl, "field 'sign_manager_rl'");
    target.sign_manager_rl = finder.castView(view, R.id.sign_manager_rl, "field 'sign_manager_rl'");
    // The activity sets this RecyclerView's layout manager and adapter only after inject has
    // returned, so it must be assigned here first.
    view = finder.findRequiredView(source, R.id.rv_student, "field 'rv_student'");
    target.rv_student = finder.castView(view, R.id.rv_student, "field 'rv_student'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layout_container'");
    target.layout_container = finder.castView(view, R.id.layout_container, "field 'layout_container'");
    view = finder.findRequiredView(source, R.id.layout_indicateline, "field 'layout_indicateline'");
    target.layout_indicateline = finder.castView(view, R.id.layout_indicateline, "field 'layout_indicateline'");
    view = finder.findRequiredView(source, R.id.tv_ru, "field 'tv_ru'");
    target.tv_ru = finder.castView(view, R.id.tv_ru, "field 'tv_ru'");
    view = finder.findRequiredView(source, R.id.tv_li, "field 'tv_li'");
    target.tv_li = finder.castView(view, R.id.tv_li, "field 'tv_li'");
    view = finder.findRequiredView(source, R.id.iv_choose1, "field 'iv_choose1'");
    target.iv_choose1 = finder.castView(view, R.id.iv_choose1, "field 'iv_choose1'");
    view = finder.findRequiredView(source, R.id.iv_choose2, "field 'iv_choose2'");
    target.iv_choose2 = finder.castView(view, R.id.iv_choose2, "field 'iv_choose2'");
    view = finder.findRequiredView(source, R.id.ll_attendance_student, "field 'll_attendance_student'");
    target.ll_attendance_student = finder.castView(view, R.id.ll_attendance_student, "field 'll_attendance_student'");
    view = finder.findRequiredView(source, R.id.ll_attendance_teacher, "field 'll_attendance_teacher'");
    target.ll_attendance_teacher = finder.castView(view, R.id.ll_attendance_teacher, "field 'll_attendance_teacher'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_time_num, "field 'tv_time_num'");
    target.tv_time_num = finder.castView(view, R.id.tv_time_num, "field 'tv_time_num'");
    view = finder.findRequiredView(source, R.id.tv_attendance_date, "field 'tv_attendance_date'");
    target.tv_attendance_date = finder.castView(view, R.id.tv_attendance_date, "field 'tv_attendance_date'");
    view = finder.findRequiredView(source, R.id.ll_attendance_tip, "field 'll_attendance_tip'");
    target.ll_attendance_tip = finder.castView(view, R.id.ll_attendance_tip, "field 'll_attendance_tip'");
    view = finder.findRequiredView(source, R.id.ll_attendance_student_tip, "field 'll_attendance_student_tip'");
    target.ll_attendance_student_tip = finder.castView(view, R.id.ll_attendance_student_tip, "field 'll_attendance_student_tip'");
    view = finder.findRequiredView(source, R.id.no_abs_tip_tv, "field 'no_abs_tip_tv'");
    target.no_abs_tip_tv = finder.castView(view, R.id.no_abs_tip_tv, "field 'no_abs_tip_tv'");
    view = finder.findRequiredView(source, R.id.tv_attendance_namelist, "field 'tv_attendance_namelist'");
    target.tv_attendance_namelist = finder.castView(view, R.id.tv_attendance_namelist, "field 'tv_attendance_namelist'");
    view = finder.findRequiredView(source, R.id.line_tv, "field 'line_tv'");
    target.line_tv = finder.castView(view, R.id.line_tv, "field 'line_tv'");
    view = finder.findRequiredView(source, R.id.tv_no_attendance_cout, "field 'tv_no_attendance_cout'");
    target.tv_no_attendance_cout = finder.castView(view, R.id.tv_no_attendance_cout, "field 'tv_no_attendance_cout'");
    view = finder.findRequiredView(source, R.id.iv_attendance_holiday_student, "field 'iv_attendance_holiday_student'");
    target.iv_attendance_holiday_student = finder.castView(view, R.id.iv_attendance_holiday_student, "field 'iv_attendance_holiday_student'");
    view = finder.findRequiredView(source, R.id.iv_attendance_holiday_teacher, "field 'iv_attendance_holiday_teacher'");
    target.iv_attendance_holiday_teacher = finder.castView(view, R.id.iv_attendance_holiday_teacher, "field 'iv_attendance_holiday_teacher'");
    // The flow layout that the activity empties and refills with one name label per absent teacher
    // on each load.
    view = finder.findRequiredView(source, R.id.gridview_attendance_te, "field 'gridview_attendance_te'");
    target.gridview_attendance_te = finder.castView(view, R.id.gridview_attendance_te, "field 'gridview_attendance_te'");
    // tv_back gets a click handler but no field. It is looked up only to attach the listener, and
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'cliclButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cliclButton(p0);
        }
      });
  }

  /**
   * Clears each field assigned in inject so the target stops holding its views. The click
   * listeners set in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_pen = null;
    target.tv_date = null;
    target.tv_sign_manager = null;
    target.iv_left = null;
    target.iv_right = null;
    target.iv_tips = null;
    target.sv_attendance = null;
    target.rg_attendance = null;
    target.rb_attendance1 = null;
    target.rb_attendance2 = null;
    target.sign_manager_rl = null;
    target.rv_student = null;
    target.ll_indicator = null;
    target.layout_container = null;
    target.layout_indicateline = null;
    target.tv_ru = null;
    target.tv_li = null;
    target.iv_choose1 = null;
    target.iv_choose2 = null;
    target.ll_attendance_student = null;
    target.ll_attendance_teacher = null;
    target.tv_time = null;
    target.tv_time_num = null;
    target.tv_attendance_date = null;
    target.ll_attendance_tip = null;
    target.ll_attendance_student_tip = null;
    target.no_abs_tip_tv = null;
    target.tv_attendance_namelist = null;
    target.line_tv = null;
    target.tv_no_attendance_cout = null;
    target.iv_attendance_holiday_student = null;
    target.iv_attendance_holiday_teacher = null;
    target.gridview_attendance_te = null;
  }
}
