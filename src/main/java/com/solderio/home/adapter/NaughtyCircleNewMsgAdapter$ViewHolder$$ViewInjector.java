/*
 * Binds the seven view fields of NaughtyCircleNewMsgAdapter.ViewHolder to the views in a row
 * layout and clears them again. inject looks up each view through the finder by its resource id,
 * insisting that it exists, and casts it to the field's type. reset sets every field back to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;

public class NaughtyCircleNewMsgAdapter$ViewHolder$$ViewInjector<T extends NaughtyCircleNewMsgAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The text in quotes names the field in any error the finder raises when the view is missing
    // or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_replay_name, "field 'tv_replay_name'");
    target.tv_replay_name = finder.castView(view, R.id.tv_replay_name, "field 'tv_replay_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The tv_reply field is bound to the view whose id is tv_replay, so id and field name differ
    // here.
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_reply'");
    target.tv_reply = finder.castView(view, R.id.tv_replay, "field 'tv_reply'");
    view = finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_tv, "field 'img_tv'");
    target.img_tv = finder.castView(view, R.id.img_tv, "field 'img_tv'");
    view = finder.findRequiredView(source, R.id.img_zan, "field 'img_zan'");
    target.img_zan = finder.castView(view, R.id.img_zan, "field 'img_zan'");
  }

  /**
   * Nulls every bound field so the holder stops pointing at the row's views.
   */
  @Override public void reset(T target) {
    target.tv_replay_name = null;
    target.tv_time = null;
    target.tv_reply = null;
    target.img_headpic = null;
    target.img = null;
    target.img_tv = null;
    target.img_zan = null;
  }
}
