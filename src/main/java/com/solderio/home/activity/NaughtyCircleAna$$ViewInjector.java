/*
 * Binds the views of a NaughtyCircleAna screen to its public fields and wires its click handlers
 * through ButterKnife's Finder, which looks each id up in the given source. inject fetches each
 * view as required, casts it to the field's type, and for three ids attaches a
 * DebouncingOnClickListener that forwards to search, publish or back. reset sets the six view
 * fields back to null so the target stops holding the views.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NaughtyCircleAna$$ViewInjector<T extends com.solderio.home.activity.NaughtyCircleAna> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what ButterKnife reports if the id is missing or the cast fails,
    // so it names the field being bound.
    view = finder.findRequiredView(source, R.id.listView_ana, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView_ana, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'search'");
    target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // The listener goes on the same looked-up view, so one view both fills tv_search and triggers
    // search; the debouncing base ignores clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'");
    target.mReplyLayout = (RelativeLayout) finder.castView(view, R.id.rl_reply, "field 'mReplyLayout'");
    view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'publish'");
    target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish(p0);
        }
      });
    // tv_back only gets a click handler and no field is stored for it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.tv_title = null;
    target.tv_search = null;
    target.et_content = null;
    target.mReplyLayout = null;
    target.iv_pen = null;
  }
}
