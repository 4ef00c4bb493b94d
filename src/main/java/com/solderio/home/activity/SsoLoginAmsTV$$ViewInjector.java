/*
 * Binds the SsoLoginAmsTV screen's views and click handlers from a view hierarchy source. inject
 * finds each required view by id through the finder, stores three of them in the target's fields,
 * and attaches debounced click listeners: tv_login calls Login with the clicked view, and tv_back
 * calls back. reset clears the three view fields afterwards.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SsoLoginAmsTV$$ViewInjector<T extends SsoLoginAmsTV> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the finder's error text if the id is missing, so each
        // lookup names the field or method it serves.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'Login'");
        target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
        // The listener goes on the tv_login view just stored, before the view variable is reused
        // for tv_back.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.Login(view);
                    }
                });
        // tv_back has no field and is never cast, because only its click binding is needed.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.back();
                    }
                });
    }

    /**
     * Nulls only the fields set by inject; the click listeners stay attached to their views.
     */
    @Override public void reset(T target) {
        target.iv_logo = null;
        target.tv_content = null;
        target.tv_login = null;
    }
}
