/*
 * Binds CookBookPublishActivity's view fields and click handlers with ButterKnife. inject looks up
 * each required view by id in the source through the Finder, casts it to the field's type and
 * stores it on the target. Four of the views also get debounced click listeners that call back
 * into the target, and reset later nulls the fields again. inject needs the layout already set,
 * which the activity ensures by calling setContentView before ButterKnife.inject.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

public class CookBookPublishActivity$$ViewInjector<T extends CookBookPublishActivity> implements ButterKnife.Injector<T> {
		
		@Override
		public void inject(final ButterKnife.Finder finder, final T target, Object source) {
			// findRequiredView fails with the quoted description when the id is absent from the
			// layout, so every field below is non-null once inject returns; castView checks the
			// view against the field's declared type.
			target.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(
							source, R.id.textView1, "field 'mTitleView'"),
					R.id.textView1, "field 'mTitleView'");
			target.tv_cookbook_title = (TextView) finder.castView(
					(View) finder.findRequiredView(source,
							R.id.tv_cookbook_title, "field 'tv_cookbook_title'"),
					R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
			target.TvBreakFast = (EditText) finder.castView((View) finder.findRequiredView(
							source, R.id.tv_breakfast, "field 'TvBreakFast'"),
					R.id.tv_breakfast, "field 'TvBreakFast'");
			target.TvExtraMeal = (EditText) finder.castView((View) finder.findRequiredView(
							source, R.id.tv_extraMeal, "field 'TvExtraMeal'"),
					R.id.tv_extraMeal, "field 'TvExtraMeal'");
			target.TvLunch = (EditText) finder.castView((View) finder.findRequiredView(
							source, R.id.tv_lunch, "field 'TvLunch'"),
					R.id.tv_lunch, "field 'TvLunch'");
			target.TvSnack = (EditText) finder.castView((View) finder.findRequiredView(
							source, R.id.tv_Snack, "field 'TvSnack'"),
					R.id.tv_Snack, "field 'TvSnack'");
			target.TvDinner = (EditText) finder.castView((View) finder.findRequiredView(
					source, R.id.tv_dinner, "field 'TvDinner'"),
					R.id.tv_dinner, "field 'TvDinner'");
			target.gridView_cookbook = (GridViewForScrollView) finder.castView(
					(View) finder.findRequiredView(source,
							R.id.gridView_cookbook, "field 'gridView_cookbook'"),
					R.id.gridView_cookbook, "field 'gridView_cookbook'");
			// For views that carry both a field and a handler, one lookup is kept in view and
			// reused for the cast and for setOnClickListener.
			View view;
			view = (View) finder.findRequiredView(source, R.id.img_takephoto,
					"field 'img_takephoto' and method 'takePhoto'");
			target.img_takephoto = (ImageView) finder.castView(view, R.id.img_takephoto,
					"field 'img_takephoto'");
			// The debouncing listener swallows further clicks fired in quick succession, so a
			// double tap does not start two picture requests.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.takePhoto(p0);
				}
			});
			view = (View) finder.findRequiredView(source, R.id.img_pictures,
					"field 'img_pictures' and method 'choosePictures'");
			target.img_pictures = (ImageView) finder.castView(view, R.id.img_pictures,
					"field 'img_pictures'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.choosePictures(p0);
				}
			});
			target.rl_bottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(
					source, R.id.rl_bottom, "field 'rl_bottom'"),
					R.id.rl_bottom, "field 'rl_bottom'");
			// The publish and back views are looked up only to attach listeners, and no field
			// holds them; post and back take no argument, so the clicked view is dropped.
			view = (View) finder.findRequiredView(source, R.id.tv_publish,
					"method 'post'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.post();
				}
			});
			view = (View) finder.findRequiredView(source, R.id.tv_back,
					"method 'back'");
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.back();
				}
			});
		}

		/**
		 * Only the fields are cleared; the listeners set in inject stay on the views.
		 */
		@Override
		public void reset(T target) {
			target.mTitleView = null;
			target.tv_cookbook_title = null;
			target.TvBreakFast = null;
			target.TvExtraMeal = null;
			target.TvLunch = null;
			target.TvSnack = null;
			target.TvDinner = null;
			target.gridView_cookbook = null;
			target.img_takephoto = null;
			target.img_pictures = null;
			target.rl_bottom = null;
		}
	}
