/*
 * Wires the publish screen's layout to ActivitysPublishActivity. inject looks up each required
 * view by id in source, casts it to its field's type and stores it on the target. For buttons it
 * also attaches debounced click listeners that call the matching activity method. reset only nulls
 * the stored fields; the listeners stay on the views. inject must run after the layout is set,
 * because every lookup is required.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Typed on T so that each anonymous listener can call the activity's methods on the captured final
 * target.
 */
public class ActivitysPublishActivity$$ViewInjector<T extends ActivitysPublishActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView fails with its description string if the id is absent from source, and
     * castView fails the same way if the view is of another type. A layout change that drops or
     * retypes any of these views therefore breaks injection for the whole screen.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleViewT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'"), R.id.title, "field 'mTitleViewT'");
        // The send view is both stored as mSendView and wired to post, so one lookup serves both.
        // The same pattern repeats for the photo, album and tag-type views below.
        View view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'mSendView' and method 'post'");
        target.mSendView = (TextView) finder.castView(view, R.id.tv_complete, "field 'mSendView'");
        // DebouncingOnClickListener drops a repeat click that arrives too soon after the previous
        // one, so a quick double tap on send reaches post once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.post();
            }
        });
        target.mReceiverView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver, "field 'mReceiverView'"), R.id.tv_receiver, "field 'mReceiverView'");
        target.mTitleView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'");
        target.mContentView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_edit, "field 'mContentView'"), R.id.et_edit, "field 'mContentView'");
        View view1 = (View) finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
        target.img_takephoto = (ImageView) finder.castView(view1, R.id.img_takephoto, "field 'img_takephoto'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // takePhoto, choosePictures, typeBiaoQianClick, audio and chooseVideo receive the
                // clicked view; post, selectedCustomTable, back and addReceiver take no argument.
                target.takePhoto(p0);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
        target.img_pictures = (ImageView) finder.castView(view2, R.id.img_pictures, "field 'img_pictures'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePictures(p0);
            }
        });
        // rv_audio and gridView_addpic are only looked up here; their adapters and layout manager
        // are attached in the activity's init.
        target.rv_audio = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_audio, "field 'rv_audio'"), R.id.rv_audio, "field 'rv_audio'");
        target.gridView_addpic = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
        target.rl_useradd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_useradd, "field 'rl_useradd'"), R.id.rl_useradd, "field 'rl_useradd'");
        target.tv_custom_table_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_table_title, "field 'tv_custom_table_title'"), R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.biaoqian_chengzhang_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'"), R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
        View view3 = (View) finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
        target.biaoqian_type = (TextView) finder.castView(view3, R.id.biaoqian_type, "field 'biaoqian_type'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.typeBiaoQianClick(p0);
            }
        });
        target.tv_table_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
        target.tv_custom_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_tips, "field 'tv_custom_tips'"), R.id.tv_custom_tips, "field 'tv_custom_tips'");
        // The last five views are bound for clicks only, with no field, so the local view variable
        // is reused and reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_selected_custom_table, "method 'selectedCustomTable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectedCustomTable();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_contact, "method 'addReceiver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addReceiver();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_audio, "method 'audio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.audio(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_video, "method 'chooseVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseVideo(p0);
            }
        });
    }

    /**
     * Nulls the sixteen fields that inject sets, dropping the activity's references to those
     * views; click listeners stay attached and the click-only views are not touched.
     */
    @Override
    public void reset(T target) {
        target.mTitleViewT = null;
        target.mSendView = null;
        target.mReceiverView = null;
        target.mTitleView = null;
        target.mContentView = null;
        target.img_takephoto = null;
        target.img_pictures = null;
        target.rv_audio = null;
        target.gridView_addpic = null;
        target.rl_useradd = null;
        target.tv_custom_table_title = null;
        target.rl_title = null;
        target.biaoqian_chengzhang_ll = null;
        target.biaoqian_type = null;
        target.tv_table_tips = null;
        target.tv_custom_tips = null;
    }
}
