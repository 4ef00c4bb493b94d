/*
 * Binds the eight views of one BabyAtNurseryShareNewMsgAdapter row to its ViewHolder fields, and
 * clears them again. inject finds each view in source by resource id, casts it to the field's type
 * and stores it on target. reset nulls the same fields. This class is reached when the ViewHolder
 * constructor calls ButterKnife.inject.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryShareNewMsgAdapter$ViewHolder$$ViewInjector<T extends BabyAtNurseryShareNewMsgAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every id must be present in item_baby_at_nursery_share_new_msg_reply, since findRequiredView
   * raises an error naming the field when a view is missing.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_replay_name, "field 'tv_replay_name'");
    target.tv_replay_name = finder.castView(view, R.id.tv_replay_name, "field 'tv_replay_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The tv_reply field is filled from the tv_replay id, matching the ViewHolder's annotation. So
    // the error text names tv_reply, while the layout must contain tv_replay.
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_reply'");
    target.tv_reply = finder.castView(view, R.id.tv_replay, "field 'tv_reply'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_share_name, "field 'tv_share_name'");
    target.tv_share_name = finder.castView(view, R.id.tv_share_name, "field 'tv_share_name'");
    view = finder.findRequiredView(source, R.id.img_tv, "field 'img_tv'");
    target.img_tv = finder.castView(view, R.id.img_tv, "field 'img_tv'");
    view = finder.findRequiredView(source, R.id.img_zan, "field 'img_zan'");
    target.img_zan = finder.castView(view, R.id.img_zan, "field 'img_zan'");
  }

  @Override public void reset(T target) {
    target.tv_replay_name = null;
    target.tv_time = null;
    target.tv_reply = null;
    target.img_headpic = null;
    target.img = null;
    target.tv_share_name = null;
    target.img_tv = null;
    target.img_zan = null;
  }
}
