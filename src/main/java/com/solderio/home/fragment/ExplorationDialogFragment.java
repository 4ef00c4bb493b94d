/*
 * A title-less yes/no dialog with a transparent window background that passes the choice to an
 * optional OnDialogClick listener. Each button dismisses the dialog first, then calls the listener
 * if one has been set.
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

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ExplorationDialogFragment extends DialogFragment {

    private OnDialogClick onDialogClick;


    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Touching outside the dialog closes it without calling either listener method.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_exploration_dialog, container);
        ButterKnife.inject(this, view);

        return view;
    }

    /**
     * With a null listener the press only dismisses the dialog.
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
