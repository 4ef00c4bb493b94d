/*
 * Binds FindPwdActivity's name and phone inputs and wires the back, confirm and cancel views to
 * its back, nextStep and cancel methods, each receiving the clicked view. The three clickable
 * views are looked up only to attach listeners and are not stored on the activity.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class FindPwdActivity$$ViewInjector<T extends com.solderio.home.activity.FindPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTrueNameText'");
    target.mTrueNameText = (EditText) finder.castView(view, R.id.tv_name, "field 'mTrueNameText'");
    view = (View) finder.findRequiredView(source, R.id.tv_phonenumber, "field 'mUserPhoneText'");
    target.mUserPhoneText = (EditText) finder.castView(view, R.id.tv_phonenumber, "field 'mUserPhoneText'");
    // The same local is reused for each lookup; a missing id stops injection with an error naming
    // the method it was meant for.
    view = (View) finder.findRequiredView(source, R.id.textView_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_ensure, "method 'nextStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nextStep(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancel(p0);
        }
      });
  }

  /**
   * Only the two stored inputs are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mTrueNameText = null;
    target.mUserPhoneText = null;
  }
}
