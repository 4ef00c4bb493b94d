/*
 * Binds BabyAtNurseryShareDetailActivity's view fields to its layout and wires its click handlers.
 * inject finds each view by id, fails with the quoted description when it is missing, casts it and
 * attaches debounced listeners. reset nulls the six stored fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryShareDetailActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryShareDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two list fields come from different ids: listView_replay fills mPullToRefreshListView
    // and lv_replay fills mListView.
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
    // tv_change is both stored and wired to toChange through one lookup.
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
    // The back view is only wired, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mInputLayout = null;
    target.mTitleViewT = null;
    target.mListView = null;
    target.questionnaire_pull = null;
    target.tv_change = null;
  }
}
