/*
 * Binds the news detail screen's views. inject finds each required view by id, casts it into the
 * matching field of NewsOfActivitys, and gives the back view a debounced click that calls mClick.
 * reset nulls each of the six fields set in inject.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class NewsOfActivitys$$ViewInjector<T extends com.solderio.home.activity.NewsOfActivitys>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// One lookup serves both the tv_back field and the mClick binding. The listener is
		// attached before view is reused for the next id.
		view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'mClick'");
		target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.mClick(v);
			}
		});
		// Each id is required. ButterKnife's findRequiredView fails with the quoted field
		// description when the id is absent from the layout.
		view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
		target.title_tv = (TextView) finder.castView(view, R.id.title_tv, "field 'title_tv'");
		view = finder.findRequiredView(source, R.id.title_hd_tv, "field 'title_hd_tv'");
		target.title_hd_tv = (TextView) finder.castView(view, R.id.title_hd_tv, "field 'title_hd_tv'");
		view = finder.findRequiredView(source, R.id.tv_item_status, "field 'tv_item_status'");
		target.tv_item_status = (TextView) finder.castView(view, R.id.tv_item_status, "field 'tv_item_status'");
		view = finder.findRequiredView(source, R.id.time_hd_tv, "field 'time_hd_tv'");
		target.time_hd_tv = (TextView) finder.castView(view, R.id.time_hd_tv, "field 'time_hd_tv'");
		// castView rejects the view if the layout holds something other than a WebView under this
		// id, naming the field in its message.
		view = finder.findRequiredView(source, R.id.content_detail_wb, "field 'content_detail_wb'");
		target.content_detail_wb = (WebView) finder.castView(view, R.id.content_detail_wb, "field 'content_detail_wb'");
	}

	@Override
	public void reset(T target) {
		target.tv_back = null;
		target.title_tv = null;
		target.title_hd_tv = null;
		target.tv_item_status = null;
		target.time_hd_tv = null;
		target.content_detail_wb = null;
	}
}
