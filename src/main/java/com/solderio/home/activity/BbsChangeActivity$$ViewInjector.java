/*
 * Looks up each required view of a BbsChangeActivity by resource id, stores it in the matching
 * public field of the target, and attaches click handlers that forward to the activity's methods.
 * Butter Knife's findRequiredView throws when an id is absent, so inject must run after the layout
 * is set. The activity calls ButterKnife.inject(this) from its init step, so these fields are
 * filled before its handlers or click methods use them, and reset clears the same fields
 * afterwards.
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
 * Generated class from Butter Knife. Do not modify!
 */
public class BbsChangeActivity$$ViewInjector<T extends com.solderio.home.activity.BbsChangeActivity> implements ButterKnife.Injector<T> {
  /**
   * The third string argument only feeds the error message when a view is missing. Views with both
   * a field and a click method are looked up twice, once for the field and once for the listener,
   * and both lookups find the same view by id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitle'");
    // mTitle is the header TextView at textView1, while the post-title input is the separate
    // EditText mTitleView at tv_title, so the two names are easy to swap.
    target.mTitle = finder.castView(view, R.id.textView1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type' and method 'typeClick'");
    target.spinner_type = finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.spinner_class, "field 'spinner_class' and method 'classClick'");
    target.spinner_class = finder.castView(view, R.id.spinner_class, "field 'spinner_class'");
    view = finder.findRequiredView(source, R.id.divider_class, "field 'divider_class'");
    // divider_class is declared as a plain View, so it is stored without a cast.
    target.divider_class = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'postBBS'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view = finder.findRequiredView(source, R.id.dslvList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.dslvList, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
    target.biaoqian_chengzhang_ll = finder.castView(view, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
    view = finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
    target.biaoqian_type = finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
    view = finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'");
    target.tv_table_tips = finder.castView(view, R.id.tv_table_tips, "field 'tv_table_tips'");
    // tv_back has no field and only gets a listener; cancle finishes the activity directly.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'cancle'");
    // DebouncingOnClickListener drops further clicks that arrive while an earlier click is still
    // being dispatched, so a quick double tap does not run the target method twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle();
        }
      });
    view = finder.findRequiredView(source, R.id.spinner_type, "method 'typeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.typeClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.spinner_class, "method 'classClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.classClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'postBBS'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.postBBS(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.biaoqian_type, "method 'typeBiaoQianClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.typeBiaoQianClick(
            p0
          );
        }
      });
  }

  /**
   * The eleven bound fields are nulled, but the click listeners stay attached to their views, and
   * tv_back has no field to clear.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.spinner_type = null;
    target.tv_save = null;
    target.spinner_class = null;
    target.divider_class = null;
    target.mTitleView = null;
    target.tv_publish = null;
    target.mListView = null;
    target.biaoqian_chengzhang_ll = null;
    target.biaoqian_type = null;
    target.tv_table_tips = null;
  }
}
