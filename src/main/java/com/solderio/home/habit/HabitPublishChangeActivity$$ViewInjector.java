/*
 * Binds the views of HabitPublishChangeActivity's layout to its fields and wires their click
 * handlers, using ButterKnife's Finder to look up each id in the source passed in. For each id,
 * inject calls findRequiredView, casts the view to the field's type with castView and, for
 * clickable ids, attaches a DebouncingOnClickListener that forwards to a method on the same
 * target. Most clickable views go to onViewClicked, which switches on the view id; img_takephoto,
 * img_pictures, iv_audio and iv_video each go to their own method. reset nulls every field that
 * inject assigned.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Sits in the same package as the activity because it writes package-private fields such as
 * titlebarLeftTv and cb_jiaoshi directly; moving it, or making those fields private, stops it
 * compiling.
 */
public class HabitPublishChangeActivity$$ViewInjector<T extends com.solderio.home.habit.HabitPublishChangeActivity> implements ButterKnife.Injector<T> {
    /**
     * The target is final because the anonymous listeners capture it, so each listener keeps the
     * activity reachable for as long as its view holds the listener. Lookups run top to bottom and
     * stop at the first id that is missing or of the wrong type, leaving every later field
     * unassigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field or method that needs the view; findRequiredView puts it
        // into the error it raises when the id is absent, and castView uses it when the view
        // cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.theme_title_et, "field 'mTitleView'");
            target.mTitleView = finder.castView(view, R.id.theme_title_et, "field 'mTitleView'");
        // Ids that both fill a field and forward clicks look the view up once and reuse it for the
        // cast and the listener; the description lists both uses so a failure message names each.
        view = finder.findRequiredView(source, R.id.habit_title_et, "field 'habit_title_et' and method 'onViewClicked'");
                target.habit_title_et = finder.castView(view, R.id.habit_title_et, "field 'habit_title_et'");
                // DebouncingOnClickListener ignores clicks that arrive before the main thread has
                // re-enabled it after the previous one, so a rapid double tap usually reaches
                // onViewClicked only once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.et_edit, "field 'mContentView'");
            target.mContentView = finder.castView(view, R.id.et_edit, "field 'mContentView'");
        view = finder.findRequiredView(source, R.id.habit_selector_iv, "field 'habit_selector_iv' and method 'onViewClicked'");
                target.habit_selector_iv = finder.castView(view, R.id.habit_selector_iv, "field 'habit_selector_iv'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        // The tag title field and its selector icon both route to onViewClicked, where, like the
        // habit title and selector above, they only answer with a toast.
        view = finder.findRequiredView(source, R.id.habit_shiguang_title_et, "field 'habit_shiguang_title_et' and method 'onViewClicked'");
                target.habit_shiguang_title_et = finder.castView(view, R.id.habit_shiguang_title_et, "field 'habit_shiguang_title_et'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.habit_shiguangbiaoqian_selector_iv, "field 'habit_shiguangbiaoqian_selector_iv' and method 'onViewClicked'");
                target.habit_shiguangbiaoqian_selector_iv = finder.castView(view, R.id.habit_shiguangbiaoqian_selector_iv, "field 'habit_shiguangbiaoqian_selector_iv'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        // rl_shiguangbiaoqian is bound without a listener; the activity shows or hides it from its
        // network replies.
        view = finder.findRequiredView(source, R.id.rl_shiguangbiaoqian, "field 'rl_shiguangbiaoqian'");
            target.rl_shiguangbiaoqian = finder.castView(view, R.id.rl_shiguangbiaoqian, "field 'rl_shiguangbiaoqian'");
        // The start and end containers take the clicks; the TextViews inside them, bound further
        // down, hold the date text.
        view = finder.findRequiredView(source, R.id.habit_start_ll, "field 'habit_start_ll' and method 'onViewClicked'");
                target.habit_start_ll = finder.castView(view, R.id.habit_start_ll, "field 'habit_start_ll'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.habit_end_ll, "field 'habit_end_ll' and method 'onViewClicked'");
                target.habit_end_ll = finder.castView(view, R.id.habit_end_ll, "field 'habit_end_ll'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.habit_start_tv, "field 'habit_start_tv'");
            target.habit_start_tv = finder.castView(view, R.id.habit_start_tv, "field 'habit_start_tv'");
        view = finder.findRequiredView(source, R.id.habit_end_tv, "field 'habit_end_tv'");
            target.habit_end_tv = finder.castView(view, R.id.habit_end_tv, "field 'habit_end_tv'");
        view = finder.findRequiredView(source, R.id.tv_time_tatl, "field 'tv_time_tatl'");
            target.tv_time_tatl = finder.castView(view, R.id.tv_time_tatl, "field 'tv_time_tatl'");
        view = finder.findRequiredView(source, R.id.tv_receiver_hint, "field 'tv_receiver_hint'");
            target.tv_receiver_hint = finder.castView(view, R.id.tv_receiver_hint, "field 'tv_receiver_hint'");
        view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
            target.tv_receiver = finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
        view = finder.findRequiredView(source, R.id.tv_receiver2, "field 'tv_receiver2'");
            target.tv_receiver2 = finder.castView(view, R.id.tv_receiver2, "field 'tv_receiver2'");
        view = finder.findRequiredView(source, R.id.tv_introduce_hint, "field 'tv_introduce_hint'");
            target.tv_introduce_hint = finder.castView(view, R.id.tv_introduce_hint, "field 'tv_introduce_hint'");
        view = finder.findRequiredView(source, R.id.add_receiver, "field 'add_receiver' and method 'onViewClicked'");
                target.add_receiver = finder.castView(view, R.id.add_receiver, "field 'add_receiver'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        // img_takephoto forwards to takePhoto rather than onViewClicked, so it never reaches the
        // id switch there.
        view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
                target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.takePhoto(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
                target.img_pictures = finder.castView(view, R.id.img_pictures, "field 'img_pictures'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.choosePictures(p0);
                        }
                    });
        // Bound without a listener; the activity attaches its adapter and layout manager to it.
        view = finder.findRequiredView(source, R.id.rv_audio_and_video, "field 'rv_audio_and_video'");
            target.rv_audio_and_video = finder.castView(view, R.id.rv_audio_and_video, "field 'rv_audio_and_video'");
        view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
            target.gridView_addpic = finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
        view = finder.findRequiredView(source, R.id.rl_useradd, "field 'rl_useradd'");
            target.rl_useradd = finder.castView(view, R.id.rl_useradd, "field 'rl_useradd'");
        // The two checkboxes also route to onViewClicked; a CheckBox toggles itself before its
        // click listener runs, which is why that method sets their checked state back.
        view = finder.findRequiredView(source, R.id.cb_at_yuan, "field 'cb_at_yuan' and method 'onViewClicked'");
                target.cb_at_yuan = finder.castView(view, R.id.cb_at_yuan, "field 'cb_at_yuan'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.cb_at_home, "field 'cb_at_home' and method 'onViewClicked'");
                target.cb_at_home = finder.castView(view, R.id.cb_at_home, "field 'cb_at_home'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        // titlebar_left_tv and titlebar_right_tv reach onViewClicked, where they act as cancel and
        // publish; the title bar image views and name text are bound without listeners.
        view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
                target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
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
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.onViewClicked(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'");
            target.tv_table_tips = finder.castView(view, R.id.tv_table_tips, "field 'tv_table_tips'");
        // cb_jiaoshi and cb_xuesheng get no listener; the activity also turns off their
        // clickability and only sets their state from loaded data.
        view = finder.findRequiredView(source, R.id.cb_jiaoshi, "field 'cb_jiaoshi'");
            target.cb_jiaoshi = finder.castView(view, R.id.cb_jiaoshi, "field 'cb_jiaoshi'");
        view = finder.findRequiredView(source, R.id.cb_xuesheng, "field 'cb_xuesheng'");
            target.cb_xuesheng = finder.castView(view, R.id.cb_xuesheng, "field 'cb_xuesheng'");
        // iv_audio and iv_video have no field, only a click handler, so reset has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.iv_audio, "method 'audio'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.audio(p0);
                        }
                    });
        view = finder.findRequiredView(source, R.id.iv_video, "method 'chooseVideo'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override public void doClick(
                        android.view.View p0
                        ) {
                            target.chooseVideo(p0);
                        }
                    });
    }

    /**
     * Clears the same 32 fields inject assigned, in the same order. Click listeners stay on the
     * views, so a click delivered after reset still calls into the target.
     */
    @Override public void reset(T target) {
        target.mTitleView = null;
        target.habit_title_et = null;
        target.mContentView = null;
        target.habit_selector_iv = null;
        target.habit_shiguang_title_et = null;
        target.habit_shiguangbiaoqian_selector_iv = null;
        target.rl_shiguangbiaoqian = null;
        target.habit_start_ll = null;
        target.habit_end_ll = null;
        target.habit_start_tv = null;
        target.habit_end_tv = null;
        target.tv_time_tatl = null;
        target.tv_receiver_hint = null;
        target.tv_receiver = null;
        target.tv_receiver2 = null;
        target.tv_introduce_hint = null;
        target.add_receiver = null;
        target.img_takephoto = null;
        target.img_pictures = null;
        target.rv_audio_and_video = null;
        target.gridView_addpic = null;
        target.rl_useradd = null;
        target.cb_at_yuan = null;
        target.cb_at_home = null;
        target.titlebarLeftTv = null;
        target.titlebarLeftIv = null;
        target.titlebarNameTv = null;
        target.titlebarRightIv = null;
        target.titlebarRightTv = null;
        target.tv_table_tips = null;
        target.cb_jiaoshi = null;
        target.cb_xuesheng = null;
    }
}
