/*
 * Shows a yes/no confirmation dialog whose title is set by the caller before showing. Each button
 * closes the dialog and then reports the choice to an optional listener. The title survives
 * recreation through the saved-state bundle.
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

public class BabyTreasuerPublishDialogFragment extends DialogFragment {
    public TextView tv_title;

    private OnDialogClick onDialogClick;
    private String title;

    public BabyTreasuerPublishDialogFragment() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before the dialog's content is set. ColorDrawable(0)
        // makes the window background fully transparent, so only the inflated layout shows.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_baby_treasuer_publish_dialog, container);
        // Injection must come before the setText below, since tv_title stays null until the
        // injector assigns it.
        ButterKnife.inject(this, view);
        // A recreated fragment is rebuilt through the empty constructor, so the setTitle value is
        // lost and the title saved under "title" is used instead. A null title shows empty text.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
        }
        tv_title.setText(title);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
    }

    /**
     * Dismisses first, then notifies the listener if one was set; without a listener the button
     * only closes the dialog.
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

    /**
     * Callback for the two buttons; each method runs after the dialog has already been dismissed.
     */
    public interface OnDialogClick {
        public void no();

        public void yes();
    }
}
