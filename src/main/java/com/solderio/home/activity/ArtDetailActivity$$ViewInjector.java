/*
 * Binds ArtDetailActivity's ten view fields from source by id. It also wires tv_back, which is
 * both a field and a click target, to target.back() through a debouncing listener. Several ids
 * differ from the field they fill, so a layout change must follow the id, not the field name.
 * reset nulls all ten fields in the order they were bound.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ArtDetailActivity$$ViewInjector<T extends com.solderio.home.activity.ArtDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The listView_replay view goes into mPullToRefreshListView, while lv_replay further down
    // fills mListView; they are looked up under different ids.
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.listView_replay, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.rl_reply, "field 'mInputLayout'");
    // The textView1 id fills mTitleViewT; castView throws if the view's class does not match the
    // field type.
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    // One lookup serves both the field and the listener, so the view stored in tv_back is the one
    // that calls back().
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.seek_text, "field 'seek_text'");
    target.seek_text = finder.castView(view, R.id.seek_text, "field 'seek_text'");
    view = finder.findRequiredView(source, R.id.myPopSeekBar, "field 'myPopSeekBar'");
    target.myPopSeekBar = finder.castView(view, R.id.myPopSeekBar, "field 'myPopSeekBar'");
    view = finder.findRequiredView(source, R.id.lv_replay, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_replay, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lv_refuse, "field 'lv_refuse'");
    target.lv_refuse = finder.castView(view, R.id.lv_refuse, "field 'lv_refuse'");
    view = finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    target.questionnaire_pull = finder.castView(view, R.id.questionnaire_pull, "field 'questionnaire_pull'");
  }

  @Override public void reset(T target) {
    target.mPullToRefreshListView = null;
    target.mInputLayout = null;
    target.mTitleViewT = null;
    target.tv_change = null;
    target.tv_back = null;
    target.seek_text = null;
    target.myPopSeekBar = null;
    target.mListView = null;
    target.lv_refuse = null;
    target.questionnaire_pull = null;
  }
}
