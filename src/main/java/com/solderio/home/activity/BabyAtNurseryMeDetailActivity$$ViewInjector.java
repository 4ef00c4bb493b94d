/*
 * Binds the post detail screen's views to its fields by resource id, wires two click handlers, and
 * nulls those fields again in reset. inject looks up each required view in source through the
 * finder, casts it to the field's type and assigns it on target. The text passed with each lookup
 * names the field or method, so a missing or mistyped view can be reported by that name.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class BabyAtNurseryMeDetailActivity$$ViewInjector<T extends BabyAtNurseryMeDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPullToRefreshListView = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'"), R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mInputLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'"), R.id.rl_reply, "field 'mInputLayout'");
    target.mTitleViewT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'"), R.id.textView1, "field 'mTitleViewT'");
    target.mListView = (ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lv_replay, "field 'mListView'"), R.id.lv_replay, "field 'mListView'");
    target.questionnaire_pull = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'"), R.id.questionnaire_pull, "field 'questionnaire_pull'");
    // tv_change is looked up once and used twice: it is stored in postView and also gets a click
    // handler that calls toChange.
    View view = (View) finder.findRequiredView(source, R.id.tv_change, "field 'postView' and method 'toChange'");
    target.postView = (TextView) finder.castView(view, R.id.tv_change, "field 'postView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toChange();
        }
      });
    // tv_back has no field; only its click is bound, and the debouncing listener forwards it to
    // back().
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mInputLayout = null;
    target.mTitleViewT = null;
    target.mListView = null;
    target.questionnaire_pull = null;
    target.postView = null;
  }
}
