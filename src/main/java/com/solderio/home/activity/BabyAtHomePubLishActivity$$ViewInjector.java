/*
 * Binds the publish screen's views and click handlers to BabyAtHomePubLishActivity. inject looks
 * up each required view by resource id in the source, casts it into the matching public field of
 * the target, and attaches debounced click listeners that forward to the activity's public
 * methods. reset nulls the same fields afterwards. The activity calls ButterKnife.inject right
 * after setContentView in onCreate, so every lookup runs against the inflated layout. Renaming a
 * field, id or handler method here or in the activity has to be done on both sides.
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
 * Typed on T extending the activity so the same binding also serves any subclass; inject and reset
 * are the two calls ButterKnife.Injector requires.
 */
public class BabyAtHomePubLishActivity$$ViewInjector<T extends BabyAtHomePubLishActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A single view variable is reused for every lookup. The quoted string passed with each id
        // only names the field or method, for the message used when a required view is missing or
        // has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.textView1, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.textView1, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
        target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
        view = finder.findRequiredView(source, R.id.rv_tag, "field 'rv_tag'");
        target.rv_tag = finder.castView(view, R.id.rv_tag, "field 'rv_tag'");
        view = finder.findRequiredView(source, R.id.rv_children_tag, "field 'rv_children_tag'");
        target.rv_children_tag = finder.castView(view, R.id.rv_children_tag, "field 'rv_children_tag'");
        view = finder.findRequiredView(source, R.id.radioGroup_write, "field 'radioGroup_write'");
        target.radioGroup_write = finder.castView(view, R.id.radioGroup_write, "field 'radioGroup_write'");
        view = finder.findRequiredView(source, R.id.radioGroup_weather, "field 'radioGroup_weather'");
        target.radioGroup_weather = finder.castView(view, R.id.radioGroup_weather, "field 'radioGroup_weather'");
        // The tv_edit id is bound to mContentView, the EditText holding the entry text, so here
        // the field name does not follow the id.
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mContentView'");
        target.mContentView = finder.castView(view, R.id.tv_edit, "field 'mContentView'");
        view = finder.findRequiredView(source, R.id.shareForAll, "field 'shareForAll'");
        target.shareForAll = finder.castView(view, R.id.shareForAll, "field 'shareForAll'");
        view = finder.findRequiredView(source, R.id.rv_audio, "field 'rv_audio'");
        target.rv_audio = finder.castView(view, R.id.rv_audio, "field 'rv_audio'");
        view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
        target.gridView_addpic = finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
        target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
        view = finder.findRequiredView(source, R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        target.tv_custom_table_title= finder.castView(view, R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title= finder.castView(view, R.id.rl_title, "field 'rl_title'");
 view = finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
        target.biaoqian_chengzhang_ll= finder.castView(view, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
        // biaoqian_type is both a field and a click target. The view is cast into the field first,
        // and then the same view receives the listener that calls typeBiaoQianClick.
        view = finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
        target.biaoqian_type=finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
        // DebouncingOnClickListener drops further taps until the current one has been handled, so
        // a quick double tap does not open the tag popup twice.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.typeBiaoQianClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'");
       target.tv_table_tips= finder.castView(view, R.id.tv_table_tips, "field 'tv_table_tips'");
        view = finder.findRequiredView(source, R.id.tv_custom_tips, "field 'tv_custom_tips'");
        target.tv_custom_tips= finder.castView(view, R.id.tv_custom_tips, "field 'tv_custom_tips'");
 // From here on, the views are only click targets and no field keeps them, which is why reset does
 // not mention them.
 view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
 view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_custom_table, "method 'selectedCustomTable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.selectedCustomTable();
            }
        });

        // The four media buttons pass the clicked view on to their handlers; back and
        // selectedCustomTable take no arguments.
        view = finder.findRequiredView(source, R.id.img_takephoto, "method 'takePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.takePhoto(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_pictures, "method 'choosePictures'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.choosePictures(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_video, "method 'chooseVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseVideo(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_audio, "method 'audio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.audio(p0);
            }
        });

    }

    /**
     * Clears the same 17 fields that inject assigned so the activity no longer points at the
     * views; the listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.mTitle = null;
        target.ll_tag = null;
        target.rv_tag = null;
        target.rv_children_tag = null;
        target.radioGroup_write = null;
        target.radioGroup_weather = null;
        target.mContentView = null;
        target.shareForAll = null;
        target.rv_audio = null;
        target.gridView_addpic = null;
        target.tv_publish = null;
        target.tv_custom_table_title = null;
        target.rl_title = null;
        target.biaoqian_chengzhang_ll = null;
        target.biaoqian_type = null;
        target.tv_table_tips = null;
        target.tv_custom_tips = null;
    }
}
