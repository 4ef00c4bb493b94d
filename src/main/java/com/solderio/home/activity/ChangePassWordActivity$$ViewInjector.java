/*
 * Binds the change-password screen's views by id into the activity's public fields, and makes the
 * save and back buttons call updatePwd and back on the activity. reset clears those fields again.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ChangePassWordActivity$$ViewInjector<T extends ChangePassWordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source view tree, so every id listed
    // here must exist in the layout. The quoted string names the member in that failure message.
    view = finder.findRequiredView(source, R.id.edit_oldPassWord, "field 'mOldPwdText'");
    target.mOldPwdText = finder.castView(view, R.id.edit_oldPassWord, "field 'mOldPwdText'");
    view = finder.findRequiredView(source, R.id.edit_NewPassWrod, "field 'mNewPwdText'");
    target.mNewPwdText = finder.castView(view, R.id.edit_NewPassWrod, "field 'mNewPwdText'");
    view = finder.findRequiredView(source, R.id.wv_tips, "field 'wv_tips'");
    target.wv_tips = finder.castView(view, R.id.wv_tips, "field 'wv_tips'");
    view = finder.findRequiredView(source, R.id.edit_ensurePassWrod, "field 'mEnsurePwdText'");
    target.mEnsurePwdText = finder.castView(view, R.id.edit_ensurePassWrod, "field 'mEnsurePwdText'");
    view = finder.findRequiredView(source, R.id.tv_tips2, "field 'tv_tips2'");
    target.tv_tips2 = finder.castView(view, R.id.tv_tips2, "field 'tv_tips2'");
    view = finder.findRequiredView(source, R.id.keyboardPlace, "field 'keyboardContainer'");
    target.keyboardContainer = finder.castView(view, R.id.keyboardPlace, "field 'keyboardContainer'");
    view = finder.findRequiredView(source, R.id.scroll_ll, "field 'scroll_ll'");
    target.scroll_ll = finder.castView(view, R.id.scroll_ll, "field 'scroll_ll'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    // tv_save and tv_back only get click listeners and are not stored in any field, which is why
    // reset does not touch them.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'updatePwd'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap should send only one password update request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.updatePwd();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      }
    );
  }

  /**
   * Nulls the eight bound fields so the activity no longer holds its views. Click listeners
   * already set on the buttons stay attached.
   */
  @Override public void reset(T target) {
    target.mOldPwdText = null;
    target.mNewPwdText = null;
    target.wv_tips = null;
    target.mEnsurePwdText = null;
    target.tv_tips2 = null;
    target.keyboardContainer = null;
    target.scroll_ll = null;
    target.root_view = null;
  }
}
