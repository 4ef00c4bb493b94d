/*
 * Binds the views of HabitTaskStuDetailsActivity's layout to its fields and wires their click
 * handlers, following ButterKnife's injector contract. inject looks up each view by resource id in
 * the given source, casts it to the field's type and stores it on the target. Nine of the views
 * also get a debounced listener that sends every tap to the target's single onViewClicked method,
 * which then branches on the view id. reset later clears the same twenty-nine fields. inject must
 * run after the layout is set, because every lookup is required and throws if its id is absent.
 */
package com.solderio.home.habit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.ListViewForScrollView;

/**
 * Generic over T, so the same injector serves the activity or any subclass of it. It writes the
 * fields directly, so none of them can be private, and the injector must stay in the activity's
 * package for the package-private ones.
 */
public class HabitTaskStuDetailsActivity$$ViewInjector<T extends com.solderio.home.habit.HabitTaskStuDetailsActivity> implements ButterKnife.Injector<T> {

    /**
     * source is the object the finder searches; when an activity is injected it is the activity
     * itself. target is final because each anonymous listener below captures it and calls back
     * into it later.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Pattern for a plain field: findRequiredView throws with the quoted description if the id
        // is not in the layout. castView throws with the same description if the view found is not
        // the field's type. A layout change therefore shows up as a crash at inject time rather
        // than as a null later.
        target.tv_kernel_experience = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kernel_experience, "field 'tv_kernel_experience'"), R.id.tv_kernel_experience, "field 'tv_kernel_experience'");
        target.tv_class_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"), R.id.tv_class_name, "field 'tv_class_name'");
        // Reused for each view that needs both a field and a listener, so one lookup result feeds
        // both the cast and setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.habit_item_qiandao_tv, "field 'habit_item_qiandao_tv' and method 'onViewClicked'");
        target.habit_item_qiandao_tv = (TextView) finder.castView(view, R.id.habit_item_qiandao_tv, "field 'habit_item_qiandao_tv'");
        // The debouncing listener ignores further taps on any debounced view until the main thread
        // runs a re-enable step posted with the first tap. A quick double tap on the sign-in view
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // Every listener forwards to the same method, and the view passed in is what lets
                // onViewClicked tell the sources apart by id.
                target.onViewClicked(p0);
            }
        });
        target.habit_task_icon_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.habit_task_icon_tv, "field 'habit_task_icon_tv'"), R.id.habit_task_icon_tv, "field 'habit_task_icon_tv'");
        target.habit_day_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.habit_day_tv, "field 'habit_day_tv'"), R.id.habit_day_tv, "field 'habit_day_tv'");
        target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.habit_item_h_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.habit_item_h_tv, "field 'habit_item_h_tv'"), R.id.habit_item_h_tv, "field 'habit_item_h_tv'");
        // Both list fields are typed as ListViewForScrollView. The cast fails unless the layout's
        // views under these ids are of that class.
        target.lv_video = (ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lv_video, "field 'lv_video'"), R.id.lv_video, "field 'lv_video'");
        target.lv_audio = (ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'"), R.id.lv_audio, "field 'lv_audio'");
        target.wv_content = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'"), R.id.wv_content, "field 'wv_content'");
        target.file_recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.file_recyclerView, "field 'file_recyclerView'"), R.id.file_recyclerView, "field 'file_recyclerView'");
        target.habit_content_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.habit_content_ll, "field 'habit_content_ll'"), R.id.habit_content_ll, "field 'habit_content_ll'");
        view = (View) finder.findRequiredView(source, R.id.see_more_tv, "field 'see_more_tv' and method 'onViewClicked'");
        target.see_more_tv = (TextView) finder.castView(view, R.id.see_more_tv, "field 'see_more_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.see_short_tv, "field 'see_short_tv' and method 'onViewClicked'");
        target.see_short_tv = (TextView) finder.castView(view, R.id.see_short_tv, "field 'see_short_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.see_more_tv1, "field 'see_more_tv1' and method 'onViewClicked'");
        target.see_more_tv1 = (TextView) finder.castView(view, R.id.see_more_tv1, "field 'see_more_tv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.see_short_tv1, "field 'see_short_tv1' and method 'onViewClicked'");
        target.see_short_tv1 = (TextView) finder.castView(view, R.id.see_short_tv1, "field 'see_short_tv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.habit_task_icon_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.habit_task_icon_iv, "field 'habit_task_icon_iv'"), R.id.habit_task_icon_iv, "field 'habit_task_icon_iv'");
        target.habit_item_h_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.habit_item_h_iv, "field 'habit_item_h_iv'"), R.id.habit_item_h_iv, "field 'habit_item_h_iv'");
        target.habit_header_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.habit_header_ll, "field 'habit_header_ll'"), R.id.habit_header_ll, "field 'habit_header_ll'");
        target.see_more_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.see_more_ll, "field 'see_more_ll'"), R.id.see_more_ll, "field 'see_more_ll'");
        target.habit_weikaishi_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.habit_weikaishi_ll, "field 'habit_weikaishi_ll'"), R.id.habit_weikaishi_ll, "field 'habit_weikaishi_ll'");
        // Title bar back button. Its click ends the activity through the titlebar_left_tv case in
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
        target.titlebarLeftTv = (TextView) finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.titlebarLeftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        target.titlebarNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        target.titlebarRightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
        target.titlebarRightTv = (TextView) finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.tv_jia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia'"), R.id.tv_jia, "field 'tv_jia'");
        target.tv_yuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yuan, "field 'tv_yuan'"), R.id.tv_yuan, "field 'tv_yuan'");
        // The radio group gets no listener here; the activity attaches its own checked-change
        // listener in initView.
        target.rg_jia_yuan_change = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_jia_yuan_change, "field 'rg_jia_yuan_change'"), R.id.rg_jia_yuan_change, "field 'rg_jia_yuan_change'");
        // These last two ids only need a click listener, so each view is found but not stored on
        // the target, and reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.habit_day_month, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.habit_day_other, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field inject set, so the activity drops its references to the views. It does
     * not remove the click listeners, which stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.tv_kernel_experience = null;
        target.tv_class_name = null;
        target.habit_item_qiandao_tv = null;
        target.habit_task_icon_tv = null;
        target.habit_day_tv = null;
        target.tv_date = null;
        target.habit_item_h_tv = null;
        target.lv_video = null;
        target.lv_audio = null;
        target.wv_content = null;
        target.file_recyclerView = null;
        target.habit_content_ll = null;
        target.see_more_tv = null;
        target.see_short_tv = null;
        target.see_more_tv1 = null;
        target.see_short_tv1 = null;
        target.habit_task_icon_iv = null;
        target.habit_item_h_iv = null;
        target.habit_header_ll = null;
        target.see_more_ll = null;
        target.habit_weikaishi_ll = null;
        target.titlebarLeftTv = null;
        target.titlebarLeftIv = null;
        target.titlebarNameTv = null;
        target.titlebarRightIv = null;
        target.titlebarRightTv = null;
        target.tv_jia = null;
        target.tv_yuan = null;
        target.rg_jia_yuan_change = null;
    }
}
