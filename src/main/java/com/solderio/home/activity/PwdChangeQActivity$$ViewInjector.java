/*
 * Binds the password-change screen's views to PwdChangeQActivity's public fields, and wires four
 * clickable views to its handler methods. inject looks up each id in the source and casts it to
 * the field's declared type. reset later clears only the fields, so the click listeners stay on
 * the views. The activity calls ButterKnife.inject(this), which runs inject, so every field is
 * null until that call.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.ListViewForScrollView;

/**
 * The type bound T lets inject assign the target's fields directly and call its public click
 * methods without casts.
 */
public class PwdChangeQActivity$$ViewInjector<T extends PwdChangeQActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source, and the quoted description goes
    // into the error. A layout missing any of these ids therefore fails here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.listName, "field 'listName'");
    target.listName = finder.castView(view, R.id.listName, "field 'listName'");
    view = finder.findRequiredView(source, R.id.edit_sms, "field 'mSMSText'");
    target.mSMSText = finder.castView(view, R.id.edit_sms, "field 'mSMSText'");
    view = finder.findRequiredView(source, R.id.edit_newPwd, "field 'mNewPwdText'");
    target.mNewPwdText = finder.castView(view, R.id.edit_newPwd, "field 'mNewPwdText'");
    view = finder.findRequiredView(source, R.id.edit_aginPwd, "field 'mAgainPwdText'");
    target.mAgainPwdText = finder.castView(view, R.id.edit_aginPwd, "field 'mAgainPwdText'");
    // tv_getsms is both a stored field and a click target. The same view is first cast into the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.tv_getsms, "field 'tv_getsms' and method 'getValidCode'");
    target.tv_getsms = finder.castView(view, R.id.tv_getsms, "field 'tv_getsms'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast repeat tap does not reach getValidCode twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.getValidCode(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wv_tips, "field 'wv_tips'");
    target.wv_tips = finder.castView(view, R.id.wv_tips, "field 'wv_tips'");
    view = finder.findRequiredView(source, R.id.textView_title, "field 'textView_title'");
    target.textView_title = finder.castView(view, R.id.textView_title, "field 'textView_title'");
    view = finder.findRequiredView(source, R.id.wv_tips2, "field 'wv_tips2'");
    target.wv_tips2 = finder.castView(view, R.id.wv_tips2, "field 'wv_tips2'");
    view = finder.findRequiredView(source, R.id.tv_tips2, "field 'tv_tips2'");
    target.tv_tips2 = finder.castView(view, R.id.tv_tips2, "field 'tv_tips2'");
    view = finder.findRequiredView(source, R.id.keyboardPlace, "field 'keyboardContainer'");
    target.keyboardContainer = finder.castView(view, R.id.keyboardPlace, "field 'keyboardContainer'");
    view = finder.findRequiredView(source, R.id.scroll_ll, "field 'scroll_ll'");
    target.scroll_ll = finder.castView(view, R.id.scroll_ll, "field 'scroll_ll'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    // textView_back, tv_cancel and tv_ensure are bound only for their clicks, so none of them is
    // stored on the target.
    view = finder.findRequiredView(source, R.id.textView_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.cancel(v);
        }
      });
    // tv_ensure is the submit control; its click runs complete, which validates the input and
    // sends the password update.
    view = finder.findRequiredView(source, R.id.tv_ensure, "method 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.complete(v);
        }
      });
  }

  /**
   * Nulls the twelve stored fields so the activity no longer refers to its views. The listeners
   * set in inject are not removed.
   */
  @Override public void reset(T target) {
    target.listName = null;
    target.mSMSText = null;
    target.mNewPwdText = null;
    target.mAgainPwdText = null;
    target.tv_getsms = null;
    target.wv_tips = null;
    target.textView_title = null;
    target.wv_tips2 = null;
    target.tv_tips2 = null;
    target.keyboardContainer = null;
    target.scroll_ll = null;
    target.root_view = null;
  }
}
