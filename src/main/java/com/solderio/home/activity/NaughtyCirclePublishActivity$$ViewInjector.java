/*
 * Binds the publish screen's views to the activity's fields and routes their clicks to its handler
 * methods, in the form ButterKnife's injector contract expects. inject looks up each id through
 * the Finder, casts the view to the field's declared type and stores it on the target. Views that
 * also carry a handler get a DebouncingOnClickListener on that same found view, which forwards the
 * click to the target. reset clears only the field bindings. The activity calls ButterKnife.inject
 * before any of its code reads these fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Generic over the activity type, so the same injector also serves subclasses of the publish
 * activity.
 */
public class NaughtyCirclePublishActivity$$ViewInjector<T extends com.solderio.home.activity.NaughtyCirclePublishActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // This local is reused for ids that need both a field and a click handler. The view is
        // looked up once, then cast for the field and given its listener.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every binding here is mandatory. The text names both the field and the method
        // so such a failure can be traced.
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'publish'");
        target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not run publish twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.publish(p0);
              }
            });
        // Plain field bindings: the lookup and the cast happen in one expression, and no listener
        // is attached.
        target.radioGroup_write = finder.castView(finder.findRequiredView(source, R.id.radioGroup_write, "field 'radioGroup_write'"), R.id.radioGroup_write, "field 'radioGroup_write'");
        target.radioGroup_weather = finder.castView(finder.findRequiredView(source, R.id.radioGroup_weather, "field 'radioGroup_weather'"), R.id.radioGroup_weather, "field 'radioGroup_weather'");
        target.mContentView = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'mContentView'"), R.id.tv_edit, "field 'mContentView'");
        target.shareForAll = finder.castView(finder.findRequiredView(source, R.id.shareForAll, "field 'shareForAll'"), R.id.shareForAll, "field 'shareForAll'");
        target.gridView_addpic = finder.castView(finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
        target.tv_toptitle = finder.castView(finder.findRequiredView(source, R.id.tv_toptitle, "field 'tv_toptitle'"), R.id.tv_toptitle, "field 'tv_toptitle'");
        // spinner_type gets its field and a click listener here, which makes it clickable. The
        // activity can still switch that off afterwards in initUI.
        view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type' and method 'typeClick'");
        target.spinner_type = finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.typeClick(p0);
              }
            });
        target.ll_tag = finder.castView(finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
        target.rv_tag = finder.castView(finder.findRequiredView(source, R.id.rv_tag, "field 'rv_tag'"), R.id.rv_tag, "field 'rv_tag'");
        target.rv_children_tag = finder.castView(finder.findRequiredView(source, R.id.rv_children_tag, "field 'rv_children_tag'"), R.id.rv_children_tag, "field 'rv_children_tag'");
        target.rv_audio = finder.castView(finder.findRequiredView(source, R.id.rv_audio, "field 'rv_audio'"), R.id.rv_audio, "field 'rv_audio'");
        target.tv_custom_table_title = finder.castView(finder.findRequiredView(source, R.id.tv_custom_table_title, "field 'tv_custom_table_title'"), R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        target.rl_title = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.biaoqian_chengzhang_ll = finder.castView(finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'"), R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
        view = finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
        target.biaoqian_type = finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.typeBiaoQianClick(p0);
              }
            });
        target.tv_table_tips = finder.castView(finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
        target.tv_custom_tips = finder.castView(finder.findRequiredView(source, R.id.tv_custom_tips, "field 'tv_custom_tips'"), R.id.tv_custom_tips, "field 'tv_custom_tips'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(
            new DebouncingOnClickListener() {
              // The back, photo, picture, audio, video and custom-table ids are bound only to
              // handlers. No field is written for them, so reset has nothing to clear for these
              // ids.
              @Override public void doClick(
                android.view.View p0
              ) {
                // back() and selectedCustomTable() take no parameter, so the clicked view is
                // dropped. Every other handler receives it.
                target.back();
              }
            });
        ((View) finder.findRequiredView(source, R.id.img_takephoto, "method 'takePhoto'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.takePhoto(p0);
              }
            });
        ((View) finder.findRequiredView(source, R.id.img_pictures, "method 'choosePictures'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.choosePictures(p0);
              }
            });
        ((View) finder.findRequiredView(source, R.id.iv_audio, "method 'audio'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.audio(p0);
              }
            });
        ((View) finder.findRequiredView(source, R.id.iv_video, "method 'chooseVideo'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.chooseVideo(p0);
              }
            });
        ((View) finder.findRequiredView(source, R.id.rl_custom_table, "method 'selectedCustomTable'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.selectedCustomTable();
              }
            });
    }

    /**
     * Nulls the eighteen fields that inject assigned, so the activity stops holding view
     * references. The click listeners remain set on the views themselves.
     */
    @Override public void reset(T target) {
      target.tvPublish = null;
      target.radioGroup_write = null;
      target.radioGroup_weather = null;
      target.mContentView = null;
      target.shareForAll = null;
      target.gridView_addpic = null;
      target.tv_toptitle = null;
      target.spinner_type = null;
      target.ll_tag = null;
      target.rv_tag = null;
      target.rv_children_tag = null;
      target.rv_audio = null;
      target.tv_custom_table_title = null;
      target.rl_title = null;
      target.biaoqian_chengzhang_ll = null;
      target.biaoqian_type = null;
      target.tv_table_tips = null;
      target.tv_custom_tips = null;
    }
}
