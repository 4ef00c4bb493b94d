/*
 * Binds the views of HabitTaskSignDetailsActivity's layout to its fields and wires three of them
 * to its click handler, using ButterKnife's Finder. inject looks up each id in source, casts the
 * view to the target field's declared type and stores it, so every field is set once inject
 * returns. The title bar's left and right text views and tv_to_task_detail_1 also get a debouncing
 * listener that forwards to target.onViewClicked. reset nulls the same twenty fields so the target
 * no longer holds the views after unbinding.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitTaskSignDetailsActivity$$ViewInjector<T extends com.solderio.home.habit.HabitTaskSignDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail
   * here rather than leaving a null field. The order of the steps does not matter to the target,
   * but a view must be found before it is cast and before a listener is attached to it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field, or the field and method, for the error message
    // raised when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_kernel_experience, "field 'tv_kernel_experience'");
    target.tv_kernel_experience = finder.castView(view, R.id.tv_kernel_experience, "field 'tv_kernel_experience'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'");
    target.tv_class_name = finder.castView(view, R.id.tv_class_name, "field 'tv_class_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.habit_task_icon_tv, "field 'habit_task_icon_tv'");
    target.habit_task_icon_tv = finder.castView(view, R.id.habit_task_icon_tv, "field 'habit_task_icon_tv'");
    view = finder.findRequiredView(source, R.id.habit_task_icon_iv, "field 'habit_task_icon_iv'");
    target.habit_task_icon_iv = finder.castView(view, R.id.habit_task_icon_iv, "field 'habit_task_icon_iv'");
    view = finder.findRequiredView(source, R.id.habit_sign_rv, "field 'habit_sign_rv'");
    target.habit_sign_rv = finder.castView(view, R.id.habit_sign_rv, "field 'habit_sign_rv'");
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled, so a double tap calls onViewClicked once; the handler tells the three sources apart
    // by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to_task_detail_1, "field 'tv_to_task_detail_1' and method 'onViewClicked'");
    target.tv_to_task_detail_1 = finder.castView(view, R.id.tv_to_task_detail_1, "field 'tv_to_task_detail_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yuan_tv, "field 'yuan_tv'");
    target.yuan_tv = finder.castView(view, R.id.yuan_tv, "field 'yuan_tv'");
    view = finder.findRequiredView(source, R.id.jia_tv, "field 'jia_tv'");
    target.jia_tv = finder.castView(view, R.id.jia_tv, "field 'jia_tv'");
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia'");
    target.tv_jia = finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tv_yuan'");
    target.tv_yuan = finder.castView(view, R.id.tv_yuan, "field 'tv_yuan'");
    view = finder.findRequiredView(source, R.id.ll_yuan_title, "field 'll_yuan_title'");
    target.ll_yuan_title = finder.castView(view, R.id.ll_yuan_title, "field 'll_yuan_title'");
    view = finder.findRequiredView(source, R.id.ll_jia_title, "field 'll_jia_title'");
    target.ll_jia_title = finder.castView(view, R.id.ll_jia_title, "field 'll_jia_title'");
    view = finder.findRequiredView(source, R.id.ll_two_type, "field 'll_two_type'");
    target.ll_two_type = finder.castView(view, R.id.ll_two_type, "field 'll_two_type'");
    view = finder.findRequiredView(source, R.id.ll_one_type, "field 'll_one_type'");
    target.ll_one_type = finder.castView(view, R.id.ll_one_type, "field 'll_one_type'");
  }

  /**
   * Clears every field that inject set, including the three with listeners; the listeners stay on
   * the views themselves and are not removed here.
   */
  @Override public void reset(T target) {
    target.tv_kernel_experience = null;
    target.tv_class_name = null;
    target.tv_date = null;
    target.habit_task_icon_tv = null;
    target.habit_task_icon_iv = null;
    target.habit_sign_rv = null;
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.tv_to_task_detail_1 = null;
    target.yuan_tv = null;
    target.jia_tv = null;
    target.tv_jia = null;
    target.tv_yuan = null;
    target.ll_yuan_title = null;
    target.ll_jia_title = null;
    target.ll_two_type = null;
    target.ll_one_type = null;
  }
}
