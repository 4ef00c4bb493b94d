/*
 * Binds every view the activity uses: each id is looked up in the source through the Finder, cast
 * to the type of the matching target field and stored there, and three of those views also get
 * click listeners that forward to the target's onViewClicked. inject needs the layout to be in
 * place on the source first, because findRequiredView fails when an id is absent. reset nulls the
 * same twenty fields that inject fills, so the target stops holding references to the views. The
 * quoted strings only name the field, and where relevant the method, in the failure message.
 */
package com.solderio.home.habit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * T is bound to the activity type so the assignments below can write its package-visible fields
 * directly.
 */
public class HabitTeaTaskSignDetailsActivity$$ViewInjector<T extends com.solderio.home.habit.HabitTeaTaskSignDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * The source is where views are searched and the target is where they are stored. The view local
   * is reused for every lookup, so a listener has to be attached before the next findRequiredView
   * overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The description names both the field and onViewClicked, so a missing view reports both of
    // the places that depend on it.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The listener goes on the view that was just looked up. DebouncingOnClickListener ignores a
    // click that arrives before its shared debounce flag has reset, so rapid repeat taps are
    // dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on so that onViewClicked can branch on its id. The same
          // method is shared by all three listeners.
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
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This is the third and last view wired to onViewClicked. Every view after it is bound without
    // a listener.
    view = finder.findRequiredView(source, R.id.tv_to_task_detail_1, "field 'tv_to_task_detail_1' and method 'onViewClicked'");
    target.tv_to_task_detail_1 = finder.castView(view, R.id.tv_to_task_detail_1, "field 'tv_to_task_detail_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These four text views and the four layouts that follow are only stored. The activity shows
    // and hides them once the data arrives.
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
   * The fields are cleared in the same order as inject set them. Nothing else on the target is
   * touched.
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
