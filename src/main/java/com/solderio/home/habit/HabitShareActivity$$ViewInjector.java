/*
 * Binds the views of the share screen to HabitShareActivity's fields and connects the left
 * title-bar text to its click handler. inject finds each required view by id in the source, casts
 * it to the field's type and assigns it; reset sets the same six fields back to null so the
 * activity stops referencing the views.
 */
package com.solderio.home.habit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitShareActivity$$ViewInjector<T extends HabitShareActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and this description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view = finder.findRequiredView(source, R.id.habit_share_wb, "field 'habitShareWb'");
    target.habitShareWb = finder.castView(view, R.id.habit_share_wb, "field 'habitShareWb'");
  }

  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.habitShareWb = null;
  }
}
