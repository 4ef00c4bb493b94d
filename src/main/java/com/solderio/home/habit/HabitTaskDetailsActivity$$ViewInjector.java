/*
 * Binds the views of HabitTaskDetailsActivity's layout to the activity's fields and hooks their
 * clicks up to the activity's handlers, using ButterKnife's Finder to look each view up by
 * resource id inside the given source. inject must run after the layout has been set and before
 * any bound field is read; it assigns every field in one pass. Clicks on the card header go to
 * card(View), and every other clickable view goes to the shared onViewClicked(View), which tells
 * them apart by view id. reset undoes the field assignments so the activity no longer holds the
 * views.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The type bound lets the same injector serve HabitTaskDetailsActivity or any subclass. Because it
 * writes the target's fields directly, every bound field must stay non-private and keep its
 * declared type.
 */
public class HabitTaskDetailsActivity$$ViewInjector<T extends HabitTaskDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches, usually the activity itself. Each view is fetched,
   * stored on target, and for clickable ones given a listener, all in layout order. A single
   * missing or wrongly typed view aborts the whole injection with an exception.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in source. The quoted description
    // only names the binding in that error message.
    view = finder.findRequiredView(source, R.id.habit_task_icon_iv, "field 'habit_task_icon_iv'");
    // castView converts the plain View to the field's declared type, inferred from the assignment.
    // A mismatch between the layout's widget class and the field type fails here with the same
    // description.
    target.habit_task_icon_iv = finder.castView(view, R.id.habit_task_icon_iv, "field 'habit_task_icon_iv'");
    view = finder.findRequiredView(source, R.id.habit_task_icon_tv, "field 'habit_task_icon_tv'");
    target.habit_task_icon_tv = finder.castView(view, R.id.habit_task_icon_tv, "field 'habit_task_icon_tv'");
    view = finder.findRequiredView(source, R.id.fl_jia, "field 'fl_jia'");
    target.fl_jia = finder.castView(view, R.id.fl_jia, "field 'fl_jia'");
    view = finder.findRequiredView(source, R.id.tv_pc_center_text_jia, "field 'tv_pc_center_text_jia'");
    target.tv_pc_center_text_jia = finder.castView(view, R.id.tv_pc_center_text_jia, "field 'tv_pc_center_text_jia'");
    // The background and foreground pie charts of the jia set are two separate PieChart views
    // stacked in the layout. Each is bound on its own, so both ids must exist even if only one
    // shows data.
    view = finder.findRequiredView(source, R.id.bg_chart_jia, "field 'bg_chart_jia'");
    target.bg_chart_jia = finder.castView(view, R.id.bg_chart_jia, "field 'bg_chart_jia'");
    view = finder.findRequiredView(source, R.id.chart_jia, "field 'chart_jia'");
    target.chart_jia = finder.castView(view, R.id.chart_jia, "field 'chart_jia'");
    view = finder.findRequiredView(source, R.id.tv_kernel_experience, "field 'tv_kernel_experience'");
    target.tv_kernel_experience = finder.castView(view, R.id.tv_kernel_experience, "field 'tv_kernel_experience'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'");
    target.tv_class_name = finder.castView(view, R.id.tv_class_name, "field 'tv_class_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    // The description names both the field and the method because this view is bound to a field
    // and also gets a click handler.
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tv_card' and method 'card'");
    target.tv_card = finder.castView(view, R.id.tv_card, "field 'tv_card'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls card only once. The anonymous class captures the final target, which
    // is why inject's parameter is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.card(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nohas_sign, "field 'nohas_sign'");
    target.nohas_sign = finder.castView(view, R.id.nohas_sign, "field 'nohas_sign'");
    view = finder.findRequiredView(source, R.id.has_sign, "field 'has_sign'");
    target.has_sign = finder.castView(view, R.id.has_sign, "field 'has_sign'");
    view = finder.findRequiredView(source, R.id.rv_cards, "field 'rv_cards'");
    target.rv_cards = finder.castView(view, R.id.rv_cards, "field 'rv_cards'");
    view = finder.findRequiredView(source, R.id.rv_students, "field 'rv_students'");
    target.rv_students = finder.castView(view, R.id.rv_students, "field 'rv_students'");
    view = finder.findRequiredView(source, R.id.rv_students_no, "field 'rv_students_no'");
    target.rv_students_no = finder.castView(view, R.id.rv_students_no, "field 'rv_students_no'");
    view = finder.findRequiredView(source, R.id.tv_list_name, "field 'tv_list_name'");
    target.tv_list_name = finder.castView(view, R.id.tv_list_name, "field 'tv_list_name'");
    view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
    target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
    // All remaining clickable views share onViewClicked. The activity's switch on the view id
    // decides what happens, so adding a new clickable id here also needs a matching case there.
    view = finder.findRequiredView(source, R.id.rb_qiandao, "field 'rb_qiandao' and method 'onViewClicked'");
    target.rb_qiandao = finder.castView(view, R.id.rb_qiandao, "field 'rb_qiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tongji, "field 'rb_tongji' and method 'onViewClicked'");
    target.rb_tongji = finder.castView(view, R.id.rb_tongji, "field 'rb_tongji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_jia_yuan_change_mingdan, "field 'rg_jia_yuan_change_mingdan'");
    target.rg_jia_yuan_change_mingdan = finder.castView(view, R.id.rg_jia_yuan_change_mingdan, "field 'rg_jia_yuan_change_mingdan'");
    view = finder.findRequiredView(source, R.id.left_iv, "field 'left_iv' and method 'onViewClicked'");
    target.left_iv = finder.castView(view, R.id.left_iv, "field 'left_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onViewClicked'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.lv_video, "field 'lv_video'");
    target.lv_video = finder.castView(view, R.id.lv_video, "field 'lv_video'");
    view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'");
    target.lv_audio = finder.castView(view, R.id.lv_audio, "field 'lv_audio'");
    // wv_content must be a WebView in the layout, because the activity calls WebView settings on
    // it right after injection.
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.file_recyclerView, "field 'file_recyclerView'");
    target.file_recyclerView = finder.castView(view, R.id.file_recyclerView, "field 'file_recyclerView'");
    view = finder.findRequiredView(source, R.id.habit_content_ll, "field 'habit_content_ll'");
    target.habit_content_ll = finder.castView(view, R.id.habit_content_ll, "field 'habit_content_ll'");
    view = finder.findRequiredView(source, R.id.see_more_tv, "field 'see_more_tv' and method 'onViewClicked'");
    target.see_more_tv = finder.castView(view, R.id.see_more_tv, "field 'see_more_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_short_tv, "field 'see_short_tv' and method 'onViewClicked'");
    target.see_short_tv = finder.castView(view, R.id.see_short_tv, "field 'see_short_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_more_tv1, "field 'see_more_tv1' and method 'onViewClicked'");
    target.see_more_tv1 = finder.castView(view, R.id.see_more_tv1, "field 'see_more_tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_short_tv1, "field 'see_short_tv1' and method 'onViewClicked'");
    target.see_short_tv1 = finder.castView(view, R.id.see_short_tv1, "field 'see_short_tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_start_tv, "field 'no_start_tv'");
    target.no_start_tv = finder.castView(view, R.id.no_start_tv, "field 'no_start_tv'");
    view = finder.findRequiredView(source, R.id.tu_biao_ll, "field 'tu_biao_ll'");
    target.tu_biao_ll = finder.castView(view, R.id.tu_biao_ll, "field 'tu_biao_ll'");
    view = finder.findRequiredView(source, R.id.see_more_ll, "field 'see_more_ll'");
    target.see_more_ll = finder.castView(view, R.id.see_more_ll, "field 'see_more_ll'");
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia'");
    target.tv_jia = finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tv_yuan'");
    target.tv_yuan = finder.castView(view, R.id.tv_yuan, "field 'tv_yuan'");
    view = finder.findRequiredView(source, R.id.tv_jia_2, "field 'tv_jia_2'");
    target.tv_jia_2 = finder.castView(view, R.id.tv_jia_2, "field 'tv_jia_2'");
    view = finder.findRequiredView(source, R.id.tv_yuan_2, "field 'tv_yuan_2'");
    target.tv_yuan_2 = finder.castView(view, R.id.tv_yuan_2, "field 'tv_yuan_2'");
    view = finder.findRequiredView(source, R.id.ll_jia_2, "field 'll_jia_2'");
    target.ll_jia_2 = finder.castView(view, R.id.ll_jia_2, "field 'll_jia_2'");
    view = finder.findRequiredView(source, R.id.ll_yuan_2, "field 'll_yuan_2'");
    target.ll_yuan_2 = finder.castView(view, R.id.ll_yuan_2, "field 'll_yuan_2'");
    view = finder.findRequiredView(source, R.id.fl_jia_ll, "field 'fl_jia_ll'");
    target.fl_jia_ll = finder.castView(view, R.id.fl_jia_ll, "field 'fl_jia_ll'");
    view = finder.findRequiredView(source, R.id.fl_yuan_ll, "field 'fl_yuan_ll'");
    target.fl_yuan_ll = finder.castView(view, R.id.fl_yuan_ll, "field 'fl_yuan_ll'");
    view = finder.findRequiredView(source, R.id.fl_yuan, "field 'fl_yuan'");
    target.fl_yuan = finder.castView(view, R.id.fl_yuan, "field 'fl_yuan'");
    view = finder.findRequiredView(source, R.id.tv_pc_center_text_yuan, "field 'tv_pc_center_text_yuan'");
    target.tv_pc_center_text_yuan = finder.castView(view, R.id.tv_pc_center_text_yuan, "field 'tv_pc_center_text_yuan'");
    view = finder.findRequiredView(source, R.id.bg_chart_yuan, "field 'bg_chart_yuan'");
    target.bg_chart_yuan = finder.castView(view, R.id.bg_chart_yuan, "field 'bg_chart_yuan'");
    view = finder.findRequiredView(source, R.id.chart_yuan, "field 'chart_yuan'");
    target.chart_yuan = finder.castView(view, R.id.chart_yuan, "field 'chart_yuan'");
    // Here the field name (titlebarLeftTv) differs from the id name (titlebar_left_tv). The
    // description string uses the field name, since it reports the Java binding.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar fields are package-private in the activity. This works only because the
    // injector lives in the same package.
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view = finder.findRequiredView(source, R.id.jiahao_iv, "field 'jiahao_iv' and method 'onViewClicked'");
    target.jiahao_iv = finder.castView(view, R.id.jiahao_iv, "field 'jiahao_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a click listener and no field, so the activity cannot reach it except
    // through the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_to_task_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way: no field, click routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_to_task_detail_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * reset clears only the field references so the target stops pointing at the views. The click
   * listeners installed by inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.habit_task_icon_iv = null;
    target.habit_task_icon_tv = null;
    target.fl_jia = null;
    target.tv_pc_center_text_jia = null;
    target.bg_chart_jia = null;
    target.chart_jia = null;
    target.tv_kernel_experience = null;
    target.tv_class_name = null;
    target.tv_date = null;
    target.tv_card = null;
    target.nohas_sign = null;
    target.has_sign = null;
    target.rv_cards = null;
    target.rv_students = null;
    target.rv_students_no = null;
    target.tv_list_name = null;
    target.rg_exploration = null;
    target.rb_qiandao = null;
    target.rb_tongji = null;
    target.rg_jia_yuan_change_mingdan = null;
    target.left_iv = null;
    target.right_iv = null;
    target.date_tv = null;
    target.lv_video = null;
    target.lv_audio = null;
    target.wv_content = null;
    target.file_recyclerView = null;
    target.habit_content_ll = null;
    target.see_more_tv = null;
    target.see_short_tv = null;
    target.see_more_tv1 = null;
    target.see_short_tv1 = null;
    target.no_start_tv = null;
    target.tu_biao_ll = null;
    target.see_more_ll = null;
    target.tv_jia = null;
    target.tv_yuan = null;
    target.tv_jia_2 = null;
    target.tv_yuan_2 = null;
    target.ll_jia_2 = null;
    target.ll_yuan_2 = null;
    target.fl_jia_ll = null;
    target.fl_yuan_ll = null;
    target.fl_yuan = null;
    target.tv_pc_center_text_yuan = null;
    target.bg_chart_yuan = null;
    target.chart_yuan = null;
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    // Only fields assigned in inject are cleared here. The two click-only views have nothing to
    // reset.
    target.jiahao_iv = null;
  }
}
