/*
 * Binds the views of a LeaderAuditUp activity to its fields and wires five of them (back,
 * audit_user, on_pass, off_pass, send) to its click handlers; reset can clear those fields again.
 * inject looks up each view by resource id through the ButterKnife Finder, casts it to the field's
 * declared type and assigns it, and reset sets the same fields back to null. The target's fields
 * must be non-private for these direct assignments to compile. inject must run once the layout
 * holding all these ids is in place.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Generic over T, so the same injector serves LeaderAuditUp and any subclass of it; ButterKnife
 * finds this class by the target's class name plus the $$ViewInjector suffix.
 */
public class LeaderAuditUp$$ViewInjector<T extends LeaderAuditUp> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes injection fail
   * with an error naming the field (the description string) rather than leaving a null field. The
   * local view is reused for each id in turn.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.leave_type, "field 'mLeaveType'");
    target.mLeaveType = finder.castView(view, R.id.leave_type, "field 'mLeaveType'");
    view = finder.findRequiredView(source, R.id.leavecause, "field 'leavecause'");
    target.leavecause = finder.castView(view, R.id.leavecause, "field 'leavecause'");
    view = finder.findRequiredView(source, R.id.leave_type_two, "field 'leave_type_two'");
    target.leave_type_two = finder.castView(view, R.id.leave_type_two, "field 'leave_type_two'");
    // back is both assigned and given a debounced click listener that forwards the clicked view to
    // onback; DebouncingOnClickListener drops clicks arriving in quick succession, so a rapid
    // double tap triggers the handler once.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onback'");
    target.back = finder.castView(view, R.id.tv_back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auditTypeOne, "field 'auditTypeOne'");
    target.auditTypeOne = finder.castView(view, R.id.auditTypeOne, "field 'auditTypeOne'");
    view = finder.findRequiredView(source, R.id.auditTypeTwo, "field 'auditTypeTwo'");
    target.auditTypeTwo = finder.castView(view, R.id.auditTypeTwo, "field 'auditTypeTwo'");
    view = finder.findRequiredView(source, R.id.audituser, "field 'audituser'");
    target.audituser = finder.castView(view, R.id.audituser, "field 'audituser'");
    view = finder.findRequiredView(source, R.id.auditHistory, "field 'auditHistory'");
    target.auditHistory = finder.castView(view, R.id.auditHistory, "field 'auditHistory'");
    view = finder.findRequiredView(source, R.id.historylist, "field 'historylist'");
    target.historylist = finder.castView(view, R.id.historylist, "field 'historylist'");
    // Taps on audit_user call addAuditUser with no argument, since that handler takes none.
    view = finder.findRequiredView(source, R.id.audit_user, "field 'audit_user' and method 'addAuditUser'");
    target.audit_user = finder.castView(view, R.id.audit_user, "field 'audit_user'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addAuditUser();
        }
      });
    // on_pass and off_pass share the handler setPass; castParam casts the clicked view to Button,
    // and its strings name the listener method and parameter positions for the error raised if
    // that cast fails.
    view = finder.findRequiredView(source, R.id.on_pass, "field 'on_pass' and method 'setPass'");
    target.on_pass = finder.castView(view, R.id.on_pass, "field 'on_pass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setPass(
            finder.<android.widget.Button>castParam(p0, "doClick", 0, "setPass", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.off_pass, "field 'off_pass' and method 'setPass'");
    target.off_pass = finder.castView(view, R.id.off_pass, "field 'off_pass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setPass(
            finder.<android.widget.Button>castParam(p0, "doClick", 0, "setPass", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.nextaudit, "field 'nextaudit'");
    target.nextaudit = finder.castView(view, R.id.nextaudit, "field 'nextaudit'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line needs no cast because its field is declared as a plain View; view_leave_type_one below
    // is bound the same way.
    target.line = view;
    // send is both the field name and the handler name; clicks pass the view through to
    // target.send.
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.send(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.leave_type_one, "field 'leave_type_one'");
    target.leave_type_one = finder.castView(view, R.id.leave_type_one, "field 'leave_type_one'");
    view = finder.findRequiredView(source, R.id.ll_status_one, "field 'll_status_one'");
    target.ll_status_one = finder.castView(view, R.id.ll_status_one, "field 'll_status_one'");
    view = finder.findRequiredView(source, R.id.ll_status_two, "field 'll_status_two'");
    target.ll_status_two = finder.castView(view, R.id.ll_status_two, "field 'll_status_two'");
    view = finder.findRequiredView(source, R.id.tv_audit_user, "field 'tv_audit_user'");
    target.tv_audit_user = finder.castView(view, R.id.tv_audit_user, "field 'tv_audit_user'");
    view = finder.findRequiredView(source, R.id.tv_audit_status, "field 'tv_audit_status'");
    target.tv_audit_status = finder.castView(view, R.id.tv_audit_status, "field 'tv_audit_status'");
    view = finder.findRequiredView(source, R.id.leave_audit_next_tv, "field 'leave_audit_next_tv'");
    target.leave_audit_next_tv = finder.castView(view, R.id.leave_audit_next_tv, "field 'leave_audit_next_tv'");
    view = finder.findRequiredView(source, R.id.auditTypeOne1, "field 'auditTypeOne1'");
    target.auditTypeOne1 = finder.castView(view, R.id.auditTypeOne1, "field 'auditTypeOne1'");
    view = finder.findRequiredView(source, R.id.auditTypeOne2, "field 'auditTypeOne2'");
    target.auditTypeOne2 = finder.castView(view, R.id.auditTypeOne2, "field 'auditTypeOne2'");
    view = finder.findRequiredView(source, R.id.auditstatus, "field 'auditstatus'");
    target.auditstatus = finder.castView(view, R.id.auditstatus, "field 'auditstatus'");
    view = finder.findRequiredView(source, R.id.view_leave_type_one, "field 'view_leave_type_one'");
    target.view_leave_type_one = view;
    view = finder.findRequiredView(source, R.id.rl_gridView_pic, "field 'rl_gridView_pic'");
    target.rl_gridView_pic = finder.castView(view, R.id.rl_gridView_pic, "field 'rl_gridView_pic'");
    view = finder.findRequiredView(source, R.id.gridView_pic, "field 'gridView_pic'");
    target.gridView_pic = finder.castView(view, R.id.gridView_pic, "field 'gridView_pic'");
  }

  /**
   * Nulls every field that inject assigned, dropping the target's references to its views; the
   * click listeners set on those views are not removed here.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.time = null;
    target.mLeaveType = null;
    target.leavecause = null;
    target.leave_type_two = null;
    target.back = null;
    target.auditTypeOne = null;
    target.auditTypeTwo = null;
    target.audituser = null;
    target.auditHistory = null;
    target.historylist = null;
    target.audit_user = null;
    target.on_pass = null;
    target.off_pass = null;
    target.nextaudit = null;
    target.line = null;
    target.send = null;
    target.leave_type_one = null;
    target.ll_status_one = null;
    target.ll_status_two = null;
    target.tv_audit_user = null;
    target.tv_audit_status = null;
    target.leave_audit_next_tv = null;
    target.auditTypeOne1 = null;
    target.auditTypeOne2 = null;
    target.auditstatus = null;
    target.view_leave_type_one = null;
    target.rl_gridView_pic = null;
    target.gridView_pic = null;
  }
}
