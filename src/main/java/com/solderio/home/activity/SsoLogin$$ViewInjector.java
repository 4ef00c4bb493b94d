/*
 * Binds the authorization layout's logo, content text and login button to the activity's fields,
 * and wires the two click targets. The login click passes the clicked view to Login. The back view
 * gets a listener but no field. reset nulls the three fields inject assigned.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SsoLogin$$ViewInjector<T extends SsoLogin> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // One lookup serves both the field and the click binding; findRequiredView throws if the id is
    // absent.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'Login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Login(p0);
        }
      });

    finder.<View>findRequiredView(source, R.id.tv_back, "method 'back'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.iv_logo = null;
    target.tv_content = null;
    target.tv_login = null;
  }
}
