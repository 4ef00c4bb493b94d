/*
 * Binds the views of BabyTreasureActivityDetailActivity for ButterKnife. inject looks up each
 * required view by id, casts it to its field's type and stores it in the activity. tv_back also
 * gets a debounced listener that calls back(). reset nulls the same eight fields, so the activity
 * stops holding its views.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyTreasureActivityDetailActivity$$ViewInjector<T extends com.solderio.home.activity.BabyTreasureActivityDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {


    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every id here must exist in the activity's layout.
    target.mPullToRefreshListView = finder.castView(finder.<View>findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'"), R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mInputLayout = finder.castView(finder.<View>findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'"), R.id.rl_reply, "field 'mInputLayout'");
    target.mTitleViewT = finder.castView(finder.<View>findRequiredView(source, R.id.textView1, "field 'mTitleViewT'"), R.id.textView1, "field 'mTitleViewT'");
    target.tv_change = finder.castView(finder.<View>findRequiredView(source, R.id.tv_change, "field 'tv_change'"), R.id.tv_change, "field 'tv_change'");
    View view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    // The debounced listener ignores repeated taps that come in quick succession, so back() runs
    // once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });

    target.mListView = finder.castView(finder.<View>findRequiredView(source, R.id.lv_replay, "field 'mListView'"), R.id.lv_replay, "field 'mListView'");
    target.lv_refuse = finder.castView(finder.<View>findRequiredView(source, R.id.lv_refuse, "field 'lv_refuse'"), R.id.lv_refuse, "field 'lv_refuse'");
    target.questionnaire_pull = finder.castView(finder.<View>findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'"), R.id.questionnaire_pull, "field 'questionnaire_pull'");
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mInputLayout = null;
    target.mTitleViewT = null;
    target.tv_change = null;
    target.tv_back = null;
    target.mListView = null;
    target.lv_refuse = null;
    target.questionnaire_pull = null;
  }
}
