/*
 * Binds the activity's list view and count text from the layout by id, and routes clicks on the
 * back control to the activity's back method. reset clears the two bound view fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PraiseDetailActivity$$ViewInjector<T extends com.solderio.home.activity.PraiseDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that failure message.
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView_zan, "field 'mPullRefreshListView'"), R.id.listView_zan, "field 'mPullRefreshListView'");
    target.mNumView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumView'"), R.id.tv_num, "field 'mNumView'");
    View view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }


  @Override
  public void reset(T target) {
    // Only the fields are cleared; the click listener stays on the back view.
    target.mPullRefreshListView = null;
    target.mNumView = null;
  }
}
