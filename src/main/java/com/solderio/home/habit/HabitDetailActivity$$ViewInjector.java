/*
 * Binds the detail screen's views to the fields of a HabitDetailActivity, wires its clickable
 * views, and clears those fields again on reset. inject looks up each required view by id in
 * source through the Finder, casts it to the field's type and stores it on target. For four of
 * them it also attaches a debouncing click listener that forwards to target.onViewClicked, which
 * tells the views apart by id. reset nulls every field that inject set, so the activity holds no
 * view references after unbinding.
 */
package com.solderio.home.habit;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class HabitDetailActivity$$ViewInjector<T extends HabitDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup goes through findRequiredView, so a missing id fails here with the quoted
   * description instead of leaving a null field. castView then checks the view against the field's
   * declared type. The local view is reused only for views that also need a click listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // Debounced so that rapid repeat taps are filtered before they reach onViewClicked; the same
    // target method serves all four clickable views.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // Views with no click handling are found and cast in a single expression.
    target.titlebarLeftIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarNameTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv' and method 'onViewClicked'");
    target.titlebarRightIv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.titlebarRightTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.detailIconIv = finder.castView(finder.findRequiredView(source, R.id.detail_icon_iv, "field 'detailIconIv'"), R.id.detail_icon_iv, "field 'detailIconIv'");
    target.detailBgRl = finder.castView(finder.findRequiredView(source, R.id.detail_bg_rl, "field 'detailBgRl'"), R.id.detail_bg_rl, "field 'detailBgRl'");
    target.currentProgressTextView = finder.castView(finder.findRequiredView(source, R.id.current_progress_text_view, "field 'currentProgressTextView'"), R.id.current_progress_text_view, "field 'currentProgressTextView'");
    target.seekbar = finder.castView(finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'"), R.id.seekbar, "field 'seekbar'");
    target.fileLengthTextView = finder.castView(finder.findRequiredView(source, R.id.file_length_text_view, "field 'fileLengthTextView'"), R.id.file_length_text_view, "field 'fileLengthTextView'");
    target.llMusic = finder.castView(finder.findRequiredView(source, R.id.ll_music, "field 'llMusic'"), R.id.ll_music, "field 'llMusic'");
    // The sign-in button is bound like the title bar buttons: it is stored on target and its
    // clicks are forwarded to onViewClicked.
    view = finder.findRequiredView(source, R.id.habit_item_qiandao_tv, "field 'habitItemQiandaoTv' and method 'onViewClicked'");
    target.habitItemQiandaoTv = finder.castView(view, R.id.habit_item_qiandao_tv, "field 'habitItemQiandaoTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.mPlay_iv, "field 'mPlayIv' and method 'onViewClicked'");
    target.mPlayIv = finder.castView(view, R.id.mPlay_iv, "field 'mPlayIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.detailBgIv = finder.castView(finder.findRequiredView(source, R.id.detail_bg_iv, "field 'detailBgIv'"), R.id.detail_bg_iv, "field 'detailBgIv'");
  }

  /**
   * Nulls the same fourteen fields that inject assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.detailIconIv = null;
    target.detailBgRl = null;
    target.currentProgressTextView = null;
    target.seekbar = null;
    target.fileLengthTextView = null;
    target.llMusic = null;
    target.habitItemQiandaoTv = null;
    target.mPlayIv = null;
    target.detailBgIv = null;
  }
}
