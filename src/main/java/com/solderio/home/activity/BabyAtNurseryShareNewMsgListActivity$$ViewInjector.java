/*
 * Connects BabyAtNurseryShareNewMsgListActivity to its layout for ButterKnife. inject finds each
 * required view by id, casts it into the activity's public fields and attaches debounced click
 * listeners. reset drops the field references again.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyAtNurseryShareNewMsgListActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryShareNewMsgListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_msg, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView_msg, "field 'mListView'");
    // The tv_clear view is both stored in clear and wired to clear(), and the description string
    // names both uses, so a missing id reports either one.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clear' and method 'clear'");
    target.clear = finder.castView(view, R.id.tv_clear, "field 'clear'");
    ((TextView) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clear();
        }
      });
    // tv_back is only wired to back(View) and is not kept in a field, so reset has nothing to null
    // for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.clear = null;
  }
}
