/*
 * Binds the album list, the reply container, the title and the post button of the photo screen by
 * id. It also wires the post and back buttons to the activity's pubLish and back methods. reset
 * clears the four stored fields afterwards.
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

public class PhotoCollection$$ViewInjector<T extends com.solderio.home.activity.PhotoCollection> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_photo, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.listView_photo, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
    // iv_pen is stored as mPostView and also gets the listener, which passes the tapped view on to
    // pubLish.
    view = finder.findRequiredView(source, R.id.iv_pen, "field 'mPostView' and method 'pubLish'");
    target.mPostView = finder.castView(view, R.id.iv_pen, "field 'mPostView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.pubLish(p0);
      }
    });
    // tv_back is found only to attach its handler and is not kept in a field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the stored fields are nulled; the listeners remain on the views.
   */
  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.mReplyLayout = null;
    target.mTitleView = null;
    target.mPostView = null;
  }
}
