/*
 * Binds HabitSignTaskListActivity's refresh layout, recycler, radio group and five title-bar views
 * to its fields, and routes clicks on the left text, right image and right text to onViewClicked.
 * inject looks up each view by id in the source, casts it to the field's type and assigns it;
 * reset sets all eight fields back to null.
 */
package com.solderio.home.habit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class HabitSignTaskListActivity$$ViewInjector<T extends HabitSignTaskListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the source, so the layout must
    // contain every view bound here; the string names the field for that error.
    view = finder.findRequiredView(source, R.id.sl_exploration, "field 'sl_exploration'");
    target.sl_exploration = finder.castView(view, R.id.sl_exploration, "field 'sl_exploration'");
    view = finder.findRequiredView(source, R.id.rv_exploration, "field 'rv_exploration'");
    target.rv_exploration = finder.castView(view, R.id.rv_exploration, "field 'rv_exploration'");
    view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
    target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
    // The three clickable views each get their own debounced listener, but all of them call the
    // same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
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
    // The activity hides this view in initView, so this listener only receives clicks if the view
    // is shown again.
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.sl_exploration = null;
    target.rv_exploration = null;
    target.rg_exploration = null;
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
  }
}
