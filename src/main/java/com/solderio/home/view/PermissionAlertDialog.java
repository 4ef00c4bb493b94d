package com.solderio.home.view;

import android.content.Context;

/**
 * Explains why the app asks for a permission before the system request is made. It can only be
 * left with its buttons.
 */
public class PermissionAlertDialog extends TipsDialogBase<PermissionAlertDialog> {

    public PermissionAlertDialog(Context context) {
        super(context);
    }

    public PermissionAlertDialog builder() {
        builderViews(0.85f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }
}
