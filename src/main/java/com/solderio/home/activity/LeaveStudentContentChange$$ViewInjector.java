/*
 * Binds the views of the leave-record screen to the fields of a target activity and wires its
 * clickable views to the target's handler methods. `inject` runs once with the layout already set:
 * each view is looked up by resource id, cast to the field's type and stored on the target. Five
 * views also get a debouncing click listener that forwards to `onback`, `onCancel`, `onToSelector`
 * or `onToCommit`. `reset` later clears the same fields so the target no longer holds its views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

@SuppressWarnings("ALL")
public class LeaveStudentContentChange$$ViewInjector<T extends com.solderio.home.activity.LeaveStudentContentChange> implements ButterKnife.Injector<T> {
	/**
	 * Each description string, such as "field 'name'", is what ButterKnife puts in its error when
	 * the id is absent from `source` or the view has the wrong type. Because every lookup here
	 * uses `findRequiredView`, one missing view stops the whole injection.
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
		view = finder.findRequiredView(source, R.id.leave_type_one, "field 'leave_type_one'");
		target.leave_type_one = finder.castView(view, R.id.leave_type_one, "field 'leave_type_one'");
		view = finder.findRequiredView(source, R.id.leave_type_two, "field 'leave_type_two'");
		target.leave_type_two = finder.castView(view, R.id.leave_type_two, "field 'leave_type_two'");
		// This view both fills `back` and gets a listener, so the description names the field and
		// the method.
		view = finder.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onback'");
		target.back = finder.castView(view, R.id.tv_back, "field 'back'");
		// ButterKnife's `DebouncingOnClickListener` drops a second click that arrives while one is
		// already being handled, so a double tap calls `onback` once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onback(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_jiuyi, "field 'tv_jiuyi'");
		target.tv_jiuyi = finder.castView(view, R.id.tv_jiuyi, "field 'tv_jiuyi'");
		view = finder.findRequiredView(source, R.id.ll_antibiotic, "field 'll_antibiotic'");
		target.ll_antibiotic = finder.castView(view, R.id.ll_antibiotic, "field 'll_antibiotic'");
		view = finder.findRequiredView(source, R.id.tv_antibiotic, "field 'tv_antibiotic'");
		target.tv_antibiotic = finder.castView(view, R.id.tv_antibiotic, "field 'tv_antibiotic'");
		view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'");
		target.tv_shijian = finder.castView(view, R.id.tv_shijian, "field 'tv_shijian'");
		view = finder.findRequiredView(source, R.id.et_ti_wen, "field 'et_ti_wen'");
		target.et_ti_wen = finder.castView(view, R.id.et_ti_wen, "field 'et_ti_wen'");
		view = finder.findRequiredView(source, R.id.et_other_ill, "field 'et_other'");
		target.et_other = finder.castView(view, R.id.et_other_ill, "field 'et_other'");
		// The cancel control is both stored and wired to `onCancel`. The target may later disable
		// it, which stops clicks.
		view = finder.findRequiredView(source, R.id.cancel_leave, "field 'cancel_leave' and method 'onCancel'");
		target.cancel_leave = finder.castView(view, R.id.cancel_leave, "field 'cancel_leave'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onCancel(p0);
			}
		});
		// Both the status text and the selector icon below forward to the same `onToSelector`, so
		// tapping either opens the same picker.
		view = finder.findRequiredView(source, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue' and method 'onToSelector'");
		target.tv_sick_status_vlue = finder.castView(view, R.id.tv_sick_status_vlue, "field 'tv_sick_status_vlue'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onToSelector(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_sick_selector, "field 'iv_sick_selector' and method 'onToSelector'");
		target.iv_sick_selector = finder.castView(view, R.id.iv_sick_selector, "field 'iv_sick_selector'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onToSelector(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.dl_illName, "field 'dl_illName'");
		target.dl_illName = finder.castView(view, R.id.dl_illName, "field 'dl_illName'");
		view = finder.findRequiredView(source, R.id.ls_illName, "field 'ls_illName'");
		target.ls_illName = finder.castView(view, R.id.ls_illName, "field 'ls_illName'");
		// The field name differs from the id here: the view with id `List3` goes into
		// `illSymptom`.
		view = finder.findRequiredView(source, R.id.List3, "field 'illSymptom'");
		target.illSymptom = finder.castView(view, R.id.List3, "field 'illSymptom'");
		view = finder.findRequiredView(source, R.id.dl_illtype, "field 'dl_illtype'");
		target.dl_illtype = finder.castView(view, R.id.dl_illtype, "field 'dl_illtype'");
		view = finder.findRequiredView(source, R.id.ls_illType, "field 'ls_illType'");
		target.ls_illType = finder.castView(view, R.id.ls_illType, "field 'ls_illType'");
		// These two fields are plain `View`s, so the found view is stored directly, with no cast.
		view = finder.findRequiredView(source, R.id.view_illtype, "field 'view_illtype'");
		target.view_illtype = view;
		view = finder.findRequiredView(source, R.id.view_illName, "field 'view_illName'");
		target.view_illName = view;
		// `onToCommit` receives the clicked view, although it does not use it.
		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onToCommit'");
		target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
					android.view.View p0
			) {
				target.onToCommit(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.leave_tianxie_tv, "field 'leave_tianxie_tv'");
		target.leave_tianxie_tv = finder.castView(view, R.id.leave_tianxie_tv, "field 'leave_tianxie_tv'");
		view = finder.findRequiredView(source, R.id.gv_illName, "field 'gv_illName'");
		target.gv_illName = finder.castView(view, R.id.gv_illName, "field 'gv_illName'");
	}

	/**
	 * Nulls each of the 26 fields that `inject` set. Listeners already attached to the views stay
	 * on them.
	 */
	@Override public void reset(T target) {
		target.name = null;
		target.time = null;
		target.mLeaveType = null;
		target.leavecause = null;
		target.leave_type_one = null;
		target.leave_type_two = null;
		target.back = null;
		target.tv_jiuyi = null;
		target.ll_antibiotic = null;
		target.tv_antibiotic = null;
		target.tv_shijian = null;
		target.et_ti_wen = null;
		target.et_other = null;
		target.cancel_leave = null;
		target.tv_sick_status_vlue = null;
		target.iv_sick_selector = null;
		target.dl_illName = null;
		target.ls_illName = null;
		target.illSymptom = null;
		target.dl_illtype = null;
		target.ls_illType = null;
		target.view_illtype = null;
		target.view_illName = null;
		target.tv_commit = null;
		target.leave_tianxie_tv = null;
		target.gv_illName = null;
	}
}
