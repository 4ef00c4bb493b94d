/*
 * Binds the publish screen's views to the activity's fields and routes its four buttons to its
 * handlers. inject looks up each id in source, fails with the given description if the id is
 * missing, casts the view and assigns it to the target. The category chooser, publish, save and
 * back views each get a DebouncingOnClickListener that forwards the tap to typeClick,
 * postActiveDocu, save or cancle. reset only nulls the five fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.mobeta.android.dslv.DragSortListView;

public class ActiveDocumentPublishActivity$$ViewInjector<T extends com.solderio.home.activity.ActiveDocumentPublishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the binding in the error raised when R.id.textView1 is not in
    // the layout.
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitle'"), R.id.textView1, "field 'mTitle'");
    View view;
    // One lookup serves both the field and the click handler, so the listener is attached to the
    // same View instance that is stored in the field.
    view = (View) finder.findRequiredView(source, R.id.tv_choose_file_classicy, "field 'tv_choose_file_classicy' and method 'typeClick'");
    target.tv_choose_file_classicy = finder.castView(view, R.id.tv_choose_file_classicy, "field 'tv_choose_file_classicy'");
    // The debouncing listener suppresses a burst of repeated taps and calls doClick once, so
    // typeClick is not started twice by a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.typeClick(p0);
        }
      });
    target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'");
    view = (View) finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'postActiveDocu'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.postActiveDocu(p0);
        }
      });
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.dslvList, "field 'mListView'"), R.id.dslvList, "field 'mListView'");
    // tv_save and tv_back are bound only for their click handlers, so no field holds them and
    // reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.save();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancle();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on the views and still hold the
   * target.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.tv_choose_file_classicy = null;
    target.mTitleView = null;
    target.tv_publish = null;
    target.mListView = null;
  }
}
