/*
 * Binds the activity's view fields to views looked up by id in source, and routes clicks on four
 * views (titlebar_left_tv, tv_jieyong, tv_jia_gou and iv_gou) to the single target.onViewClicked
 * method. inject must run after the activity's layout is set, because every lookup is required and
 * fails when an id is absent. reset undoes only the field assignments.
 */
package com.solderio.home.zicaiguanli;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * ButterKnife Injector for MaterialDetailActivity and its subclasses; the activity reaches it
 * through ButterKnife.inject(this).
 */
public class MaterialDetailActivity$$ViewInjector<T extends com.solderio.home.zicaiguanli.MaterialDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup, so each field is assigned right after its own
   * findRequiredView. The quoted description is the text the finder uses in its error when a view
   * is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null. A missing id stops injection here, so the fields
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
    target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every bound click passes the clicked view, so onViewClicked tells the four sources
          // apart only by view.getId().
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
    view = finder.findRequiredView(source, R.id.ci_img, "field 'ci_img'");
    target.ci_img = finder.castView(view, R.id.ci_img, "field 'ci_img'");
    view = finder.findRequiredView(source, R.id.tv_materias_title, "field 'tv_materias_title'");
    target.tv_materias_title = finder.castView(view, R.id.tv_materias_title, "field 'tv_materias_title'");
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    target.tv_xiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tv_xiangqing'");
    view = finder.findRequiredView(source, R.id.tv_fankui, "field 'tv_fankui'");
    target.tv_fankui = finder.castView(view, R.id.tv_fankui, "field 'tv_fankui'");
    view = finder.findRequiredView(source, R.id.tv_guandian, "field 'tv_guandian'");
    target.tv_guandian = finder.castView(view, R.id.tv_guandian, "field 'tv_guandian'");
    // tv_jieyong is both stored and wired, because the activity reads its text to build the dialog
    // title.
    view = finder.findRequiredView(source, R.id.tv_jieyong, "field 'tv_jieyong' and method 'onViewClicked'");
    target.tv_jieyong = finder.castView(view, R.id.tv_jieyong, "field 'tv_jieyong'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gou_num, "field 'tv_gou_num'");
    target.tv_gou_num = finder.castView(view, R.id.tv_gou_num, "field 'tv_gou_num'");
    view = finder.findRequiredView(source, R.id.tv_jia_gou, "field 'tv_jia_gou' and method 'onViewClicked'");
    target.tv_jia_gou = finder.castView(view, R.id.tv_jia_gou, "field 'tv_jia_gou'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_choose1, "field 'iv_choose1'");
    target.iv_choose1 = finder.castView(view, R.id.iv_choose1, "field 'iv_choose1'");
    view = finder.findRequiredView(source, R.id.iv_choose2, "field 'iv_choose2'");
    target.iv_choose2 = finder.castView(view, R.id.iv_choose2, "field 'iv_choose2'");
    view = finder.findRequiredView(source, R.id.iv_choose3, "field 'iv_choose3'");
    target.iv_choose3 = finder.castView(view, R.id.iv_choose3, "field 'iv_choose3'");
    view = finder.findRequiredView(source, R.id.iv_gou, "field 'iv_gou' and method 'onViewClicked'");
    target.iv_gou = finder.castView(view, R.id.iv_gou, "field 'iv_gou'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // castView casts to the field's declared type (SwipeRefreshLayout for sl, RecyclerView for
    // rv). A layout view of another type fails here with the field description.
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ll_caozuo, "field 'll_caozuo'");
    target.ll_caozuo = finder.castView(view, R.id.ll_caozuo, "field 'll_caozuo'");
    view = finder.findRequiredView(source, R.id.layout_indicateline, "field 'layout_indicateline'");
    target.layout_indicateline = finder.castView(view, R.id.layout_indicateline, "field 'layout_indicateline'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'rl_reply'");
    target.rl_reply = finder.castView(view, R.id.rl_reply, "field 'rl_reply'");
    view = finder.findRequiredView(source, R.id.rl_gou, "field 'rl_gou'");
    target.rl_gou = finder.castView(view, R.id.rl_gou, "field 'rl_gou'");
  }

  /**
   * Sets exactly the fields that inject assigned back to null. The click listeners set in inject
   * stay on the views.
   */
  @Override public void reset(T target) {
    target.titlebarLeftTv = null;
    target.titlebarLeftIv = null;
    target.titlebarNameTv = null;
    target.titlebarRightIv = null;
    target.titlebarRightTv = null;
    target.ci_img = null;
    target.tv_materias_title = null;
    target.tv_xiangqing = null;
    target.tv_fankui = null;
    target.tv_guandian = null;
    target.tv_jieyong = null;
    target.tv_gou_num = null;
    target.tv_jia_gou = null;
    target.iv_choose1 = null;
    target.iv_choose2 = null;
    target.iv_choose3 = null;
    target.iv_gou = null;
    target.sl = null;
    target.rv = null;
    target.ll_caozuo = null;
    target.layout_indicateline = null;
    target.rl_reply = null;
    target.rl_gou = null;
  }
}
