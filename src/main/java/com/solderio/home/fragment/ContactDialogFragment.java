/*
 * Shows a title-less confirm dialog with a title, a tip line and two button labels, and reports
 * the pressed button to an OnDialogClick listener. Callers set the strings before the dialog's
 * view is created, and onCreateView copies them into the text views once they are bound. The
 * visibility setters act on the bound views directly, so they only work after onCreateView has
 * run. Either button dismisses the dialog first and then notifies the listener, if one is set.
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

public class ContactDialogFragment extends DialogFragment {

    /**
     * Optional; when it is null a button press only dismisses the dialog.
     */
    private OnDialogClick onDialogClick;

    public TextView tv_title;
    public TextView tv_no;
    public TextView tv_yes;
    public TextView tv_title_tip;

    /**
     * Empty defaults mean onCreateView shows blank text for any string whose setter was never
     * called.
     */
    private String title = "";
    private String tip = "";
    private String yes = "";
    private String no = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Has no effect while tv_yes is null, that is, before onCreateView binds the views or after
     * reset clears them. GONE also removes the view's space from the layout.
     */
    public void setYesVisible(boolean yes) {
        if (tv_yes != null) {
            if (yes) {
                tv_yes.setVisibility(View.VISIBLE);
            } else {
                tv_yes.setVisibility(View.GONE);
            }
        }
    }

    public void setTipVisible(boolean isTipVisible) {
        if (tv_title_tip != null) {
            if (isTipVisible) {
                tv_title_tip.setVisibility(View.VISIBLE);
            } else {
                tv_title_tip.setVisibility(View.GONE);
            }
        }
    }

    public void setNo(String no) {
        this.no = no;
    }


    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog window gets its content, which the
        // framework sets after onCreateView returns.
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_contact_info_dialog, container);
        // Injection must come before the setText calls below, which would otherwise hit null
        // fields.
        ButterKnife.inject(this, view);
        tv_title.setText(title);
        tv_no.setText(no);
        tv_yes.setText(yes);
        tv_title_tip.setText(tip);
        return view;
    }

    /**
     * The dialog is dismissed before the callback, so the listener runs with the dialog already
     * closing.
     */
    public void no() {
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.no();
        }
    }


    public void yes() {
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.yes();
        }
    }

    public interface OnDialogClick {
        public void yes();

        public void no();
    }
}
