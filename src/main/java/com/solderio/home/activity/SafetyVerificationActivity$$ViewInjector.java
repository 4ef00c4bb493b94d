/*
 * Binds the views of SafetyVerificationActivity's layout into its public fields and attaches four
 * click handlers, following the ButterKnife.Injector contract. inject looks up each id through the
 * Finder, which fails with the given description when a required view is missing. It then casts
 * the view to the field's type and stores it on the target. reset later nulls the same twelve
 * fields. The activity must call ButterKnife.inject after setContentView so the ids exist, and its
 * fields and click methods must not be private so this class can reach them.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SafetyVerificationActivity$$ViewInjector<T extends com.solderio.home.activity.SafetyVerificationActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup, so each listener is attached right after its own
   * lookup, before the next lookup overwrites view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_kindergarten, "field 'tv_kindergarten'");
    target.tv_kindergarten = (TextView) finder.castView(view, R.id.tv_kindergarten, "field 'tv_kindergarten'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_verification, "field 'tv_verification' and method 'verification'");
    target.tv_verification = (TextView) finder.castView(view, R.id.tv_verification, "field 'tv_verification'");
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // dispatched, so a fast double tap calls verification only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.verification();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_has_phone, "field 'tv_has_phone'");
    target.tv_has_phone = (TextView) finder.castView(view, R.id.tv_has_phone, "field 'tv_has_phone'");
    view = finder.findRequiredView(source, R.id.tv_no_phone, "field 'tv_no_phone'");
    target.tv_no_phone = (TextView) finder.castView(view, R.id.tv_no_phone, "field 'tv_no_phone'");
    view = finder.findRequiredView(source, R.id.rl_has_phone, "field 'rl_has_phone'");
    target.rl_has_phone = (RelativeLayout) finder.castView(view, R.id.rl_has_phone, "field 'rl_has_phone'");
    view = finder.findRequiredView(source, R.id.rl_no_phone, "field 'rl_no_phone'");
    target.rl_no_phone = (RelativeLayout) finder.castView(view, R.id.rl_no_phone, "field 'rl_no_phone'");
    view = finder.findRequiredView(source, R.id.et_has_phone, "field 'et_has_phone'");
    target.et_has_phone = (EditText) finder.castView(view, R.id.et_has_phone, "field 'et_has_phone'");
    view = finder.findRequiredView(source, R.id.et_verification, "field 'et_verification'");
    target.et_verification = (EditText) finder.castView(view, R.id.et_verification, "field 'et_verification'");
    view = finder.findRequiredView(source, R.id.et_no_phone, "field 'et_no_phone'");
    target.et_no_phone = (EditText) finder.castView(view, R.id.et_no_phone, "field 'et_no_phone'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'btn_yes' and method 'yes'");
    target.btn_yes = (Button) finder.castView(view, R.id.btn_yes, "field 'btn_yes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.yes();
        }
      });
    // tv_back has no field, only a click binding, so it is looked up but never stored, and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields assigned in inject are cleared; the listeners stay on the views and keep their
   * reference to target for as long as those views live.
   */
  @Override public void reset(T target) {
    target.tv_kindergarten = null;
    target.tv_name = null;
    target.tv_verification = null;
    target.tv_has_phone = null;
    target.tv_no_phone = null;
    target.rl_has_phone = null;
    target.rl_no_phone = null;
    target.et_has_phone = null;
    target.et_verification = null;
    target.et_no_phone = null;
    target.btn_cancel = null;
    target.btn_yes = null;
  }
}
