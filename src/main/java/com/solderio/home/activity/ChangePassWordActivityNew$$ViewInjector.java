/*
 * Binds the views in ChangePassWordActivityNew's layout to its public fields and wires four click
 * handlers, following ButterKnife's Injector contract. inject looks up each view in source by
 * resource id through the Finder and casts it to the field's type. For tv_getsms, textView_back,
 * tv_cancel and tv_ensure it also installs a DebouncingOnClickListener that forwards to an
 * activity method. reset clears the thirteen view fields again. inject must run after the layout
 * has been set, because every lookup is required.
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

public class ChangePassWordActivityNew$$ViewInjector<T extends ChangePassWordActivityNew> implements ButterKnife.Injector<T> {
  /**
   * If an id is missing from source, findRequiredView fails with an error that names its
   * description string. castView uses the same string when the view's type does not match the
   * field. So a layout change that drops or retypes a view fails here, at inject time, rather than
   * later as a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_newPwd, "field 'edit_newPwd'");
    target.edit_newPwd = (EditText) finder.castView(view, R.id.edit_newPwd, "field 'edit_newPwd'");
    view = finder.findRequiredView(source, R.id.wv_tips, "field 'wv_tips'");
    target.wv_tips = (WebView) finder.castView(view, R.id.wv_tips, "field 'wv_tips'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = (TextView) finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tv_phoneNum'");
    target.tv_phoneNum = (TextView) finder.castView(view, R.id.tv_phoneNum, "field 'tv_phoneNum'");
    view = finder.findRequiredView(source, R.id.edit_aginPwd, "field 'edit_aginPwd'");
    target.edit_aginPwd = (EditText) finder.castView(view, R.id.edit_aginPwd, "field 'edit_aginPwd'");
    view = finder.findRequiredView(source, R.id.tv_tips2, "field 'tv_tips2'");
    target.tv_tips2 = (TextView) finder.castView(view, R.id.tv_tips2, "field 'tv_tips2'");
    // The id and the field name differ here: keyboardPlace is stored in keyboardContainer. The
    // description carries the field name, so errors point at the Java side.
    view = finder.findRequiredView(source, R.id.keyboardPlace, "field 'keyboardContainer'");
    target.keyboardContainer = (LinearLayout) finder.castView(view, R.id.keyboardPlace, "field 'keyboardContainer'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = (RelativeLayout) finder.castView(view, R.id.root_view, "field 'root_view'");
    view = finder.findRequiredView(source, R.id.edit_sms, "field 'mSMSText'");
    target.mSMSText = (EditText) finder.castView(view, R.id.edit_sms, "field 'mSMSText'");
    // tv_getsms is both a bound field and a click target. The listener goes on the same view that
    // TimeCount later relabels and makes clickable or unclickable.
    view = finder.findRequiredView(source, R.id.tv_getsms, "field 'tv_getsms' and method 'getValidCode'");
    target.tv_getsms = (TextView) finder.castView(view, R.id.tv_getsms, "field 'tv_getsms'");
    // A second click that arrives before the main thread has re-enabled the debouncer after the
    // first click is ignored. This keeps a quick double tap from firing getValidCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.getValidCode(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_title, "field 'textView_title'");
    target.textView_title = (TextView) finder.castView(view, R.id.textView_title, "field 'textView_title'");
    view = finder.findRequiredView(source, R.id.wv_tips2, "field 'wv_tips2'");
    target.wv_tips2 = (WebView) finder.castView(view, R.id.wv_tips2, "field 'wv_tips2'");
    view = finder.findRequiredView(source, R.id.scroll_ll, "field 'scroll_ll'");
    target.scroll_ll = (LinearLayout) finder.castView(view, R.id.scroll_ll, "field 'scroll_ll'");
    // The back, cancel and ensure views are only click targets, not fields, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.textView_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.cancel(v);
      }
    });
    // updatePwd takes no argument, so the clicked view v is dropped.
    view = finder.findRequiredView(source, R.id.tv_ensure, "method 'updatePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.updatePwd();
      }
    });
  }

  /**
   * Nulls exactly the fields that inject assigned, so any new bound field needs a matching line
   * here. Click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.edit_newPwd = null;
    target.wv_tips = null;
    target.tv_username = null;
    target.tv_phoneNum = null;
    target.edit_aginPwd = null;
    target.tv_tips2 = null;
    target.keyboardContainer = null;
    target.root_view = null;
    target.mSMSText = null;
    target.tv_getsms = null;
    target.textView_title = null;
    target.wv_tips2 = null;
    target.scroll_ll = null;
  }
}
