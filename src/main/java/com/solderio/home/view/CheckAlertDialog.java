package com.solderio.home.view;

import android.content.Context;

/**
 * Alert dialog for the attendance revision checks: the server's check message with the ways on
 * (re-edit, add another date, view the revision). It must be answered with a button.
 */
public class CheckAlertDialog extends TipsDialogBase<CheckAlertDialog> {

    public CheckAlertDialog(Context context) {
        super(context);
    }

    public CheckAlertDialog builder2() {
        builderViews(0.85f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void show2() {
        show();
    }
}
