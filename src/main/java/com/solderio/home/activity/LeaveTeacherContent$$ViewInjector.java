/*
 * Binds the view fields of LeaveTeacherContent to the views of its layout by resource id, and
 * hooks up its two click handlers. inject looks up each required view in the source, casts it to
 * the field's declared type and stores it on the target. reset later sets the same twenty fields
 * back to null. inject must run after the layout is in place, because every lookup is required.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;

/**
 * Typed to any LeaveTeacherContent so the injector can write the activity's public fields
 * directly; each field it touches must therefore stay non-private.
 */
public class LeaveTeacherContent$$ViewInjector<T extends LeaveTeacherContent> implements ButterKnife.Injector<T> {

  /**
   * finder decides where views are looked up, and source is the activity or view to search. The
   * description strings appear only in the error raised when a view is missing or has the wrong
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of statements overwrites it before use.
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.leave_type, "field 'mLeaveType'");
    target.mLeaveType = (TextView) finder.castView(view, R.id.leave_type, "field 'mLeaveType'");
    view = (View) finder.findRequiredView(source, R.id.leavecause, "field 'leavecause'");
    target.leavecause = (TextView) finder.castView(view, R.id.leavecause, "field 'leavecause'");
    view = (View) finder.findRequiredView(source, R.id.leave_type_one, "field 'leave_type_one'");
    target.leave_type_one = (LinearLayout) finder.castView(view, R.id.leave_type_one, "field 'leave_type_one'");
    view = (View) finder.findRequiredView(source, R.id.leave_type_two, "field 'leave_type_two'");
    target.leave_type_two = (LinearLayout) finder.castView(view, R.id.leave_type_two, "field 'leave_type_two'");
    // tv_back is bound both as a field and as a click target, so the same view gets the listener
    // below.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onback'");
    target.back = (TextView) finder.castView(view, R.id.tv_back, "field 'back'");
    // The debouncing listener swallows a second click that arrives too soon after the first, so a
    // double tap calls onback once; p0 is the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onback(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel_leave, "field 'cancel_leave' and method 'onCancel'");
    target.cancel_leave = (Button) finder.castView(view, R.id.cancel_leave, "field 'cancel_leave'");
    // Same pattern for the cancel button: a debounced tap calls onCancel, which only opens the
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancel(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.auditTypeOne, "field 'auditTypeOne'");
    target.auditTypeOne = (LinearLayout) finder.castView(view, R.id.auditTypeOne, "field 'auditTypeOne'");
    view = (View) finder.findRequiredView(source, R.id.auditTypeTwo, "field 'auditTypeTwo'");
    target.auditTypeTwo = (LinearLayout) finder.castView(view, R.id.auditTypeTwo, "field 'auditTypeTwo'");
    view = (View) finder.findRequiredView(source, R.id.audituser, "field 'audituser'");
    target.audituser = (TextView) finder.castView(view, R.id.audituser, "field 'audituser'");
    view = (View) finder.findRequiredView(source, R.id.auditstatus, "field 'auditstatus'");
    target.auditstatus = (TextView) finder.castView(view, R.id.auditstatus, "field 'auditstatus'");
    // otherAudit is declared as a plain View, so it is assigned directly with no cast;
    // view_leavepeople below is handled the same way.
    view = (View) finder.findRequiredView(source, R.id.otherAudit, "field 'otherAudit'");
    target.otherAudit = view;
    view = (View) finder.findRequiredView(source, R.id.nowAuditStatus, "field 'nowAuditStatus'");
    target.nowAuditStatus = (TextView) finder.castView(view, R.id.nowAuditStatus, "field 'nowAuditStatus'");
    view = (View) finder.findRequiredView(source, R.id.nowUser, "field 'nowUser'");
    target.nowUser = (TextView) finder.castView(view, R.id.nowUser, "field 'nowUser'");
    view = (View) finder.findRequiredView(source, R.id.auditHistory, "field 'auditHistory'");
    target.auditHistory = (LinearLayout) finder.castView(view, R.id.auditHistory, "field 'auditHistory'");
    view = (View) finder.findRequiredView(source, R.id.historylist, "field 'historylist'");
    target.historylist = (ListViewForScrollView) finder.castView(view, R.id.historylist, "field 'historylist'");
    view = (View) finder.findRequiredView(source, R.id.view_leavepeople, "field 'view_leavepeople'");
    target.view_leavepeople = view;
    view = (View) finder.findRequiredView(source, R.id.rl_gridView_pic, "field 'rl_gridView_pic'");
    target.rl_gridView_pic = (RelativeLayout) finder.castView(view, R.id.rl_gridView_pic, "field 'rl_gridView_pic'");
    view = (View) finder.findRequiredView(source, R.id.gridView_pic, "field 'gridView_pic'");
    target.gridView_pic = (GridViewForScrollView) finder.castView(view, R.id.gridView_pic, "field 'gridView_pic'");
  }

  /**
   * Clears every field that inject set so the views can be released; a field added to inject must
   * be added here too, or it keeps its old view.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.time = null;
    target.mLeaveType = null;
    target.leavecause = null;
    target.leave_type_one = null;
    target.leave_type_two = null;
    target.back = null;
    target.cancel_leave = null;
    target.auditTypeOne = null;
    target.auditTypeTwo = null;
    target.audituser = null;
    target.auditstatus = null;
    target.otherAudit = null;
    target.nowAuditStatus = null;
    target.nowUser = null;
    target.auditHistory = null;
    target.historylist = null;
    target.view_leavepeople = null;
    target.rl_gridView_pic = null;
    target.gridView_pic = null;
  }
}
