/*
 * Binds the record screen's title bar and pull-to-load list into its activity's fields for
 * ButterKnife. Clicks on the left title text and the right title image are routed to the
 * activity's onViewClicked. reset clears those fields again.
 */
package com.solderio.home.habit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HabitRecordActivity$$ViewInjector<T extends HabitRecordActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required, so a missing id or a wrong view type ends injection with an error
   * naming the field. The list view is cast to PullLoadMoreRecyclerView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // Debouncing drops a click that arrives too soon after the previous one, then forwards the
    // view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.titlebarLeftIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarNameTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.titlebarRightTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.pullRecyclerview = finder.castView(finder.findRequiredView(source, R.id.pull_recyclerview, "field 'pullRecyclerview'"), R.id.pull_recyclerview, "field 'pullRecyclerview'");
  }

  /**
   * Nulls the six bound fields. The listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.pullRecyclerview = null;
  }
}
