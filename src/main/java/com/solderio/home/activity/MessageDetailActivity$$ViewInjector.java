/*
 * Binds MessageDetailActivity's injected fields to views found by resource id, and wires three of
 * those views' clicks to activity methods; reset clears the same five fields. Views are looked up
 * in the given source through the Finder, so inject must run after the layout that holds these ids
 * is set.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class MessageDetailActivity$$ViewInjector<T extends MessageDetailActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the description string in its message when the id is absent,
		// so each id used here must exist in the layout.
		target.mTypeView = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_type, "field 'mTypeView'"), R.id.tv_type, "field 'mTypeView'");
		View view1 = (View) finder.findRequiredView(source, R.id.tv_show_up, "field 'mPreMessage' and method 'nextMessage'");
		target.mPreMessage = (ImageView) finder.castView(view1, R.id.tv_show_up, "field 'mPreMessage'");
		// The view stored in mPreMessage triggers nextMessage, and the one stored in mNextMessage
		// below triggers preMessage. DebouncingOnClickListener drops repeated taps that arrive in
		// quick succession.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.nextMessage();
			}
		});
		View view2 = (View) finder.findRequiredView(source, R.id.tv_show_down, "field 'mNextMessage' and method 'preMessage'");
		target.mNextMessage = (ImageView) finder.castView(view2, R.id.tv_show_down, "field 'mNextMessage'");
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.preMessage();
			}
		});
		target.mReplyLayout = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
		target.listViewHistory = (ListView) finder.castView(
				(View) finder.findRequiredView(source, R.id.listView_replay, "field 'listViewHistory'"), R.id.listView_replay,
				"field 'listViewHistory'");
		((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'"))
				.setOnClickListener(new DebouncingOnClickListener() {
					// The back view is only wired, not kept in a field, so reset has nothing to
					// clear for it.
					@Override
					public void doClick(View p0) {
						target.back(p0);
					}
				});
	}

	@Override
	public void reset(T target) {
		target.mTypeView = null;
		target.mPreMessage = null;
		target.mNextMessage = null;
		target.mReplyLayout = null;
		target.listViewHistory = null;

	}
}
