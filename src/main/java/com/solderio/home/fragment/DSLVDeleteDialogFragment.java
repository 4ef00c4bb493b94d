/*
 * A yes/no dialog with fixed layout text that reports the choice to an optional OnDialogClick
 * listener. Both buttons dismiss the dialog before the listener is called. Unlike the contact
 * dialogs it keeps the default window background.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVDeleteDialogFragment extends DialogFragment {

    private OnDialogClick onDialogClick;

    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // Requested before the window content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dslv_delete_dialog_layout, container);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * When no listener is set, pressing the button only closes the dialog.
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
