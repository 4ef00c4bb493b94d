/*
 * Shows an untitled dialog with a transparent background that can only be left through its yes
 * button, which closes both the dialog and the host activity.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ExplorationNotClassDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Touching outside does nothing; together with the back-key listener below, this leaves
        // the button as the only exit.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature must be requested before the dialog's content is set, so it is done
        // here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Swallow the back key so the dialog can only be closed via its button
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        View view = inflater.inflate(R.layout.fragment_exploration_not_class_dialog, container);
        ButterKnife.inject(this, view);

        return view;
    }

    public void yes() {
        dismiss();
        // Ends the host activity as well, so getActivity() must still be attached when the button
        // is pressed.
        getActivity().finish();
    }
}
