/*
 * Binds the activity's views and click handlers from its layout. inject looks up each required
 * view id through the Finder, casts it to the target field's type and stores it, then attaches
 * debouncing click listeners that forward to three activity methods. reset sets the view fields
 * back to null. inject must run before any code reads these fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverAddActivity$$ViewInjector<T extends ReceiverAddActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs once per activity instance after the layout is set. source is the object the Finder
   * searches for the ids. Every assignment below writes straight into the activity's fields, which
   * is why those fields cannot be private.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a label naming the field, which the Finder uses to describe the binding
    // if the id is missing from the layout. castView then casts the view to the declared type of
    // the field.
    view = finder.findRequiredView(source, R.id.ll_year, "field 'mYearLLView'");
    target.mYearLLView = finder.castView(view, R.id.ll_year, "field 'mYearLLView'");
    view = finder.findRequiredView(source, R.id.el_admin, "field 'mAdminGroupView'");
    target.mAdminGroupView = finder.castView(view, R.id.el_admin, "field 'mAdminGroupView'");
    view = finder.findRequiredView(source, R.id.img_indicator, "field 'mAdminIndicator'");
    target.mAdminIndicator = finder.castView(view, R.id.img_indicator, "field 'mAdminIndicator'");
    view = finder.findRequiredView(source, R.id.rl_seven, "field 'mAdminSelectedAllLayout'");
    target.mAdminSelectedAllLayout = finder.castView(view, R.id.rl_seven, "field 'mAdminSelectedAllLayout'");
    view = finder.findRequiredView(source, R.id.ll_admin, "field 'mAdminLLView'");
    target.mAdminLLView = finder.castView(view, R.id.ll_admin, "field 'mAdminLLView'");
    view = finder.findRequiredView(source, R.id.ll_post, "field 'mPostLLView'");
    target.mPostLLView = finder.castView(view, R.id.ll_post, "field 'mPostLLView'");
    view = finder.findRequiredView(source, R.id.tv_adminall, "field 'mAdminAllTv'");
    target.mAdminAllTv = finder.castView(view, R.id.tv_adminall, "field 'mAdminAllTv'");
    view = finder.findRequiredView(source, R.id.ll_virtual, "field 'mVirtualLLView'");
    target.mVirtualLLView = finder.castView(view, R.id.ll_virtual, "field 'mVirtualLLView'");
    view = finder.findRequiredView(source, R.id.el_class, "field 'mClassGroupView'");
    target.mClassGroupView = finder.castView(view, R.id.el_class, "field 'mClassGroupView'");
    view = finder.findRequiredView(source, R.id.ll_class, "field 'mClassLLView'");
    target.mClassLLView = finder.castView(view, R.id.ll_class, "field 'mClassLLView'");
    view = finder.findRequiredView(source, R.id.iv_adminall, "field 'mAdminAll'");
    target.mAdminAll = finder.castView(view, R.id.iv_adminall, "field 'mAdminAll'");
    view = finder.findRequiredView(source, R.id.el_virtual, "field 'mVirtualGroupView'");
    target.mVirtualGroupView = finder.castView(view, R.id.el_virtual, "field 'mVirtualGroupView'");
    view = finder.findRequiredView(source, R.id.el_post, "field 'mPostGroupView'");
    target.mPostGroupView = finder.castView(view, R.id.el_post, "field 'mPostGroupView'");
    view = finder.findRequiredView(source, R.id.el_stu, "field 'mStuGroupView'");
    target.mStuGroupView = finder.castView(view, R.id.el_stu, "field 'mStuGroupView'");
    view = finder.findRequiredView(source, R.id.tv_admin, "field 'mAdminView'");
    target.mAdminView = finder.castView(view, R.id.tv_admin, "field 'mAdminView'");
    view = finder.findRequiredView(source, R.id.el_year, "field 'mYearGroupView'");
    target.mYearGroupView = finder.castView(view, R.id.el_year, "field 'mYearGroupView'");
    // The three click bindings below look up rl_five, sender_close and tv_complete without storing
    // them, since no field holds these views.
    view = finder.findRequiredView(source, R.id.rl_five, "method 'toggleAdminGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls toggleAdminGroup once. The view argument is
        // unused.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toggleAdminGroup();
        }
      });
    view = finder.findRequiredView(source, R.id.sender_close, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'Complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Complete();
        }
      });
  }

  /**
   * Only the view fields are cleared. Click listeners stay attached to their views, and nothing
   * here touches the activity's selection state.
   */
  @Override public void reset(T target) {
    target.mYearLLView = null;
    target.mAdminGroupView = null;
    target.mAdminIndicator = null;
    target.mAdminSelectedAllLayout = null;
    target.mAdminLLView = null;
    target.mPostLLView = null;
    target.mAdminAllTv = null;
    target.mVirtualLLView = null;
    target.mClassGroupView = null;
    target.mClassLLView = null;
    target.mAdminAll = null;
    target.mVirtualGroupView = null;
    target.mPostGroupView = null;
    target.mStuGroupView = null;
    target.mAdminView = null;
    target.mYearGroupView = null;
  }
}
