/*
 * A confirm dialog with two labelled buttons and a tip line, whose title can be either plain text
 * or HTML markup. Strings are stored by the setters and applied to the views in onCreateView after
 * injection; the visibility setters change the bound views directly and so need the view to exist.
 * Pressing either button dismisses first, then forwards the choice to the optional OnDialogClick
 * listener.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ContactTipDialogFragment extends DialogFragment {

    private OnDialogClick onDialogClick;

    public TextView tv_title;
    public TextView tv_no;
    public TextView tv_yes;
    public TextView tv_title_tip;

    private String title = "";
    /**
     * When non-empty this takes priority over title in onCreateView.
     */
    private String titleHtml = "";
    private String tip = "";
    private String yes = "";
    private String no = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleHtml(String titleHtml) {
        this.titleHtml = titleHtml;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Does nothing until the views are bound, since tv_yes is null before onCreateView.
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

    /**
     * Same rule as setYesVisible: it only has effect once tv_title_tip has been injected.
     */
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
        // The no-title feature must be requested before the dialog window receives its content
        // view.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_contact_tip_info_dialog, container);
        ButterKnife.inject(this, view);
        // Example: with setTitle("A") alone, titleHtml stays "" and the title shows "A"; after
        // setTitleHtml("<b>B</b>") it shows a bold B and "A" is ignored.
        if (titleHtml.equals("")) {
            tv_title.setText(title);
        } else {
            // Html.fromHtml turns the tags into a styled Spanned rather than showing them as
            // literal text.
            tv_title.setText(Html.fromHtml(titleHtml));
        }
        tv_no.setText(no);
        tv_yes.setText(yes);
        tv_title_tip.setText(tip);
        return view;
    }

    /**
     * Dismissal happens before the listener is told, and a null listener just means the press
     * closes the dialog.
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
