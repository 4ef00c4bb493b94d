/*
 * Binds the views of the habit sign-in publish screen to the activity's public fields and attaches
 * click handlers that call the activity's methods. inject looks up each view by id in the source,
 * casts it to the field's declared type and assigns it. reset clears the same fields to null. Each
 * listener is a DebouncingOnClickListener, so a quick burst of taps produces a single call. inject
 * must run after the layout is set and before any bound field is read.
 */
package com.solderio.home.habit;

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
 * Generic over T, so the same injector serves this activity or any subclass of it.
 */
public class HabitSignPubLishActivity$$ViewInjector<T extends HabitSignPubLishActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails, reporting the quoted description, when an id is absent from the
	 * source. Every id used here must therefore exist in the inflated layout.
	 */
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View arg0) {
						// The back view has no field of its own. Its only binding is this handler,
						// which finishes the activity.
						target.back();
					}
	    });

        // castView converts the found view to the type of the target field. A view whose class
        // does not match the field's type makes the cast fail at injection time rather than on
        // first use.
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitle'"), R.id.textView1, "field 'mTitle'");
        target.ll_tag = finder.castView((View) finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
        target.rv_tag = finder.castView((View) finder.findRequiredView(source, R.id.rv_tag, "field 'rv_tag'"), R.id.rv_tag, "field 'rv_tag'");
        target.rv_children_tag = finder.castView((View) finder.findRequiredView(source, R.id.rv_children_tag, "field 'rv_children_tag'"), R.id.rv_children_tag, "field 'rv_children_tag'");
        target.radioGroup_write = finder.castView((View) finder.findRequiredView(source, R.id.radioGroup_write, "field 'radioGroup_write'"), R.id.radioGroup_write, "field 'radioGroup_write'");
        target.radioGroup_weather = finder.castView((View) finder.findRequiredView(source,  R.id.radioGroup_weather, "field 'radioGroup_weather'"),  R.id.radioGroup_weather, "field 'radioGroup_weather'");
        target.mContentView = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mContentView'"), R.id.tv_edit, "field 'mContentView'");
        target.shareForAll = finder.castView((View) finder.findRequiredView(source, R.id.shareForAll, "field 'shareForAll'"), R.id.shareForAll, "field 'shareForAll'");
        target.rv_audio = finder.castView((View) finder.findRequiredView(source, R.id.rv_audio, "field 'rv_audio'"), R.id.rv_audio, "field 'rv_audio'");
        target.gridView_addpic = finder.castView((View) finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
        target.tv_publish = finder.castView((View) finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'"), R.id.tv_publish, "field 'tv_publish'");
        target.rl_title = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.biaoqian_chengzhang_ll = finder.castView((View) finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'"), R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
        // The tag view is both stored in a field and given a click handler. It is looked up once,
        // with a description naming both uses, and that single reference serves both steps.
        View view = (View) finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
        target.biaoqian_type = finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View arg0) {
                        // Opens the tag picker popup. The activity anchors the popup to
                        // biaoqian_chengzhang_ll rather than to the view passed here.
                        target.typeBiaoQianClick(arg0);
                    }
                });
        target.tv_table_tips = finder.castView((View) finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
		((View) finder.findRequiredView(source, R.id.img_takephoto, "method 'takePhoto'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View arg0) {
						// The photo, pictures, video and audio buttons are bound only for their
						// clicks. Each handler forwards the tapped view to the matching activity
						// method, which checks upload limits before doing anything.
						target.takePhoto(arg0);
					}
	    });
		((View) finder.findRequiredView(source, R.id.img_pictures, "method 'choosePictures'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View arg0) {
						target.choosePictures(arg0);
					}
	    });
		((View) finder.findRequiredView(source, R.id.iv_video, "method 'chooseVideo'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View arg0) {
						target.chooseVideo(arg0);
					}
	    });
		((View) finder.findRequiredView(source, R.id.iv_audio, "method 'audio'")).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View arg0) {
						target.audio(arg0);
					}
	    });
	}

	/**
	 * Clears only the field references. Click listeners attached in inject stay on their views.
	 * Views bound only for methods have no field, so there is nothing to clear for them.
	 */
	public void reset(T target) {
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
        target.rl_title = null;
        target.biaoqian_chengzhang_ll = null;
        target.biaoqian_type = null;
        target.tv_table_tips = null;

    }
}
