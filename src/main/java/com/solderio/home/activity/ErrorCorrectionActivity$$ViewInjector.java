/*
 * Binds ErrorCorrectionActivity's views once its layout is set. inject looks up each id in source,
 * casts it into the matching public field of the target, and wires clicks on the back view to
 * onBack. reset later clears those field references. Every lookup is required, so a layout missing
 * any of these ids makes inject throw, with the quoted description naming the field.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ErrorCorrectionActivity$$ViewInjector<T extends com.solderio.home.activity.ErrorCorrectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kaoqin_tips, "field 'kaoqin_tips'");
    target.kaoqin_tips = finder.castView(view, R.id.kaoqin_tips, "field 'kaoqin_tips'");
    view = finder.findRequiredView(source, R.id.people_iv, "field 'people_iv'");
    target.people_iv = finder.castView(view, R.id.people_iv, "field 'people_iv'");
    view = finder.findRequiredView(source, R.id.name_apply_tv, "field 'name_apply_tv'");
    target.name_apply_tv = finder.castView(view, R.id.name_apply_tv, "field 'name_apply_tv'");
    view = finder.findRequiredView(source, R.id.class_apply_tv, "field 'class_apply_tv'");
    target.class_apply_tv = finder.castView(view, R.id.class_apply_tv, "field 'class_apply_tv'");
    view = finder.findRequiredView(source, R.id.describe_apply_tv, "field 'describe_apply_tv'");
    target.describe_apply_tv = finder.castView(view, R.id.describe_apply_tv, "field 'describe_apply_tv'");
    view = finder.findRequiredView(source, R.id.submission_bt_tv, "field 'submission_bt_tv'");
    target.submission_bt_tv = finder.castView(view, R.id.submission_bt_tv, "field 'submission_bt_tv'");
    view = finder.findRequiredView(source, R.id.ll_class, "field 'll_class'");
    target.ll_class = finder.castView(view, R.id.ll_class, "field 'll_class'");
    }

  /**
   * Only the field references are nulled; the click listener set on the back view in inject stays
   * attached to that view.
   */
  @Override public void reset(T target) {
    target.tvBack = null;
    target.kaoqin_tips = null;
    target.people_iv = null;
    target.name_apply_tv = null;
    target.class_apply_tv = null;
    target.describe_apply_tv = null;
    target.submission_bt_tv = null;
    target.ll_class = null;
  }
}
