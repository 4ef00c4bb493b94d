/*
 * Binds the publish screen's views into the activity's public fields and wires click handlers that
 * forward to its methods. Each id is looked up with findRequiredView and, where a field needs a
 * type, checked with castView; the quoted description names the field or method in the error
 * raised when a view is absent or of the wrong type. Taps go through debouncing listeners into
 * typeClick, classClick, postBBS, typeBiaoQianClick, save and cancle. reset clears the fields
 * again.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.mobeta.android.dslv.DragSortListView;

/**
 * T is bounded by BbsPublishActivity so inject can assign its public fields and call its public
 * click methods directly.
 */
public class BbsPublishActivity$$ViewInjector<T extends com.solderio.home.activity.BbsPublishActivity> implements ButterKnife.Injector<T> {
  /**
   * The view variable is reused for every lookup, so each listener must be attached right after
   * its own view is found and before the next lookup replaces it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.textView1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type' and method 'typeClick'");
    target.spinner_type = (TextView) finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so one tap runs
    // typeClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.typeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.spinner_class, "field 'spinner_class' and method 'classClick'");
    target.spinner_class = (TextView) finder.castView(view, R.id.spinner_class, "field 'spinner_class'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.classClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.divider_class, "field 'divider_class'");
    // divider_class is stored as a plain View with no cast, since only its visibility is changed.
    target.divider_class = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = (EditText) finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'postBBS'");
    target.tv_publish = (TextView) finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.postBBS(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
    target.biaoqian_chengzhang_ll = (LinearLayout) finder.castView(view, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
    view = finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
    target.biaoqian_type = (TextView) finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.typeBiaoQianClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'");
    target.tv_table_tips = (TextView) finder.castView(view, R.id.tv_table_tips, "field 'tv_table_tips'");
    view = finder.findRequiredView(source, R.id.dslvList, "field 'mListView'");
    target.mListView = (DragSortListView) finder.castView(view, R.id.dslvList, "field 'mListView'");
    // tv_save and tv_back get no field; only their clicks are wired, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle();
        }
      });
  }

  /**
   * Every field set in inject is nulled here, but the click listeners stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.spinner_type = null;
    target.spinner_class = null;
    target.divider_class = null;
    target.mTitleView = null;
    target.tv_publish = null;
    target.biaoqian_chengzhang_ll = null;
    target.biaoqian_type = null;
    target.tv_table_tips = null;
    target.mListView = null;
  }
}
