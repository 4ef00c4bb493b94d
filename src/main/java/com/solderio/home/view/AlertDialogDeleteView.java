package com.solderio.home.view;

import android.content.Context;

/**
 * Confirmation before a growth record is deleted. The type is kept for the callers that set it;
 * "builder" (the only one used) is a plain yes/no question.
 */
public class AlertDialogDeleteView extends TipsDialogBase<AlertDialogDeleteView> {
    private String type = "";

    public AlertDialogDeleteView(Context context) {
        super(context);
    }

    public AlertDialogDeleteView builder() {
        builderViews(0.85f);
        type = "builder";
        txt_msg.setText("确定要删除吗？");
        showMsg = true;
        return this;
    }

    public AlertDialogDeleteView setAlertDialogType(String type) {
        this.type = type;
        return this;
    }
}
