/*
 * Binds the leave-detail screen's views into the LeaveStudentContent fields through ButterKnife
 * and wires its three clickable views to the activity's handlers. inject must run after the layout
 * is set, because each lookup goes against views already present in source. The activity reaches
 * this injector by calling ButterKnife.inject(this) right after setContentView. reset later clears
 * the same fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class LeaveStudentContent$$ViewInjector<T extends LeaveStudentContent>
    implements ButterKnife.Injector<T> {
  /**
   * Each required view is looked up by id and cast to the field's declared type. The quoted text
   * names the field, so a missing or mistyped view is reported against that field. Any failure
   * throws, and the fields after it are not bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.mLeaveType = finder.castView(finder.findRequiredView(source, R.id.leave_type, "field 'mLeaveType'"), R.id.leave_type, "field 'mLeaveType'");
    target.leavecause = finder.castView(finder.findRequiredView(source, R.id.leavecause, "field 'leavecause'"), R.id.leavecause, "field 'leavecause'");
    target.leave_type_one = finder.castView(finder.findRequiredView(source, R.id.leave_type_one, "field 'leave_type_one'"), R.id.leave_type_one, "field 'leave_type_one'");
    target.leave_type_two = finder.castView(finder.findRequiredView(source, R.id.leave_type_two, "field 'leave_type_two'"), R.id.leave_type_two, "field 'leave_type_two'");
    View view;
    // For clickable views, the single lookup held in view serves both the field assignment and the
    // listener, so the handler always fires for the same view stored in the field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onback'");
    target.back = finder.castView(view, R.id.tv_back, "field 'back'");
    // DebouncingOnClickListener filters quick repeated taps before they reach onback.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onback(p0);
        }
      });
    target.tv_jiuyi = finder.castView(finder.findRequiredView(source, R.id.tv_jiuyi, "field 'tv_jiuyi'"), R.id.tv_jiuyi, "field 'tv_jiuyi'");
    target.ll_antibiotic = finder.castView(finder.findRequiredView(source, R.id.ll_antibiotic, "field 'll_antibiotic'"), R.id.ll_antibiotic, "field 'll_antibiotic'");
    target.tv_antibiotic = finder.castView(finder.findRequiredView(source, R.id.tv_antibiotic, "field 'tv_antibiotic'"), R.id.tv_antibiotic, "field 'tv_antibiotic'");
    target.tv_shijian = finder.castView(finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'"), R.id.tv_shijian, "field 'tv_shijian'");
    target.tv_fenglie = finder.castView(finder.findRequiredView(source, R.id.tv_fenglie, "field 'tv_fenglie'"), R.id.tv_fenglie, "field 'tv_fenglie'");
    target.tv_mingcheng = finder.castView(finder.findRequiredView(source, R.id.tv_mingcheng, "field 'tv_mingcheng'"), R.id.tv_mingcheng, "field 'tv_mingcheng'");
    target.tv_zhengzhuang = finder.castView(finder.findRequiredView(source, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'"), R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'");
    target.tv_other = finder.castView(finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'"), R.id.tv_other, "field 'tv_other'");
    target.tv_ti_wen = finder.castView(finder.findRequiredView(source, R.id.tv_ti_wen, "field 'tv_ti_wen'"), R.id.tv_ti_wen, "field 'tv_ti_wen'");
    // Same pattern as the back view: tapping cancel_leave goes to onCancel, which only opens a
    // confirmation dialog.
    view = finder.findRequiredView(source, R.id.cancel_leave, "field 'cancel_leave' and method 'onCancel'");
    target.cancel_leave = finder.castView(view, R.id.cancel_leave, "field 'cancel_leave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancel(p0);
        }
      });
    target.leave_tianxie_tv = finder.castView(finder.findRequiredView(source, R.id.leave_tianxie_tv, "field 'leave_tianxie_tv'"), R.id.leave_tianxie_tv, "field 'leave_tianxie_tv'");
    // tv_change is bound even though onCreate later hides it for roles other than 16, so the field
    // is set whenever injection succeeds.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onChange'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onChange(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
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
    target.tv_fenglie = null;
    target.tv_mingcheng = null;
    target.tv_zhengzhuang = null;
    target.tv_other = null;
    target.tv_ti_wen = null;
    target.cancel_leave = null;
    target.leave_tianxie_tv = null;
    target.tv_change = null;
  }
}
