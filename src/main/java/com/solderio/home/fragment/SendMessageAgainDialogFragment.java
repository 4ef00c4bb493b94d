package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solderio.home.R;

/**
 * Confirmation before a message is sent again to the receivers it failed to reach
 * (MessageDetailActivity). The type says which failures: 1 the SMS failures, 2 the push failures,
 * 3 all of them; the owner reads it back with getType() when "ensure" is tapped. The owner sets
 * both click listeners and dismisses the dialog itself.
 */
public class SendMessageAgainDialogFragment extends DialogFragment {

    public static final int TYPE_SMS = 1;
    public static final int TYPE_PUSH = 2;
    public static final int TYPE_ALL = 3;

    private int type = TYPE_ALL;
    private View.OnClickListener ensureOnClick;
    private View.OnClickListener cancelOnClick;

    public static SendMessageAgainDialogFragment newInstance() {
        SendMessageAgainDialogFragment fragment = new SendMessageAgainDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnsureOnClick(View.OnClickListener ensureOnClick) {
        this.ensureOnClick = ensureOnClick;
    }

    public void setCancelOnClick(View.OnClickListener cancelOnClick) {
        this.cancelOnClick = cancelOnClick;
    }

    private String message() {
        switch (type) {
            case TYPE_SMS:
                return "确定给短信发送失败的人员重新发送短信吗？";
            case TYPE_PUSH:
                return "确定给推送失败的人员重新推送吗？";
            default:
                return "确定给所有发送失败的人员重新发送吗？";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.screens_dialog_send_again, container, false);
        ((TextView) view.findViewById(R.id.send_again_message)).setText(message());
        view.findViewById(R.id.send_again_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureOnClick != null) {
                    ensureOnClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.send_again_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClick != null) {
                    cancelOnClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        return view;
    }
}
