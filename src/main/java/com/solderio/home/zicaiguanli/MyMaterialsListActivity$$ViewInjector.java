/*
 * Connects each view the materials list screen needs to its field on the target activity, and
 * sends clicks from seven of those views to the target's single onViewClicked handler. inject
 * looks up each view by id through the Finder, casts it to the field's type and stores it. Where a
 * click handler is wanted, it then attaches a debouncing listener that forwards the clicked view.
 * reset sets the same fields back to null so the activity no longer holds the views. Both methods
 * must name the same set of fields, or one would keep its view after reset.
 */
package com.solderio.home.zicaiguanli;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * Typed on the activity so that inject and reset can write its package-visible view fields
 * directly. Because of the T bound, any subclass of the list activity can be used as the target.
 */
public class MyMaterialsListActivity$$ViewInjector<T extends com.solderio.home.zicaiguanli.MyMaterialsListActivity> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the Finder searches for views, and target receives the results. The lookups
   * run in field order; a later one never depends on an earlier one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if no view with this id exists in source.
    // A missing required view therefore fails here, during inject, rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    // castView checks the view against the field type and reuses the same description in its
    // error. A layout that puts a different widget type under this id fails at this point.
    target.titlebarLeftTv = (TextView) finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // The DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself.
    // As a result, a double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All click listeners in this method call the same target method. The activity tells the
          // sources apart by view.getId(), so every id wired here needs a matching case there.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarLeftIv = (ImageView) finder.castView(view, R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    view = finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarNameTv = (TextView) finder.castView(view, R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    target.titlebarRightIv = (ImageView) finder.castView(view, R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    view = finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    target.titlebarRightTv = (TextView) finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = (SwipeRefreshLayout) finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.rl_daishen, "field 'rl_daishen'");
    target.rl_daishen = (RelativeLayout) finder.castView(view, R.id.rl_daishen, "field 'rl_daishen'");
    view = finder.findRequiredView(source, R.id.ll_use_type, "field 'll_use_type'");
    target.ll_use_type = (LinearLayout) finder.castView(view, R.id.ll_use_type, "field 'll_use_type'");
    view = finder.findRequiredView(source, R.id.tv_use_type, "field 'tv_use_type'");
    target.tv_use_type = (TextView) finder.castView(view, R.id.tv_use_type, "field 'tv_use_type'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = (LinearLayout) finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.ll_wushuju, "field 'll_wushuju'");
    target.ll_wushuju = (LinearLayout) finder.castView(view, R.id.ll_wushuju, "field 'll_wushuju'");
    view = finder.findRequiredView(source, R.id.ll_search2, "field 'll_search2'");
    target.ll_search2 = (LinearLayout) finder.castView(view, R.id.ll_search2, "field 'll_search2'");
    view = finder.findRequiredView(source, R.id.ll_wg, "field 'll_wg'");
    target.ll_wg = (LinearLayout) finder.castView(view, R.id.ll_wg, "field 'll_wg'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rl_type'");
    target.rl_type = (RecyclerView) finder.castView(view, R.id.rl_type, "field 'rl_type'");
    // tv_1, tv_2 and tv_3 get the same binding pattern, a field plus a click forwarder, because
    // the activity uses them as one group of tabs.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onViewClicked'");
    target.tv_1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onViewClicked'");
    target.tv_2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onViewClicked'");
    target.tv_3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tv_red is bound as a field only. It has no click listener, so taps on it never reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'");
    target.tv_red = (TextView) finder.castView(view, R.id.tv_red, "field 'tv_red'");
    // The gray and orange buttons, and tv_quanxuan below, also forward to onViewClicked. This is
    // how the batch reject, batch pass and select-all actions are started.
    view = finder.findRequiredView(source, R.id.gray_bt_item_tv, "field 'gray_bt_item_tv' and method 'onViewClicked'");
    target.gray_bt_item_tv = (TextView) finder.castView(view, R.id.gray_bt_item_tv, "field 'gray_bt_item_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.orange_bt_item_tv, "field 'orange_bt_item_tv' and method 'onViewClicked'");
    target.orange_bt_item_tv = (TextView) finder.castView(view, R.id.orange_bt_item_tv, "field 'orange_bt_item_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_num_batch, "field 'tv_num_batch'");
    target.tv_num_batch = (TextView) finder.castView(view, R.id.tv_num_batch, "field 'tv_num_batch'");
    view = finder.findRequiredView(source, R.id.tv_quanxuan, "field 'tv_quanxuan' and method 'onViewClicked'");
    target.tv_quanxuan = (TextView) finder.castView(view, R.id.tv_quanxuan, "field 'tv_quanxuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_caozuo, "field 'll_caozuo'");
    target.ll_caozuo = (LinearLayout) finder.castView(view, R.id.ll_caozuo, "field 'll_caozuo'");
  }

  /**
   * Clears each field that inject set, in the same order. After this, the activity fields must not
   * be used until inject runs again.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.sl = null;
    target.rv = null;
    target.rl_daishen = null;
    target.ll_use_type = null;
    target.tv_use_type = null;
    target.ll_type = null;
    target.tv_type = null;
    target.ll_wushuju = null;
    target.ll_search2 = null;
    target.ll_wg = null;
    target.et_content = null;
    target.rl_type = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_red = null;
    target.gray_bt_item_tv = null;
    target.orange_bt_item_tv = null;
    target.tv_num_batch = null;
    target.tv_quanxuan = null;
    target.ll_caozuo = null;
  }
}
