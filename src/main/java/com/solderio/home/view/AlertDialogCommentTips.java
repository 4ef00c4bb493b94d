package com.solderio.home.view;

import android.content.Context;
import android.view.View;

/**
 * One-button notice (title, message, a button that closes it). createAlertDialog() shows it and
 * returns it, so that setPositiveButtonListener() can add what the button does besides closing
 * (e.g. open the app's settings page).
 */
public class AlertDialogCommentTips extends TipsDialogBase<AlertDialogCommentTips> {

    public AlertDialogCommentTips(Context context) {
        super(context);
    }

    public AlertDialogCommentTips builder() {
        builderViews(0.85f);
        return this;
    }

    /**
     * Returns null (and shows nothing) without a context.
     */
    public static AlertDialogCommentTips createAlertDialog(Context context, String title, String msg, String posBtnText) {
        if (context == null) {
            return null;
        }
        AlertDialogCommentTips dialog = new AlertDialogCommentTips(context).builder().setCancelable(true)
                .setTitle(title).setMessage(msg)
                .setPositiveButton(posBtnText, null);
        dialog.show();
        return dialog;
    }

    /**
     * The button runs listener, then closes the dialog.
     */
    public AlertDialogCommentTips setPositiveButtonListener(View.OnClickListener listener) {
        return setPositiveButton(String.valueOf(btn_pos.getText()), listener);
    }
}
