package com.solderio.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.solderio.home.base.BaseActivity;
import com.solderio.home.base.BaseFragmentActivity;

/**
 * Shows the app's two shared dialogs as fragments and hands them back, so the screen can close
 * them with dismissDialog():
 * <ul>
 * <li>progressDialogTag: a spinner with the given text (SimpleProgressDialog). A spinner still
 * shown by the same activity is replaced.</li>
 * <li>customDialogTag: the "leave the editor?" question of the publish screens. Its buttons call
 * the activity's doPositiveClick() (save a draft), doNegativeClick() (leave without saving) and
 * doCancelClick() (stay); the activity closes the dialog there.</li>
 * </ul>
 * The fragment is added at once, so an answer that arrives right after can already dismiss it.
 */
public class DialogFragmentManager {
    public static final String progressDialogTag = "progressDialog";
    public static final String customDialogTag = "customDialog";

    public static DialogFragment showDialog(Activity activity, String tag, int msgResId) {
        String msg = "";
        if (activity != null && msgResId != 0) {
            msg = activity.getString(msgResId);
        }
        return showDialog(activity, tag, msg);
    }

    public static DialogFragment showDialog(Activity activity, String tag, String msg) {
        DialogFragment dialog;
        if (customDialogTag.equals(tag)) {
            dialog = CustomDialog.newInstance(msg);
        } else {
            dialog = SimpleProgressDialog.getInstance(msg);
        }
        if (activity == null || activity.isFinishing()) {
            return dialog;
        }
        FragmentManager fm = activity.getFragmentManager();
        android.app.FragmentTransaction ft = fm.beginTransaction();
        Fragment old = fm.findFragmentByTag(tag);
        if (old != null) {
            ft.remove(old);
        }
        ft.add(dialog, tag);
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException ignored) {
            // already inside a transaction: it is added with the next frame
        }
        return dialog;
    }

    /**
     * The three-way question of customDialogTag.
     */
    public static class CustomDialog extends DialogFragment {
        private static final String KEY_MESSAGE = "message";

        public static CustomDialog newInstance(String msg) {
            CustomDialog dialog = new CustomDialog();
            Bundle args = new Bundle();
            args.putString(KEY_MESSAGE, msg);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String msg = getArguments() == null ? null : getArguments().getString(KEY_MESSAGE);
            if (msg == null || msg.trim().length() == 0) {
                msg = "是否保存为草稿？";
            }
            setCancelable(false);
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage(msg)
                    .setPositiveButton("保存", null)
                    .setNegativeButton("不保存", null)
                    .setNeutralButton("取消", null)
                    .create();
            // The buttons are wired after show so that a click does not close the dialog by
            // itself: the activity decides (a draft that fails its checks keeps it open).
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Activity a = getActivity();
                            if (a instanceof BaseActivity) {
                                ((BaseActivity) a).doPositiveClick();
                            } else if (a instanceof BaseFragmentActivity) {
                                ((BaseFragmentActivity) a).doPositiveClick();
                            }
                        }
                    });
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Activity a = getActivity();
                            if (a instanceof BaseActivity) {
                                ((BaseActivity) a).doNegativeClick();
                            } else if (a instanceof BaseFragmentActivity) {
                                ((BaseFragmentActivity) a).doNegativeClick();
                            }
                        }
                    });
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Activity a = getActivity();
                            if (a instanceof BaseActivity) {
                                ((BaseActivity) a).doCancelClick();
                            } else if (a instanceof BaseFragmentActivity) {
                                ((BaseFragmentActivity) a).doCancelClick();
                            } else {
                                dismissAllowingStateLoss();
                            }
                        }
                    });
                }
            });
            return dialog;
        }
    }
}
