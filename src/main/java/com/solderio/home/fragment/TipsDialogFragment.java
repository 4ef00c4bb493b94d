/*
 * Shows a text tip in a dialog without a title. The caller sets the text with
 * setTipsDialogFragment before showing it; onCreateView styles the window, injects the views,
 * prefers text saved in the bundle, and displays it. onSaveInstanceState stores the text so it
 * survives recreation, and the yes view dismisses the dialog.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class TipsDialogFragment extends DialogFragment {

    public TextView tv_attention;
    public TextView tv_tips;
    /**
     * Starts empty, so a dialog shown without setTipsDialogFragment displays no text.
     */
    public String mTips = "";
    private static final String KEY_TIPS = "tips";

    /**
     * 设置内容
     * @param tips
     */
    public void setTipsDialogFragment(String tips) {
        this.mTips = tips;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View convertView = inflater.inflate(R.layout.tips_dialog_layout, container);
        ButterKnife.inject(this, convertView);
        // Text restored from the bundle takes precedence over a value set on the new instance.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_TIPS) != null) {
            mTips = savedInstanceState.getString(KEY_TIPS);
        }
        tv_tips.setText(mTips);
        return convertView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TIPS, mTips);
    }

    /**
     * Called by the injected click listener on the yes view.
     */
    public void yes() {
        dismiss();
    }
}
