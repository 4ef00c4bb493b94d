/*
 * Binds this activity's layout views to its public fields and routes their clicks to its handler
 * methods, using ButterKnife's finder against the given source. inject looks up each id as a
 * required view, casts it to the field's type, and for clickable views attaches a debouncing
 * listener that calls the matching method on the target. reset nulls the same twelve fields but
 * leaves the listeners on the views. inject has to run after the layout has been set on the
 * source, or the lookups cannot find the ids.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

public class ShareToNaughtyCircleActivity$$ViewInjector<T extends com.solderio.home.activity.ShareToNaughtyCircleActivity> implements ButterKnife.Injector<T>
{

	/**
	 * The description string passed with each id is what the finder reports if the view is absent
	 * or has the wrong type, so every binding here fails loudly instead of leaving a null field.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.radioGroup_write = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.radioGroup_write, "field 'radioGroup_write'"), R.id.radioGroup_write, "field 'radioGroup_write'");
		target.radioGroup_weather = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.radioGroup_weather, "field 'radioGroup_weather'"), R.id.radioGroup_weather, "field 'radioGroup_weather'");
		target.mContentView = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.tv_edit, "field 'mContentView'"), R.id.tv_edit, "field 'mContentView'");
		target.shareForAll = (CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.shareForAll, "field 'shareForAll'"), R.id.shareForAll, "field 'shareForAll'");
		target.gridView_addpic = (GridViewForScrollView)finder.castView((View)finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
		target.rl_bottom = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
		target.tv_toptitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_toptitle, "field 'tv_toptitle'"), R.id.tv_toptitle, "field 'tv_toptitle'");
		// One lookup is reused both for the spinner_type field and its click listener, so the
		// field and the click source are the same view.
		View view;
		view = (View)finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type' and method 'typeClick'");
		target.spinner_type = (TextView)finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
		// ButterKnife's debouncing listener drops a second tap that arrives before the first has
		// been dispatched, so a double tap does not open the category popup twice.
		view.setOnClickListener(
			new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.typeClick(v);
				}
			});
		target.ll_from = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_from, "field 'll_from'"), R.id.ll_from, "field 'll_from'");
		target.iv_from_img = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_from_img, "field 'iv_from_img'"), R.id.iv_from_img, "field 'iv_from_img'");
		target.tv_from_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_from_title, "field 'tv_from_title'"), R.id.tv_from_title, "field 'tv_from_title'");
		target.tv_from_content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_from_content, "field 'tv_from_content'"), R.id.tv_from_content, "field 'tv_from_content'");
		// tv_back has no field; it is looked up only to route its clicks to back().
		view = (View)finder.findRequiredView(source, R.id.tv_back, "method 'back'");
		view.setOnClickListener(
			new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.back();
				}
			});
		view = (View)finder.findRequiredView(source, R.id.img_takephoto, "method 'takePhoto'");
		view.setOnClickListener(
			new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.takePhoto(v);
				}
			});
		view = (View)finder.findRequiredView(source, R.id.img_pictures, "method 'choosePictures'");
		view.setOnClickListener(
			new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.choosePictures(v);
				}
			});
		// Debouncing here keeps a fast double tap from starting two publish requests before
		// publish() disables the button.
		view = (View)finder.findRequiredView(source, R.id.tv_publish, "method 'publish'");
		view.setOnClickListener(
			new DebouncingOnClickListener()
			{
				@Override
				public void doClick(View v)
				{
					target.publish(v);
				}
			});
	}

	/**
	 * Only the field references are cleared; the listeners set in inject still hold the target
	 * through the views.
	 */
	@Override
	public void reset(T target)
	{
		target.radioGroup_write = null;
		target.radioGroup_weather = null;
		target.mContentView = null;
		target.shareForAll = null;
		target.gridView_addpic = null;
		target.rl_bottom = null;
		target.tv_toptitle = null;
		target.spinner_type = null;
		target.ll_from = null;
		target.iv_from_img = null;
		target.tv_from_title = null;
		target.tv_from_content = null;
	}
}
