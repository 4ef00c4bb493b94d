package com.solderio.home.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Yes/no question before a sign record, revision or photo is deleted or changed. The question is
 * the tag given to show(FragmentManager, tag); the answer goes to the OnDialogClick set with
 * setOnDiaLogClick.
 */
public class SignDialogFragment extends DialogFragment {

    public interface OnDialogClick {
        void yes();

        void no();
    }

    private OnDialogClick onDialogClick;

    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(getTag())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDialogClick != null) {
                            onDialogClick.yes();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDialogClick != null) {
                            onDialogClick.no();
                        }
                    }
                })
                .create();
    }
}
