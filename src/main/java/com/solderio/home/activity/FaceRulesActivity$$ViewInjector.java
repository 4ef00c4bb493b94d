/*
 * Looks up each required view of FaceRulesActivity by resource id, casts it into the matching
 * public field of the target, and attaches click listeners that forward to the activity's toAgin
 * and back methods. inject runs with the activity as target, and reset later nulls the same six
 * fields so the views are no longer held.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class FaceRulesActivity$$ViewInjector<T extends com.solderio.home.activity.FaceRulesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id bound here must exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.agin_collection_me_tv, "field 'agin_collection_me_tv' and method 'toAgin'");
    target.agin_collection_me_tv = finder.castView(view, R.id.agin_collection_me_tv, "field 'agin_collection_me_tv'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls toAgin once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toAgin(v);
        }
      });
    view = finder.findRequiredView(source, R.id.shouquan_tip_tv, "field 'shouquan_tip_tv'");
    target.shouquan_tip_tv = finder.castView(view, R.id.shouquan_tip_tv, "field 'shouquan_tip_tv'");
    view = finder.findRequiredView(source, R.id.btn_shouquan, "field 'btn_shouquan'");
    target.btn_shouquan = finder.castView(view, R.id.btn_shouquan, "field 'btn_shouquan'");
    view = finder.findRequiredView(source, R.id.face_iv, "field 'face_iv'");
    target.face_iv = finder.castView(view, R.id.face_iv, "field 'face_iv'");
    view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
    target.gridView_addpic = finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
    view = finder.findRequiredView(source, R.id.gridView_pic_cuo, "field 'gridView_pic_cuo'");
    target.gridView_pic_cuo = finder.castView(view, R.id.gridView_pic_cuo, "field 'gridView_pic_cuo'");
    // tv_back is bound only for its click listener and has no field, which is why reset leaves it
    // out.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.agin_collection_me_tv = null;
    target.shouquan_tip_tv = null;
    target.btn_shouquan = null;
    target.face_iv = null;
    target.gridView_addpic = null;
    target.gridView_pic_cuo = null;
  }
}
