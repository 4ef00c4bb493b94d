/*
 * Wires the activity's layout views and click handlers into it. inject looks up each required view
 * by id in source through the Finder, casts it into the matching public field of the target, and
 * for clickable views attaches a DebouncingOnClickListener that forwards the click to a target
 * method. reset nulls those fields again. inject must run after the layout is set, since every
 * lookup is required.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BangDingTwoActivity$$ViewInjector<T extends com.solderio.home.activity.BangDingTwoActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the binding, and ButterKnife's findRequiredView uses it in the
    // error it throws when the id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.listName, "field 'listName'");
    target.listName = finder.castView(view, R.id.listName, "field 'listName'");
    view = (View) finder.findRequiredView(source, R.id.edit_sms, "field 'mSMSText'");
    target.mSMSText = finder.castView(view, R.id.edit_sms, "field 'mSMSText'");
    view = (View) finder.findRequiredView(source, R.id.edit_nickname123, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.edit_nickname123, "field 'mNickname'");
    // tv_getsms is bound twice: its view becomes a field and also gets the listener that calls
    // getValidCode.
    view = (View) finder.findRequiredView(source, R.id.tv_getsms, "field 'tv_getsms' and method 'getValidCode'");
    target.tv_getsms = finder.castView(view, R.id.tv_getsms, "field 'tv_getsms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.getValidCode(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dianji_tips, "field 'dianji_tips'");
    target.dianji_tips = finder.castView(view, R.id.dianji_tips, "field 'dianji_tips'");
      view = (View) finder.findRequiredView(source, R.id.textView_title, "field 'textView_title'");
      target.textView_title = finder.castView(view, R.id.textView_title, "field 'textView_title'");

      view = (View) finder.findRequiredView(source, R.id.kaoqin_guanlian_tip_tv, "field 'kaoqin_guanlian_tip_tv'");
      target.kaoqin_guanlian_tip_tv = finder.castView(view, R.id.kaoqin_guanlian_tip_tv, "field 'kaoqin_guanlian_tip_tv'");



    // The back, cancel and ensure views are bound for clicks only, so no field holds them and
    // reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.textView_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.back(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.cancel(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_ensure, "method 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.complete(clicked);
      }
    });
  }

  @Override
  public void reset(T target) {
	  // Only fields are cleared; listeners installed by inject stay on their views.
	  target.listName = null;
      target.mSMSText = null;
      target.mNickname = null;
      target.tv_getsms = null;
      target.dianji_tips = null;
      target.textView_title = null;
      target.kaoqin_guanlian_tip_tv = null;

  }
}
