/*
 * Binds the edit-post screen's layout views to fields of a NaughtyCircleChangeActivity and
 * connects its clickable views to the activity's handler methods. inject looks up each view by id,
 * casts it to the field's type and assigns it. Where a view also has a handler, the same looked-up
 * view gets a debouncing click listener that forwards to that method. reset clears exactly the
 * view fields that inject assigns, so the activity holds no references to them after unbinding.
 * Listeners stay on the views themselves.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

/**
 * Typed on the activity subclass so each field and handler method of the target can be reached
 * directly without reflection.
 */
public class NaughtyCircleChangeActivity$$ViewInjector<T extends NaughtyCircleChangeActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView call carries a description naming the field and/or method. ButterKnife
     * uses that text in the error it raises when the id is absent from the source, so a missing
     * view fails here at bind time rather than later in the activity.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every view that needs both a field assignment and a listener, so
        // the lookup is done once per view.
        View view;
        // The description names both the field and the handler method, so an error for this id
        // reports both bindings that depend on it.
        view = (View) finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'publish'");
        target.tvPublish = (TextView) finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
        // The listener is debounced so a quick burst of taps on publish runs the handler once
        // rather than submitting repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish(p0);
            }
        });
        // Views with no handler are looked up and cast in one expression. Only the field needs
        // them, so no local is kept.
        target.radioGroup_write = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup_write, "field 'radioGroup_write'"), R.id.radioGroup_write, "field 'radioGroup_write'");
        target.radioGroup_weather = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup_weather, "field 'radioGroup_weather'"), R.id.radioGroup_weather, "field 'radioGroup_weather'");
        target.mContentView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mContentView'"), R.id.tv_edit, "field 'mContentView'");
        target.shareForAll = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.shareForAll, "field 'shareForAll'"), R.id.shareForAll, "field 'shareForAll'");
        target.gridView_addpic = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
        target.tv_toptitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toptitle, "field 'tv_toptitle'"), R.id.tv_toptitle, "field 'tv_toptitle'");
        view = (View) finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type' and method 'typeClick'");
        target.spinner_type = (TextView) finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.typeClick(p0);
            }
        });
        target.tv_custom_table_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_table_title, "field 'tv_custom_table_title'"), R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        // The rows for this id, spinner_type and biaoqian_type follow the same pattern as
        // tvPublish: look up once, store the field, then attach the forwarding listener.
        view = (View) finder.findRequiredView(source, R.id.rl_custom_table, "field 'rl_custom_table' and method 'selectedCustomTable'");
        target.rl_custom_table = (RelativeLayout) finder.castView(view, R.id.rl_custom_table, "field 'rl_custom_table'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // selectedCustomTable takes no argument, so the clicked view passed to doClick is
                // dropped here.
                target.selectedCustomTable();
            }
        });
        target.ll_tag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
        target.rv_tag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tag, "field 'rv_tag'"), R.id.rv_tag, "field 'rv_tag'");
        target.rv_children_tag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_children_tag, "field 'rv_children_tag'"), R.id.rv_children_tag, "field 'rv_children_tag'");
        target.rv_audio = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_audio, "field 'rv_audio'"), R.id.rv_audio, "field 'rv_audio'");
        target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.biaoqian_chengzhang_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'"), R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
        view = (View) finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
        target.biaoqian_type = (TextView) finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.typeBiaoQianClick(p0);
            }
        });
        target.tv_table_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
        target.tv_custom_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_tips, "field 'tv_custom_tips'"), R.id.tv_custom_tips, "field 'tv_custom_tips'");
        // The back, camera, album, audio and video controls have only a handler binding. No field
        // is set for them, which is why reset has nothing to clear for these ids.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_takephoto, "method 'takePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePhoto(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_pictures, "method 'choosePictures'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePictures(p0);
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
     * Clears the same 19 fields that inject assigns, in the same order. The click listeners are
     * not removed, because they live on the views rather than on the target.
     */
    @Override
    public void reset(T target) {
        target.tvPublish = null;
        target.radioGroup_write = null;
        target.radioGroup_weather = null;
        target.mContentView = null;
        target.shareForAll = null;
        target.gridView_addpic = null;
        target.tv_toptitle = null;
        target.spinner_type = null;
        target.tv_custom_table_title = null;
        target.rl_custom_table = null;
        target.ll_tag = null;
        target.rv_tag = null;
        target.rv_children_tag = null;
        target.rv_audio = null;
        target.rl_title = null;
        target.biaoqian_chengzhang_ll = null;
        target.biaoqian_type = null;
        target.tv_table_tips = null;
        target.tv_custom_tips = null;
    }
}
