/*
 * Connects PhotoCollectionDetail to its layout. inject looks up each view by id, which
 * ButterKnife's findRequiredView treats as mandatory, and casts it into the target's field. It
 * also wires the pen and back views to postAlbums and back through debouncing click listeners.
 * reset clears only the four fields; the click listeners stay on their views.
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

public class PhotoCollectionDetail$$ViewInjector<T extends PhotoCollectionDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.listView_replay, "field 'mPullToRefreshListView'");
    // The pen view is both stored in a field and given a click handler, so one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_pen, "field 'mPostView_detail' and method 'postAlbums'");
    target.mPostView_detail = finder.castView(view, R.id.iv_pen, "field 'mPostView_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postAlbums();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.rl_reply, "field 'mInputLayout'");
    // The back view is never stored in a field; only its click handler is set, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitleViewT = null;
    target.mPullToRefreshListView = null;
    target.mPostView_detail = null;
    target.mInputLayout = null;
  }
}
