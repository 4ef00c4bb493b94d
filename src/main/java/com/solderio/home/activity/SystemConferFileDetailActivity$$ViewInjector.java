/*
 * Binds the views of SystemConferFileDetailActivity for ButterKnife. inject looks up the reply
 * list, the reply layout and the to-top button in source and stores them in the target's public
 * fields. It then wires debounced clicks on the to-top button and the back view to target.toTop()
 * and target.back(), and reset clears the stored fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SystemConferFileDetailActivity$$ViewInjector<T extends SystemConferFileDetailActivity> implements
		butterknife.ButterKnife.Injector<T> {

	@Override
	public void inject(final butterknife.ButterKnife.Finder finder,
			final T target, Object source) {
		// findRequiredView fails when the id is not in source, and the quoted description names
		// the field that needed it; castView then checks the view against the field's type.
		target.mPullToRefreshListView = (PullToRefreshListView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.listView_replay, "field 'mPullToRefreshListView'"),
				R.id.listView_replay, "field 'mPullToRefreshListView'");
		target.mReplyLayout = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.rl_reply, "field 'mReplyLayout'"),
                R.id.rl_reply, "field 'mReplyLayout'");
        // A single lookup serves both the toTopBtn field and its click binding.
        View view_to_top = (View) finder.findRequiredView(source,
                R.id.to_top_btn,"field 'toTopBtn' and method 'toTop'");
        target.toTopBtn = (Button) finder.castView(view_to_top,
                R.id.to_top_btn, "field 'toTopBtn'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls toTop once.
        view_to_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                    target.toTop();
            }
        });
		
		
		View view_back = (View) finder.findRequiredView(source,
				R.id.tv_back,"method 'back'");
		
		
		view_back.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
					target.back();
			}
		} );
	}

	@Override
	public void reset(T target) {
		// The back view gets a listener but no field, so these three fields are all that reset has
		// to clear.
		target.mPullToRefreshListView = null;
        target.mReplyLayout = null;
        target.toTopBtn = null;

	}

}
