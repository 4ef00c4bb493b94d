/*
 * Binds the views of MobileLoginFragment's layout to its public fields and connects click handlers
 * to its step methods, in ButterKnife's injector form. inject looks up each id in source, casts it
 * to the field's type and stores it on target. Ids that carry a method get a
 * DebouncingOnClickListener that calls that fragment method. reset clears the fields again. Every
 * lookup is required, so whichever layout the fragment inflates must contain all of these ids.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.ListViewForScrollView;

public class MobileLoginFragment$$ViewInjector<T extends MobileLoginFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error that names the quoted description when an id is absent,
   * so a missing view shows up at inject time rather than as a null field later. The one local
   * view is reused for every lookup, which is why each setOnClickListener must come directly after
   * its own findRequiredView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_first, "field 'll_first'");
    target.ll_first = finder.castView(view, R.id.ll_first, "field 'll_first'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTrueNameText'");
    target.mTrueNameText = finder.castView(view, R.id.tv_name, "field 'mTrueNameText'");
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'mUserPhoneText'");
    target.mUserPhoneText = finder.castView(view, R.id.tv_phonenumber, "field 'mUserPhoneText'");
    view = finder.findRequiredView(source, R.id.login_findpwd_tv, "field 'login_findpwd_tv' and method 'loginFindPwd'");
    target.login_findpwd_tv = finder.castView(view, R.id.login_findpwd_tv, "field 'login_findpwd_tv'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on find-password opens that screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginFindPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_second, "field 'll_second'");
    target.ll_second = finder.castView(view, R.id.ll_second, "field 'll_second'");
    view = finder.findRequiredView(source, R.id.listName, "field 'listName'");
    target.listName = finder.castView(view, R.id.listName, "field 'listName'");
    view = finder.findRequiredView(source, R.id.edit_sms, "field 'mSMSText'");
    target.mSMSText = finder.castView(view, R.id.edit_sms, "field 'mSMSText'");
    view = finder.findRequiredView(source, R.id.tv_getsms, "field 'tv_getsms' and method 'getValidCode'");
    target.tv_getsms = finder.castView(view, R.id.tv_getsms, "field 'tv_getsms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view on, because getValidCode uses its context for the toast shown
          // while a code request is pending.
          target.getValidCode(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // From here on the five ids are bound only for clicks; the fragment keeps no field for them,
    // so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_teacher_register, "method 'teacherRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.teacherRegister();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_student_register, "method 'studentRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.studentRegister();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ensure, "method 'nextStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextStep(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ensure2, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    // mEditTexts holds the same two views already stored as mTrueNameText and mUserPhoneText, in
    // that order, so the fragment can clear both at once with ButterKnife.apply.
    target.mEditTexts = ButterKnife.Finder.listOf(
        finder.<android.widget.EditText>findRequiredView(source, R.id.tv_name, "field 'mEditTexts'"), 
        finder.<android.widget.EditText>findRequiredView(source, R.id.tv_phonenumber, "field 'mEditTexts'")
    );
  }

  /**
   * Nulls each field that inject set; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.ll_first = null;
    target.mTrueNameText = null;
    target.mUserPhoneText = null;
    target.login_findpwd_tv = null;
    target.ll_second = null;
    target.listName = null;
    target.mSMSText = null;
    target.tv_getsms = null;
    target.tv_more = null;
    target.tips = null;
    target.scrollview = null;
    target.mEditTexts = null;
  }
}
