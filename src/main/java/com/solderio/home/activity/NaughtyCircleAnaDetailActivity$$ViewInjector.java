/*
 * Connects the detail screen's views and click handlers to their fields and methods. inject looks
 * up each required view in the source by id, casts it to the field's type and stores it on the
 * target. It attaches debounced click listeners that call the target's publish and back methods.
 * reset nulls the four stored view fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NaughtyCircleAnaDetailActivity$$ViewInjector<T extends com.solderio.home.activity.NaughtyCircleAnaDetailActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description names both the field and the method, so a failed lookup reports both
		// uses of this one view.
		view = (View) finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'publish'");
		target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
		// DebouncingOnClickListener ignores repeat taps until the previous click has been handled,
		// so a burst of taps calls publish once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clickedView) {
				target.publish(clickedView);
			}
		});
		target.tv_topTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topTitle, "field 'tv_topTitle'"), R.id.tv_topTitle, "field 'tv_topTitle'");
		target.listView_replay = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'"), R.id.listView_replay, "field 'listView_replay'");
		target.mInputLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'"), R.id.rl_reply, "field 'mInputLayout'");
		// tv_back has no field on the target; only its click is bound, so reset has nothing to
		// clear for it.
		view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clickedView) {
				target.back(clickedView);
			}
		});
	}

	@Override public void reset(T target) {
		target.iv_pen = null;
		target.tv_topTitle = null;
		target.listView_replay = null;
		target.mInputLayout = null;
	}
}
