/*
 * Binds the revision-editing screen's views to the activity's fields and attaches their click
 * handlers. reset undoes only the field binding. inject must run after the activity's content view
 * is set, because each lookup searches source for an id and fails if that id is missing. Clicks on
 * several rows all go to the activity's clickView, which tells them apart by view id. The confirm
 * and back views call their own methods instead.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReviseUpdateActivity$$ViewInjector<T extends ReviseUpdateActivity> implements ButterKnife.Injector<T> {
    /**
     * Each step finds a required view by id, casts it to the field's declared type and stores it
     * on target. The description string is the text reported if the lookup or cast fails. No step
     * reads a field that an earlier step set, so their order does not affect the result.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This RecyclerView later holds the per-class list of affected users.
        view = finder.findRequiredView(source, R.id.rv_list_class, "field 'rv_list_class'");
        target.rv_list_class = finder.castView(view, R.id.rv_list_class, "field 'rv_list_class'");
        view = finder.findRequiredView(source, R.id.time_apply_tv, "field 'time_apply_tv'");
        target.time_apply_tv = finder.castView(view, R.id.time_apply_tv, "field 'time_apply_tv'");
        view = finder.findRequiredView(source, R.id.name_apply_tv, "field 'name_apply_tv'");
        target.name_apply_tv = finder.castView(view, R.id.name_apply_tv, "field 'name_apply_tv'");
        view = finder.findRequiredView(source, R.id.status_current_apply_tv, "field 'status_current_apply_tv'");
        target.status_current_apply_tv = finder.castView(view, R.id.status_current_apply_tv, "field 'status_current_apply_tv'");
        view = finder.findRequiredView(source, R.id.status_after_apply_tv, "field 'status_after_apply_tv'");
        target.status_after_apply_tv = finder.castView(view, R.id.status_after_apply_tv, "field 'status_after_apply_tv'");
        view = finder.findRequiredView(source, R.id.time_after_apply_h_ev, "field 'time_after_apply_h_ev'");
        target.time_after_apply_h_ev = finder.castView(view, R.id.time_after_apply_h_ev, "field 'time_after_apply_h_ev'");
        // This view is both stored and made clickable. Its click goes to clickView, where its id
        // selects the day-count picker.
        view = finder.findRequiredView(source, R.id.time_after_apply_d_tv, "field 'time_after_apply_d_tv' and method 'clickView'");
        target.time_after_apply_d_tv = finder.castView(view, R.id.time_after_apply_d_tv, "field 'time_after_apply_d_tv'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap does not open two dialogs or post the update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.cause_apply_tv, "field 'cause_apply_tv'");
        target.cause_apply_tv = finder.castView(view, R.id.cause_apply_tv, "field 'cause_apply_tv'");
        view = finder.findRequiredView(source, R.id.ll_attendance_student, "field 'll_attendance_student'");
        target.ll_attendance_student = finder.castView(view, R.id.ll_attendance_student, "field 'll_attendance_student'");
        view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
        target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
        view = finder.findRequiredView(source, R.id.people_apply_tv, "field 'people_apply_tv'");
        target.people_apply_tv = finder.castView(view, R.id.people_apply_tv, "field 'people_apply_tv'");
        view = finder.findRequiredView(source, R.id.h_tv, "field 'h_tv'");
        target.h_tv = finder.castView(view, R.id.h_tv, "field 'h_tv'");
        view = finder.findRequiredView(source, R.id.d_tv, "field 'd_tv'");
        target.d_tv = finder.castView(view, R.id.d_tv, "field 'd_tv'");
        // The confirm view's click calls confirm directly, which validates the inputs and sends
        // the update request.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirm'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
        // This row is stored so its visibility can follow the user's role and the audit status. It
        // is also clickable and opens the auditor picker through clickView.
        view = finder.findRequiredView(source, R.id.audio_ll, "field 'audio_ll' and method 'clickView'");
        target.audio_ll = finder.castView(view, R.id.audio_ll, "field 'audio_ll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.stu_jibing_ll, "field 'stu_jibing_ll'");
        target.stu_jibing_ll = finder.castView(view, R.id.stu_jibing_ll, "field 'stu_jibing_ll'");
        view = finder.findRequiredView(source, R.id.tv_jiuyi, "field 'tv_jiuyi'");
        target.tv_jiuyi = finder.castView(view, R.id.tv_jiuyi, "field 'tv_jiuyi'");
        view = finder.findRequiredView(source, R.id.ll_antibiotic, "field 'll_antibiotic'");
        target.ll_antibiotic = finder.castView(view, R.id.ll_antibiotic, "field 'll_antibiotic'");
        view = finder.findRequiredView(source, R.id.tv_antibiotic, "field 'tv_antibiotic'");
        target.tv_antibiotic = finder.castView(view, R.id.tv_antibiotic, "field 'tv_antibiotic'");
        view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'");
        target.tv_shijian = finder.castView(view, R.id.tv_shijian, "field 'tv_shijian'");
        // The label shares clickView's symptom-picker branch with iv_sick_selector below, so
        // tapping either the label or the icon opens the same screen.
        view = finder.findRequiredView(source, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue' and method 'clickView'");
        target.tv_sick_status_vlue = finder.castView(view, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.gv_illName, "field 'gv_illName'");
        target.gv_illName = finder.castView(view, R.id.gv_illName, "field 'gv_illName'");
        view = finder.findRequiredView(source, R.id.dl_illtype, "field 'dl_illtype'");
        target.dl_illtype = finder.castView(view, R.id.dl_illtype, "field 'dl_illtype'");
        view = finder.findRequiredView(source, R.id.ls_illName, "field 'ls_illName'");
        target.ls_illName = finder.castView(view, R.id.ls_illName, "field 'ls_illName'");
        // This view is stored without castView because the target field is declared as a plain
        // View. The same holds for view_illtype below.
        view = finder.findRequiredView(source, R.id.view_illName, "field 'view_illName'");
        target.view_illName = view;
        view = finder.findRequiredView(source, R.id.ls_illType, "field 'ls_illType'");
        target.ls_illType = finder.castView(view, R.id.ls_illType, "field 'ls_illType'");
        view = finder.findRequiredView(source, R.id.view_illtype, "field 'view_illtype'");
        target.view_illtype = view;
        view = finder.findRequiredView(source, R.id.dl_illName, "field 'dl_illName'");
        target.dl_illName = finder.castView(view, R.id.dl_illName, "field 'dl_illName'");
        view = finder.findRequiredView(source, R.id.et_ti_wen, "field 'et_ti_wen'");
        target.et_ti_wen = finder.castView(view, R.id.et_ti_wen, "field 'et_ti_wen'");
        view = finder.findRequiredView(source, R.id.et_other_ill, "field 'et_other_ill'");
        target.et_other_ill = finder.castView(view, R.id.et_other_ill, "field 'et_other_ill'");
        view = finder.findRequiredView(source, R.id.tv_sick_type, "field 'tv_sick_type'");
        target.tv_sick_type = finder.castView(view, R.id.tv_sick_type, "field 'tv_sick_type'");
        view = finder.findRequiredView(source, R.id.tv_sick_name, "field 'tv_sick_name'");
        target.tv_sick_name = finder.castView(view, R.id.tv_sick_name, "field 'tv_sick_name'");
        view = finder.findRequiredView(source, R.id.tv_sick_status, "field 'tv_sick_status'");
        target.tv_sick_status = finder.castView(view, R.id.tv_sick_status, "field 'tv_sick_status'");
        // Only a click handler is attached here. The activity keeps no field for this view, so
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
        // This view and the next two have no field. They only forward their clicks to clickView,
        // which branches on the view id.
        view = finder.findRequiredView(source, R.id.ll_status_after_apply, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
        // In clickView this id opens the revision reason dialog.
        view = finder.findRequiredView(source, R.id.chose_cause_ll, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
        // This is the icon next to the symptom label, handled by the same clickView branch as the
        // label itself.
        view = finder.findRequiredView(source, R.id.iv_sick_selector, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clears every field set by inject so the activity no longer holds the views. The click
   * listeners attached above stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.rv_list_class = null;
    target.time_apply_tv = null;
    target.name_apply_tv = null;
    target.status_current_apply_tv = null;
    target.status_after_apply_tv = null;
    target.time_after_apply_h_ev = null;
    target.time_after_apply_d_tv = null;
    target.cause_apply_tv = null;
    target.ll_attendance_student = null;
    target.status_tv = null;
    target.people_apply_tv = null;
    target.h_tv = null;
    target.d_tv = null;
    target.tv_confirm = null;
    target.audio_ll = null;
    target.stu_jibing_ll = null;
    target.tv_jiuyi = null;
    target.ll_antibiotic = null;
    target.tv_antibiotic = null;
    target.tv_shijian = null;
    target.tv_sick_status_vlue = null;
    target.gv_illName = null;
    target.dl_illtype = null;
    target.ls_illName = null;
    target.view_illName = null;
    target.ls_illType = null;
    target.view_illtype = null;
    target.dl_illName = null;
    target.et_ti_wen = null;
    target.et_other_ill = null;
    target.tv_sick_type = null;
    target.tv_sick_name = null;
    target.tv_sick_status = null;
  }
}
