package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Binds the activity's view fields and click handlers by resource id. Every lookup uses
 * findRequiredView, which throws when the id is absent from the current layout. So inject must run
 * after setContentView, and the layout must hold every view listed here.
 */
public class ReviseSPDetailsActivity$$ViewInjector<T extends com.solderio.home.activity.ReviseSPDetailsActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type. If the layout view is of another
    // type, it names the field in the error.
    target.casue_lv = (com.solderio.home.view.ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.casue_lv, "field 'casue_lv'"), R.id.casue_lv, "field 'casue_lv'");
    target.old_cause_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.old_cause_ll, "field 'old_cause_ll'"), R.id.old_cause_ll, "field 'old_cause_ll'");
    target.time_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_apply_tv, "field 'time_apply_tv'"), R.id.time_apply_tv, "field 'time_apply_tv'");
    target.name_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_apply_tv, "field 'name_apply_tv'"), R.id.name_apply_tv, "field 'name_apply_tv'");
    target.status_current_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_current_apply_tv, "field 'status_current_apply_tv'"), R.id.status_current_apply_tv, "field 'status_current_apply_tv'");
    target.status_after_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_after_apply_tv, "field 'status_after_apply_tv'"), R.id.status_after_apply_tv, "field 'status_after_apply_tv'");
    target.time_after_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_after_apply_tv, "field 'time_after_apply_tv'"), R.id.time_after_apply_tv, "field 'time_after_apply_tv'");
    target.cause_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cause_apply_tv, "field 'cause_apply_tv'"), R.id.cause_apply_tv, "field 'cause_apply_tv'");
    target.status_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'"), R.id.status_tv, "field 'status_tv'");
    // tv_change is both stored in its field and wired to change(), and the description names both
    // for the missing-view error.
    view = (View) finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'change'");
    target.tv_change = (TextView) finder.castView(view, R.id.tv_change, "field 'tv_change'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap runs
    // change() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.change();
        }
      });
    // tv_delete sends the delete request directly through delete(), with no step in between.
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
    target.tv_delete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.delete();
        }
      });
    target.ll_et_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_et_content, "field 'll_et_content'"), R.id.ll_et_content, "field 'll_et_content'");
    target.ll_attendance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attendance, "field 'll_attendance'"), R.id.ll_attendance, "field 'll_attendance'");
    target.changge_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.changge_ll, "field 'changge_ll'"), R.id.changge_ll, "field 'changge_ll'");
    target.shenhe_audio_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shenhe_audio_tv, "field 'shenhe_audio_tv'"), R.id.shenhe_audio_tv, "field 'shenhe_audio_tv'");
    target.people_apply_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.people_apply_tv, "field 'people_apply_tv'"), R.id.people_apply_tv, "field 'people_apply_tv'");
    target.ll_attendance_student = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attendance_student, "field 'll_attendance_student'"), R.id.ll_attendance_student, "field 'll_attendance_student'");
    target.shenpi_ll_te = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.shenpi_ll_te, "field 'shenpi_ll_te'"), R.id.shenpi_ll_te, "field 'shenpi_ll_te'");
    target.to_up_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.to_up_ll, "field 'to_up_ll'"), R.id.to_up_ll, "field 'to_up_ll'");
    // Taps on audio_ll reach clickView with this view, whose id opens the auditor picker.
    view = (View) finder.findRequiredView(source, R.id.audio_ll, "field 'audio_ll' and method 'clickView'");
    target.audio_ll = (LinearLayout) finder.castView(view, R.id.audio_ll, "field 'audio_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickView(p0);
        }
      });
    target.sp_rg_status = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.sp_rg_status, "field 'sp_rg_status'"), R.id.sp_rg_status, "field 'sp_rg_status'");
    target.yes_sp = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.yes_sp, "field 'yes_sp'"), R.id.yes_sp, "field 'yes_sp'");
    target.et_content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
    target.no_sp = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.no_sp, "field 'no_sp'"), R.id.no_sp, "field 'no_sp'");
    target.nextaudit = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.nextaudit, "field 'nextaudit'"), R.id.nextaudit, "field 'nextaudit'");
    target.yes = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.yes, "field 'yes'"), R.id.yes, "field 'yes'");
    target.no = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.no, "field 'no'"), R.id.no, "field 'no'");
    target.sp_rg_status_stu = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.sp_rg_status_stu, "field 'sp_rg_status_stu'"), R.id.sp_rg_status_stu, "field 'sp_rg_status_stu'");
    target.yes_sp_stu = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.yes_sp_stu, "field 'yes_sp_stu'"), R.id.yes_sp_stu, "field 'yes_sp_stu'");
    target.no_sp_stu = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.no_sp_stu, "field 'no_sp_stu'"), R.id.no_sp_stu, "field 'no_sp_stu'");
    // Tapping send runs confirm(), which also disables send once the request goes out.
    view = (View) finder.findRequiredView(source, R.id.send, "field 'send' and method 'confirm'");
    target.send = (Button) finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm();
        }
      });
    target.rv_list_class = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list_class, "field 'rv_list_class'"), R.id.rv_list_class, "field 'rv_list_class'");
    target.stu_jibing_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.stu_jibing_ll, "field 'stu_jibing_ll'"), R.id.stu_jibing_ll, "field 'stu_jibing_ll'");
    target.tv_jiuyi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jiuyi, "field 'tv_jiuyi'"), R.id.tv_jiuyi, "field 'tv_jiuyi'");
    target.ll_antibiotic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_antibiotic, "field 'll_antibiotic'"), R.id.ll_antibiotic, "field 'll_antibiotic'");
    target.tv_antibiotic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_antibiotic, "field 'tv_antibiotic'"), R.id.tv_antibiotic, "field 'tv_antibiotic'");
    target.tv_shijian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'"), R.id.tv_shijian, "field 'tv_shijian'");
    target.tv_fenglie = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fenglie, "field 'tv_fenglie'"), R.id.tv_fenglie, "field 'tv_fenglie'");
    target.tv_mingcheng = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mingcheng, "field 'tv_mingcheng'"), R.id.tv_mingcheng, "field 'tv_mingcheng'");
    target.tv_zhengzhuang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'"), R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'");
    target.tv_other = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'"), R.id.tv_other, "field 'tv_other'");
    target.tv_ti_wen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ti_wen, "field 'tv_ti_wen'"), R.id.tv_ti_wen, "field 'tv_ti_wen'");
    // These views have no field. They are looked up only to attach clickView, but they must still
    // exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.ll_status_after_apply, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickView(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_time_changge, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickView(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.chose_cause_ll, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickView(p0);
        }
      });
    // tv_back calls back(), which sets the result and finishes.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * reset nulls only the fields; listeners set in inject stay on their views. Any code that
   * reaches a field after reset sees null.
   */
  @Override public void reset(T target) {
    target.casue_lv = null;
    target.old_cause_ll = null;
    target.time_apply_tv = null;
    target.name_apply_tv = null;
    target.status_current_apply_tv = null;
    target.status_after_apply_tv = null;
    target.time_after_apply_tv = null;
    target.cause_apply_tv = null;
    target.status_tv = null;
    target.tv_change = null;
    target.tv_delete = null;
    target.ll_et_content = null;
    target.ll_attendance = null;
    target.changge_ll = null;
    target.shenhe_audio_tv = null;
    target.people_apply_tv = null;
    target.ll_attendance_student = null;
    target.shenpi_ll_te = null;
    target.to_up_ll = null;
    target.audio_ll = null;
    target.sp_rg_status = null;
    target.yes_sp = null;
    target.et_content = null;
    target.no_sp = null;
    target.nextaudit = null;
    target.yes = null;
    target.no = null;
    target.sp_rg_status_stu = null;
    target.yes_sp_stu = null;
    target.no_sp_stu = null;
    target.send = null;
    target.rv_list_class = null;
    target.stu_jibing_ll = null;
    target.tv_jiuyi = null;
    target.ll_antibiotic = null;
    target.tv_antibiotic = null;
    target.tv_shijian = null;
    target.tv_fenglie = null;
    target.tv_mingcheng = null;
    target.tv_zhengzhuang = null;
    target.tv_other = null;
    target.tv_ti_wen = null;
  }
}
