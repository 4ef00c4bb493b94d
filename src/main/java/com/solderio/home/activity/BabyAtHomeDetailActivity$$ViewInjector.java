/*
 * Binds the detail screen's views to fields of BabyAtHomeDetailActivity through ButterKnife's
 * Finder. Each required view is looked up by id, cast to the field's type and assigned. Two views
 * get click handlers that call toChange and back. reset nulls the same six fields that inject
 * assigned.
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

public class BabyAtHomeDetailActivity$$ViewInjector<T extends BabyAtHomeDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id here must exist in the layout the activity sets before calling inject.
    view = finder.findRequiredView(source, R.id.mPullToRefreshListView, "field 'PullToRefreshScrollView'");
    target.PullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.mPullToRefreshListView, "field 'PullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.listView_replay, "field 'mListView'");
    target.mListView = (ListViewForScrollView) finder.castView(view, R.id.listView_replay, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.textView1, "field 'mTitle'");
    // tv_change is both stored in a field and wired to toChange, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'toChange'");
    target.tv_change = (TextView) finder.castView(view, R.id.tv_change, "field 'tv_change'");
    // ButterKnife's debouncing listener keeps rapid repeated taps from each reaching toChange.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toChange();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mInputLayout'");
    target.mInputLayout = (RelativeLayout) finder.castView(view, R.id.rl_reply, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    target.questionnaire_pull = (RecyclerView) finder.castView(view, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    // tv_back is looked up only to attach the back handler; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.PullToRefreshScrollView = null;
    target.mListView = null;
    target.mTitle = null;
    target.tv_change = null;
    target.mInputLayout = null;
    target.questionnaire_pull = null;
  }
}
