/*
 * Binds the views of HabitPublishActivity's layout to the activity's fields and wires their
 * clicks, then clears those fields again. inject looks up each view by id in source through the
 * finder, casts it to the field's type and stores it on target. Views that also need a handler get
 * a DebouncingOnClickListener that forwards the click to a method on target. Most clickable views
 * share onViewClicked, which tells them apart by view id, while the photo, picture, audio and
 * video buttons call their own methods. reset undoes only the field assignments; the listeners set
 * during inject stay on the views.
 */
package com.solderio.home.habit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

/**
 * The type bound T lets the listeners call target's handlers and write its fields directly, so
 * every field and handler used here must be reachable from this package, which is why none of them
 * is private in the activity.
 */
public class HabitPublishActivity$$ViewInjector<T extends HabitPublishActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the quoted description if the id is not
        // found in source, and castView throws the same way if the view is not an EditText, so
        // binding stops at the first missing or mistyped view.
        target.mTitleView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.theme_title_et, "field 'mTitleView'"), R.id.theme_title_et, "field 'mTitleView'");
        // This view is both stored in a field and given a click handler, so one lookup serves both
        // uses and the description names both of them for the error message.
        View view = (View) finder.findRequiredView(source, R.id.habit_title_et, "field 'habit_title_et' and method 'onViewClicked'");
        target.habit_title_et = (EditText) finder.castView(view, R.id.habit_title_et, "field 'habit_title_et'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once; target is final so the
        // anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.habit_shiguang_title_et, "field 'habit_shiguang_title_et' and method 'onViewClicked'");
        target.habit_shiguang_title_et = (EditText) finder.castView(view1, R.id.habit_shiguang_title_et, "field 'habit_shiguang_title_et'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only stored and get no handler, such as this content editor, take a
        // single combined lookup and cast.
        target.mContentView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_edit, "field 'mContentView'"), R.id.et_edit, "field 'mContentView'");
        View view2 = (View) finder.findRequiredView(source, R.id.habit_selector_iv, "field 'habit_selector_iv' and method 'onViewClicked'");
        target.habit_selector_iv = (ImageView) finder.castView(view2, R.id.habit_selector_iv, "field 'habit_selector_iv'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.habit_shiguangbiaoqian_selector_iv, "field 'habit_shiguangbiaoqian_selector_iv' and method 'onViewClicked'");
        target.habit_shiguangbiaoqian_selector_iv = (ImageView) finder.castView(view3, R.id.habit_shiguangbiaoqian_selector_iv, "field 'habit_shiguangbiaoqian_selector_iv'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_shiguangbiaoqian = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_shiguangbiaoqian, "field 'rl_shiguangbiaoqian'"), R.id.rl_shiguangbiaoqian, "field 'rl_shiguangbiaoqian'");
        View view4 = (View) finder.findRequiredView(source, R.id.habit_start_ll, "field 'habit_start_ll' and method 'onViewClicked'");
        target.habit_start_ll = (LinearLayout) finder.castView(view4, R.id.habit_start_ll, "field 'habit_start_ll'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.habit_end_ll, "field 'habit_end_ll' and method 'onViewClicked'");
        target.habit_end_ll = (LinearLayout) finder.castView(view5, R.id.habit_end_ll, "field 'habit_end_ll'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.habit_start_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.habit_start_tv, "field 'habit_start_tv'"), R.id.habit_start_tv, "field 'habit_start_tv'");
        target.habit_end_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.habit_end_tv, "field 'habit_end_tv'"), R.id.habit_end_tv, "field 'habit_end_tv'");
        target.tv_time_tatl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_tatl, "field 'tv_time_tatl'"), R.id.tv_time_tatl, "field 'tv_time_tatl'");
        target.tv_receiver_hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver_hint, "field 'tv_receiver_hint'"), R.id.tv_receiver_hint, "field 'tv_receiver_hint'");
        target.tv_receiver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'"), R.id.tv_receiver, "field 'tv_receiver'");
        target.tv_receiver2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver2, "field 'tv_receiver2'"), R.id.tv_receiver2, "field 'tv_receiver2'");
        target.tv_introduce_hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce_hint, "field 'tv_introduce_hint'"), R.id.tv_introduce_hint, "field 'tv_introduce_hint'");
        View view6 = (View) finder.findRequiredView(source, R.id.add_receiver, "field 'add_receiver' and method 'onViewClicked'");
        target.add_receiver = (ImageView) finder.castView(view6, R.id.add_receiver, "field 'add_receiver'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The camera and gallery buttons do not go through onViewClicked; they call takePhoto and
        // choosePictures directly, and those methods run their own limit checks before asking for
        // permission.
        View view7 = (View) finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
        target.img_takephoto = (ImageView) finder.castView(view7, R.id.img_takephoto, "field 'img_takephoto'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePhoto(p0);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
        target.img_pictures = (ImageView) finder.castView(view8, R.id.img_pictures, "field 'img_pictures'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePictures(p0);
            }
        });
        // The list and the image grid are only bound here; the activity's init gives them their
        // adapters and layout manager later.
        target.rv_audio_and_video = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_audio_and_video, "field 'rv_audio_and_video'"), R.id.rv_audio_and_video, "field 'rv_audio_and_video'");
        target.gridView_addpic = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
        target.rl_useradd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_useradd, "field 'rl_useradd'"), R.id.rl_useradd, "field 'rl_useradd'");
        target.cb_at_yuan = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_at_yuan, "field 'cb_at_yuan'"), R.id.cb_at_yuan, "field 'cb_at_yuan'");
        target.cb_at_home = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_at_home, "field 'cb_at_home'"), R.id.cb_at_home, "field 'cb_at_home'");
        // The title bar's left and right text views share onViewClicked as well; that switch
        // treats the left one as back and the right one as publish.
        View view9 = (View) finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
        target.titlebarLeftTv = (TextView) finder.castView(view9, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebarLeftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        target.titlebarNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        target.titlebarRightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
        View view10 = (View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
        target.titlebarRightTv = (TextView) finder.castView(view10, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_table_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
        target.cb_jiaoshi = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_jiaoshi, "field 'cb_jiaoshi'"), R.id.cb_jiaoshi, "field 'cb_jiaoshi'");
        target.cb_xuesheng = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_xuesheng, "field 'cb_xuesheng'"), R.id.cb_xuesheng, "field 'cb_xuesheng'");
        // iv_audio and iv_video are looked up only to attach listeners; they have no field on the
        // activity, so reset has nothing to clear for them.
        View view11 = (View) finder.findRequiredView(source, R.id.iv_audio, "method 'audio'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.audio(p0);
            }
        });
        View view12 = (View) finder.findRequiredView(source, R.id.iv_video, "method 'chooseVideo'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseVideo(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mTitleView = null;
        target.habit_title_et = null;
        target.habit_shiguang_title_et = null;
        target.mContentView = null;
        target.habit_selector_iv = null;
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
