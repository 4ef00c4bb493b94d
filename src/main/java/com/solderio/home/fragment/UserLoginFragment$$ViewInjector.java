/*
 * Binds the login fragment's views from an inflated layout to its public fields and wires four
 * clickable views to its methods. inject looks up each view by resource id through the supplied
 * ButterKnife Finder, casts it to the field's type and assigns it to the target, while reset later
 * clears only the field references. inject must run after the layout holding these ids exists,
 * because every lookup is required.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class UserLoginFragment$$ViewInjector<T extends UserLoginFragment>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // checks the view's type; the quoted text only names the binding in such an error.
        target.keyboardContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.keyboardPlace, "field 'keyboardContainer'"), R.id.keyboardPlace, "field 'keyboardContainer'"));
        target.mUserNameView = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.textView_user, "field 'mUserNameView'"), R.id.textView_user, "field 'mUserNameView'"));
        target.mUserPwdView = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.textView_password, "field 'mUserPwdView'"), R.id.textView_password, "field 'mUserPwdView'"));
        // One lookup serves both the field and the click handler, so the same view instance
        // carries the listener.
        View view = (View)finder.findRequiredView(source, R.id.login_findpwd_tv, "field 'login_findpwd_tv' and method 'loginFindPwd'");
        target.login_findpwd_tv = ((TextView)finder.castView(view, R.id.login_findpwd_tv, "field 'login_findpwd_tv'"));
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being dispatched, so a rapid double tap calls loginFindPwd once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.loginFindPwd();
            }
        });
        target.tips = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'"));
        target.login_root_view = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.login_root_view2, "field 'login_root_view'"), R.id.login_root_view2, "field 'login_root_view'"));
        target.scroll_rl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.scroll_rl, "field 'scroll_rl'"), R.id.scroll_rl, "field 'scroll_rl'"));
        // The two register views and the login button are bound only to methods; no field keeps
        // them.
        view = (View)finder.findRequiredView(source, R.id.tv_teacher_register, "method 'teacherRegister'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.teacherRegister();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_student_register, "method 'studentRegister'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.studentRegister();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.textView_login, "method 'login'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.login();
            }
        });
        // Both inputs are looked up again so the list holds the user name view at index 0 and the
        // password view at index 1, the same instances as mUserNameView and mUserPwdView.
        target.mEditTexts = ButterKnife.Finder.listOf(new EditText[] { (EditText)finder.findRequiredView(source, R.id.textView_user, "field 'mEditTexts'"), (EditText)finder.findRequiredView(source, R.id.textView_password, "field 'mEditTexts'") });
    }

    /**
     * Only field references are cleared; the click listeners set in inject stay on their views.
     */
    @Override
    public void reset(T target)
    {
        target.keyboardContainer = null;
        target.mUserNameView = null;
        target.mUserPwdView = null;
        target.login_findpwd_tv = null;
        target.tips = null;
        target.login_root_view = null;
        target.scroll_rl = null;
        target.mEditTexts = null;
    }
}
