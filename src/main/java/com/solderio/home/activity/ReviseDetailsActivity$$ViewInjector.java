/*
 * Binds the views of ReviseDetailsActivity's layout to that activity's public fields and attaches
 * four click handlers, as the injector ButterKnife runs for it. inject looks up each id in source
 * through the Finder, casts the view to the field's type, stores it on target, and wires a
 * listener where a method is bound. reset later nulls the same fields. The activity calls
 * ButterKnife.inject(this) right after setContentView, so every id here must exist in that
 * inflated layout.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.ListViewForScrollView;

/**
 * The bound on T lets this injector serve ReviseDetailsActivity or a subclass. Because it assigns
 * fields directly from another class in the same package, those fields cannot be private.
 */
public class ReviseDetailsActivity$$ViewInjector<T extends com.solderio.home.activity.ReviseDetailsActivity> implements ButterKnife.Injector<T> {

    /**
     * Fields are filled in the order listed. findRequiredView throws when an id is absent and puts
     * the quoted description in the message, so a missing view stops injection at that field
     * instead of leaving a null behind. Fields assigned before the failure stay set.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It holds the raw View, which castView narrows for
        // the field, and which the listener calls below attach to directly.
        View view;
        view = finder.findRequiredView(source, R.id.casue_lv, "field 'casue_lv'");
        target.casue_lv = finder.castView(view, R.id.casue_lv, "field 'casue_lv'");
        view = finder.findRequiredView(source, R.id.time_apply_tv, "field 'time_apply_tv'");
        target.time_apply_tv = finder.castView(view, R.id.time_apply_tv, "field 'time_apply_tv'");
        view = finder.findRequiredView(source, R.id.name_apply_tv, "field 'name_apply_tv'");
        target.name_apply_tv = finder.castView(view, R.id.name_apply_tv, "field 'name_apply_tv'");
        view = finder.findRequiredView(source, R.id.status_current_apply_tv, "field 'status_current_apply_tv'");
        target.status_current_apply_tv = finder.castView(view, R.id.status_current_apply_tv, "field 'status_current_apply_tv'");
        view = finder.findRequiredView(source, R.id.status_after_apply_tv, "field 'status_after_apply_tv'");
        target.status_after_apply_tv = finder.castView(view, R.id.status_after_apply_tv, "field 'status_after_apply_tv'");
        view = finder.findRequiredView(source, R.id.time_after_apply_tv, "field 'time_after_apply_tv'");
        target.time_after_apply_tv = finder.castView(view, R.id.time_after_apply_tv, "field 'time_after_apply_tv'");
        view = finder.findRequiredView(source, R.id.cause_apply_tv, "field 'cause_apply_tv'");
        target.cause_apply_tv = finder.castView(view, R.id.cause_apply_tv, "field 'cause_apply_tv'");
        view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
        target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
        // The description names both the field and the method because this view is stored and also
        // given a click listener.
        view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'change'");
        target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // dispatching, so a quick double tap calls change once. The clicked view p0 is ignored
        // because the activity method takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.change();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
        target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
        // Same pattern as tv_change: the view is kept in tv_delete, and its clicks go to delete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.delete();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'confirm'");
        target.tv_yes = finder.castView(view, R.id.tv_yes, "field 'tv_yes'");
        // The tv_yes click calls confirm, which posts the audit parameters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.confirm();
            }
        });
        view = finder.findRequiredView(source, R.id.changge_ll, "field 'changge_ll'");
        target.changge_ll = finder.castView(view, R.id.changge_ll, "field 'changge_ll'");
        view = finder.findRequiredView(source, R.id.ll_attendance, "field 'll_attendance'");
        target.ll_attendance = finder.castView(view, R.id.ll_attendance, "field 'll_attendance'");
        view = finder.findRequiredView(source, R.id.shenhe_audio_tv, "field 'shenhe_audio_tv'");
        target.shenhe_audio_tv = finder.castView(view, R.id.shenhe_audio_tv, "field 'shenhe_audio_tv'");
        view = finder.findRequiredView(source, R.id.ll_attendance_student, "field 'll_attendance_student'");
        target.ll_attendance_student = finder.castView(view, R.id.ll_attendance_student, "field 'll_attendance_student'");
        view = finder.findRequiredView(source, R.id.rv_list_class, "field 'rv_list_class'");
        target.rv_list_class = finder.castView(view, R.id.rv_list_class, "field 'rv_list_class'");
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
        view = finder.findRequiredView(source, R.id.tv_fenglie, "field 'tv_fenglie'");
        target.tv_fenglie = finder.castView(view, R.id.tv_fenglie, "field 'tv_fenglie'");
        view = finder.findRequiredView(source, R.id.tv_mingcheng, "field 'tv_mingcheng'");
        target.tv_mingcheng = finder.castView(view, R.id.tv_mingcheng, "field 'tv_mingcheng'");
        view = finder.findRequiredView(source, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'");
        target.tv_zhengzhuang = finder.castView(view, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
        target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
        view = finder.findRequiredView(source, R.id.tv_ti_wen, "field 'tv_ti_wen'");
        target.tv_ti_wen = finder.castView(view, R.id.tv_ti_wen, "field 'tv_ti_wen'");
        // tv_back is looked up only to attach the back listener. No field holds it, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.back();
            }
        });
    }

    /**
     * Nulls each field that inject set, so the activity no longer holds those view references. The
     * click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.casue_lv = null;
        target.time_apply_tv = null;
        target.name_apply_tv = null;
        target.status_current_apply_tv = null;
        target.status_after_apply_tv = null;
        target.time_after_apply_tv = null;
        target.cause_apply_tv = null;
        target.status_tv = null;
        target.tv_change = null;
        target.tv_delete = null;
        target.tv_yes = null;
        target.changge_ll = null;
        target.ll_attendance = null;
        target.shenhe_audio_tv = null;
        target.ll_attendance_student = null;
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
