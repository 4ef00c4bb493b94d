/*
 * Shows the make-up sign-in rule as a borderless dialog whose attention text has one phrase in
 * red; yes, bound to the confirm view, closes it.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * 帮助
 */
public class SignRuleDialogFragment extends DialogFragment {
    public TextView tv_attention;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before the dialog's content is set, and the
        // dialog sets its content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.sign_rule_dialog_layout, container);
        ButterKnife.inject(this, view);
        SpannableString ss = new SpannableString("如当天忘记补签，请找考勤管理人员处理。");
        // Characters 10 to 13 are colored red, because the end index is exclusive; in this
        // sentence that covers 考勤管理. Editing the text means updating both indexes.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 10, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_attention.setText(ss);
        return view;
    }

    public void yes(){
        dismiss();
    }
}
