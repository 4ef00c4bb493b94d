/*
 * A two-button confirm dialog. The title and button texts are set by setters before it is shown.
 * They are written into the views in onCreateView and kept in the saved state, so they survive
 * recreation. A tap on either button dismisses the dialog, then reports to the OnDialogClick
 * listener if one is set.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class OrderInfoDialogFragment extends DialogFragment {

    public TextView tv_title;
    public TextView tv_no;
    public TextView tv_yes;

    private String title;
    private String no;
    private String yes;
    /**
     * Not part of the saved state. After recreation a tap only dismisses, unless setOnDiaLogClick
     * is called again.
     */
    private OnDialogClick onDialogClick;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_order_info_dialog, container);
        ButterKnife.inject(this, view);


        // On recreation the saved texts replace the setter values, which are gone with the old
        // instance.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            no = savedInstanceState.getString("no");
            yes = savedInstanceState.getString("yes");
        }

        tv_title.setText(title);
        tv_no.setText(no);
        tv_yes.setText(yes);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the three texts under the keys onCreateView restores from.
        outState.putString("title", title);
        outState.putString("no", no);
        outState.putString("yes", yes);
    }

    public void no() {
        // Dismisses first, then notifies. A null listener just closes the dialog.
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
        void yes();

        void no();
    }
}
