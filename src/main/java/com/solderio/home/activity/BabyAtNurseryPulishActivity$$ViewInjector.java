/*
 * Binds BabyAtNurseryPulishActivity's view fields to its layout and wires its click handlers.
 * inject finds each view by id, fails with the quoted description when it is missing, and casts it
 * to the target field's type. Clickable views get debounced listeners that call the activity.
 * reset sets each stored field back to null.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryPulishActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryPulishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.et_title, "field 'mTitleView'");
    // One lookup serves both the tv_save field and the save listener.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_useradd, "field 'rl_useradd'");
    target.rl_useradd = finder.castView(view, R.id.rl_useradd, "field 'rl_useradd'");
    // The same pattern applies here: add_contact is stored as mAddContactView and wired to
    // addGuanChaZhe.
    view = finder.findRequiredView(source, R.id.add_contact, "field 'mAddContactView' and method 'addGuanChaZhe'");
    target.mAddContactView = finder.castView(view, R.id.add_contact, "field 'mAddContactView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addGuanChaZhe();
        }
      });
    // mTitleViewT and mTitleView are separate fields, bound to the ids title and et_title.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.title, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
    target.tv_receiver = finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
    view = finder.findRequiredView(source, R.id.tv_receiver2, "field 'tv_receiver2'");
    target.tv_receiver2 = finder.castView(view, R.id.tv_receiver2, "field 'tv_receiver2'");
    view = finder.findRequiredView(source, R.id.dslvList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.dslvList, "field 'mListView'");
    // The complete and back views are only wired, to post and back, and never stored, so reset
    // does not list them.
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'post'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.post();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears the nine stored fields in the order inject set them.
   */
  @Override public void reset(T target) {
    target.rl_title = null;
    target.mTitleView = null;
    target.tv_save = null;
    target.rl_useradd = null;
    target.mAddContactView = null;
    target.mTitleViewT = null;
    target.tv_receiver = null;
    target.tv_receiver2 = null;
    target.mListView = null;
  }
}
