/*
 * Binds the time-record screen's view fields from its layout and clears them again. inject looks
 * up each view by resource id through the finder, casts it to the field's declared type and stores
 * it on the target. The text passed with each lookup names the field, and for the left title-bar
 * image also the click method, that the view was wanted for. reset nulls the same eleven fields so
 * the target no longer holds the views after unbinding.
 */
package com.solderio.home.shiguangguiji;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TimeRecordActivity$$ViewInjector<T extends TimeRecordActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails rather than returning null when an id is absent from the source, so a
   * layout missing any of these ids makes injection fail instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.titlebarLeftTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv'"), R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    View view;
    // This is the only view that also gets a click binding, so its lookup text names both the
    // field and onViewClicked.
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv' and method 'onViewClicked'");
    target.titlebarLeftIv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps on the back image reach onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          final View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.titlebarNameTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarRightIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    target.titlebarRightTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.sl = finder.castView(finder.findRequiredView(source, R.id.sl, "field 'sl'"), R.id.sl, "field 'sl'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.ll_wushuju = finder.castView(finder.findRequiredView(source, R.id.ll_wushuju, "field 'll_wushuju'"), R.id.ll_wushuju, "field 'll_wushuju'");
    target.ll_search2 = finder.castView(finder.findRequiredView(source, R.id.ll_search2, "field 'll_search2'"), R.id.ll_search2, "field 'll_search2'");
    target.et_content_name = finder.castView(finder.findRequiredView(source, R.id.et_content_name, "field 'et_content_name'"), R.id.et_content_name, "field 'et_content_name'");
    target.et_content_title = finder.castView(finder.findRequiredView(source, R.id.et_content_title, "field 'et_content_title'"), R.id.et_content_title, "field 'et_content_title'");
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.sl = null;
    target.rv = null;
    target.ll_wushuju = null;
    target.ll_search2 = null;
    target.et_content_name = null;
    target.et_content_title = null;
  }
}
