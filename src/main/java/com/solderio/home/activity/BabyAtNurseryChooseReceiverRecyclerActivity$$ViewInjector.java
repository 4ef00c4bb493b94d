/*
 * Binds the activity's receiver list, check-all box and title view from the given source by
 * resource id. It also sets debouncing click listeners so that the close view calls the activity's
 * back method and the complete view calls its complete method. reset clears the three bound view
 * fields again.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryChooseReceiverRecyclerActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryChooseReceiverRecyclerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, so every one of these views must exist in
    // the layout. castView then casts the view to the type of the target field.
    view = finder.findRequiredView(source, R.id.listView_chooseReceiver, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView_chooseReceiver, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_checkall, "field 'mSelectedAllView'");
    target.mSelectedAllView = finder.castView(view, R.id.tv_checkall, "field 'mSelectedAllView'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'complete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.complete();
        }
      });
  }

  /**
   * Only the three view fields are cleared. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mSelectedAllView = null;
    target.mTitleViewT = null;
  }
}
