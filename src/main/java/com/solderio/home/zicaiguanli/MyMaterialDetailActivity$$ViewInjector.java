/*
 * Binds the views of the material detail layout to the fields of a MyMaterialDetailActivity and
 * clears those fields again, following ButterKnife's Injector contract. inject looks up each view
 * by id and casts it to the field's type. It also gives the title bar's left text a debounced
 * click listener that forwards to the activity's onViewClicked. reset nulls the same set of
 * fields. The activity calls ButterKnife.inject after setContentView, so every id must exist in
 * that layout.
 */
package com.solderio.home.zicaiguanli;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.RoundImageView;

/**
 * T is bounded by the activity class so that subclasses can reuse this injector. The fields it
 * writes must not be private, because they are assigned directly from this class.
 */
public class MyMaterialDetailActivity$$ViewInjector<T extends MyMaterialDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Kept in a local only for the first binding, because that view needs both a field assignment
    // and a click listener.
    View view;
    // findRequiredView fails with an error when the id is missing from the layout. The quoted
    // description names the field and method, so that error says which binding broke.
    view = (View) finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = (TextView) finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its reset runs, so
    // a rapid double tap on the back text calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    // Every remaining binding has the same two steps: a required lookup, then castView. castView
    // fails with the field description if the layout element is not the field's class.
    target.titlebarLeftIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
    target.titlebarNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
    target.titlebarRightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
    target.titlebarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
    // The layout element for ci_img must be the custom RoundImageView or a subclass of it, or the
    // cast fails.
    target.ci_img = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.ci_img, "field 'ci_img'"), R.id.ci_img, "field 'ci_img'");
    target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.content_num_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_num_tv, "field 'content_num_tv'"), R.id.content_num_tv, "field 'content_num_tv'");
    target.cunfang_item_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cunfang_item_tv, "field 'cunfang_item_tv'"), R.id.cunfang_item_tv, "field 'cunfang_item_tv'");
    target.status_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'"), R.id.status_tv, "field 'status_tv'");
    target.ll_wb = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wb, "field 'll_wb'"), R.id.ll_wb, "field 'll_wb'");
    // Despite its name, this field is a WebView, so the layout element with this id must be a
    // WebView.
    target.yuanyin_tv = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.yuanyin_tv, "field 'yuanyin_tv'"), R.id.yuanyin_tv, "field 'yuanyin_tv'");
    target.lingyong_title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lingyong_title_tv, "field 'lingyong_title_tv'"), R.id.lingyong_title_tv, "field 'lingyong_title_tv'");
    target.shenqignren_item_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shenqignren_item_tv_content, "field 'shenqignren_item_tv_content'"), R.id.shenqignren_item_tv_content, "field 'shenqignren_item_tv_content'");
    target.lingyongshuliang_item_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lingyongshuliang_item_tv_content, "field 'lingyongshuliang_item_tv_content'"), R.id.lingyongshuliang_item_tv_content, "field 'lingyongshuliang_item_tv_content'");
    target.time_shenqing_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_shenqing_tv_content, "field 'time_shenqing_tv_content'"), R.id.time_shenqing_tv_content, "field 'time_shenqing_tv_content'");
    target.jieyong_time_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jieyong_time_tv, "field 'jieyong_time_tv'"), R.id.jieyong_time_tv, "field 'jieyong_time_tv'");
    target.jieyong_time_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jieyong_time_tv_content, "field 'jieyong_time_tv_content'"), R.id.jieyong_time_tv_content, "field 'jieyong_time_tv_content'");
    target.guihuan_time_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.guihuan_time_tv_content, "field 'guihuan_time_tv_content'"), R.id.guihuan_time_tv_content, "field 'guihuan_time_tv_content'");
    target.lingyongshuliang_item_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lingyongshuliang_item_tv, "field 'lingyongshuliang_item_tv'"), R.id.lingyongshuliang_item_tv, "field 'lingyongshuliang_item_tv'");
    target.liuyan_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.liuyan_tv_content, "field 'liuyan_tv_content'"), R.id.liuyan_tv_content, "field 'liuyan_tv_content'");
    target.guihuan_time_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.guihuan_time_tv, "field 'guihuan_time_tv'"), R.id.guihuan_time_tv, "field 'guihuan_time_tv'");
    target.orange_bt_item_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orange_bt_item_tv, "field 'orange_bt_item_tv'"), R.id.orange_bt_item_tv, "field 'orange_bt_item_tv'");
    target.gray_bt_item_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gray_bt_item_tv, "field 'gray_bt_item_tv'"), R.id.gray_bt_item_tv, "field 'gray_bt_item_tv'");
    // This is the last binding. The activity code reads these fields only after inject returns, so
    // the order of lookups inside this method does not matter.
    target.status_time_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_time_tv, "field 'status_time_tv'"), R.id.status_time_tv, "field 'status_time_tv'");
  }

  /**
   * Undoes inject by dropping the field references. The click listener set on the title bar's left
   * text stays on that view.
   */
  @Override
  public void reset(T target) {
    // Each field is nulled, so the activity no longer holds any bound view after reset.
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.ci_img = null;
    target.title_tv = null;
    target.content_num_tv = null;
    target.cunfang_item_tv = null;
    target.status_tv = null;
    target.ll_wb = null;
    target.yuanyin_tv = null;
    target.lingyong_title_tv = null;
    target.shenqignren_item_tv_content = null;
    target.lingyongshuliang_item_tv_content = null;
    target.time_shenqing_tv_content = null;
    target.jieyong_time_tv = null;
    target.jieyong_time_tv_content = null;
    target.guihuan_time_tv_content = null;
    target.lingyongshuliang_item_tv = null;
    target.liuyan_tv_content = null;
    target.guihuan_time_tv = null;
    target.orange_bt_item_tv = null;
    target.gray_bt_item_tv = null;
    target.status_time_tv = null;
  }
}
