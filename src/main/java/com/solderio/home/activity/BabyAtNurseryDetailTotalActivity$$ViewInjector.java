/*
 * Binds the detail screen's pull-to-refresh list, reply input layout, title, inner list, pull
 * view, share view and change view to the activity's fields by resource id. It also sets
 * debouncing click listeners: the share view and the back view both call the activity's onclick
 * with the clicked view, and the change view calls toChange. reset nulls every field that inject
 * set.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryDetailTotalActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryDetailTotalActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.listView_replay, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.rl_reply, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.lv_replay, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_replay, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    target.questionnaire_pull = finder.castView(view, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    // add_share is both stored in a field and given a listener. onclick receives the clicked view
    // p0, which lets it tell this view apart from tv_back, since both call the same method.
    view = finder.findRequiredView(source, R.id.add_share, "field 'add_share' and method 'onclick'");
    target.add_share = finder.castView(view, R.id.add_share, "field 'add_share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'toChange'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toChange();
        }
      });
    // tv_back is not stored in any field, so reset has nothing to clear for it; only its listener
    // is set.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The listeners on add_share, tv_change and tv_back stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mInputLayout = null;
    target.mTitleViewT = null;
    target.mListView = null;
    target.questionnaire_pull = null;
    target.add_share = null;
    target.tv_change = null;
  }
}
