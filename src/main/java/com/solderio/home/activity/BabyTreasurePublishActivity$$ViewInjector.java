/*
 * Binds the publish screen's views and click handlers onto a BabyTreasurePublishActivity instance.
 * inject looks up each view by id in the source and stores the ten widgets the activity reads in
 * its public fields. It also wires five clickable views to the activity's methods, and reset later
 * clears those ten fields. The activity's own ButterKnife.inject call drives inject, so the layout
 * must already be set when it runs.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

/**
 * 贝贝宝典发表
 */
public class BabyTreasurePublishActivity$$ViewInjector<T extends com.solderio.home.activity.BabyTreasurePublishActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails, with the quoted
    // description in its message, if the id is absent, so every listed id must exist in the
    // layout.
    View view;
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches takePhoto
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.takePhoto(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.title, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mReceiverView'");
    target.mReceiverView = finder.castView(view, R.id.tv_receiver, "field 'mReceiverView'");
    view = finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
    target.img_pictures = finder.castView(view, R.id.img_pictures, "field 'img_pictures'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.choosePictures(view);
      }
    });
    // The send button gets both a field and a listener: the activity toggles the field's clickable
    // state while a post is in flight, and the listener calls post with no view argument.
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'mSendView' and method 'post'");
    target.mSendView = finder.castView(view, R.id.tv_complete, "field 'mSendView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.post();
      }
    });
    view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
    target.gridView_addpic = finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.et_edit, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.rl_useradd, "field 'rl_useradd'");
    target.rl_useradd = finder.castView(view, R.id.rl_useradd, "field 'rl_useradd'");
    // The back and add-contact views are only wired to methods and get no field, so reset has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.add_contact, "method 'addReceiver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.addReceiver();
      }
    });
  }

  /**
   * Nulls only the ten view fields set in inject; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void reset(T target) {
    target.img_takephoto = null;
    target.mTitleViewT = null;
    target.mReceiverView = null;
    target.img_pictures = null;
    target.mSendView = null;
    target.gridView_addpic = null;
    target.rl_bottom = null;
    target.mContentView = null;
    target.mTitleView = null;
    target.rl_useradd = null;
  }
}
