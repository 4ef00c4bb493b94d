package com.solderio.home.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's builder-style alert dialog. Call one of the builder methods first: it creates the
 * Dialog and the views every setter uses.
 * <ul>
 * <li>builder(): title, message and up to two buttons, closed by the back key or a touch outside.</li>
 * <li>builder2(): the same card, used for the one-off notices; show2() shows it.</li>
 * <li>builder3(): a notice that must be answered (not cancelable).</li>
 * <li>builder4(): setMessageCanKong may leave the message empty (the title then carries the text).</li>
 * <li>builder5(): adds a six-digit code field; getVcode() reads it and setNegativeButton2 keeps the
 * dialog open so the caller can check the code first and dismiss() it when done.</li>
 * </ul>
 */
public class MeAlertDialog extends TipsDialogBase<MeAlertDialog> {
    private boolean imgLineGone = false;

    public MeAlertDialog(Context context) {
        super(context);
    }

    public MeAlertDialog builder() {
        builderViews(0.85f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    public MeAlertDialog builder2() {
        builderViews(0.85f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public MeAlertDialog builder3() {
        builderViews(0.85f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public MeAlertDialog builder4() {
        builderViews(0.85f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public MeAlertDialog builder5() {
        builderViews(0.85f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        et_content.setHint("请输入验证码");
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        et_content.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Like setMessage, but an empty text stays empty and hides the message line.
     */
    public MeAlertDialog setMessageCanKong(String msg) {
        txt_msg.setText(msg);
        showMsg = msg != null && msg.length() > 0;
        if (!showMsg) {
            // the title alone carries the notice
            showTitle = true;
        }
        return this;
    }

    /**
     * A confirming button that does not close the dialog: the listener decides, and calls
     * dismiss() once its work is done.
     */
    public MeAlertDialog setNegativeButton2(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText("".equals(text) ? "确定" : text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Hides the divider between the two buttons.
     */
    public MeAlertDialog setImglineGone() {
        imgLineGone = true;
        return this;
    }

    @Override
    protected void setLayout() {
        super.setLayout();
        if (imgLineGone) {
            img_line.setVisibility(View.GONE);
        }
    }

    /**
     * Text typed into the code field of builder5(); "" for the other builders.
     */
    public String getVcode() {
        if (et_content == null || et_content.getVisibility() != View.VISIBLE) {
            return "";
        }
        return et_content.getText().toString().trim();
    }

    public void show2() {
        show();
    }

    public MeAlertDialog show3() {
        show();
        return this;
    }

    /**
     * Focuses the code field and opens the soft keyboard for it.
     */
    public MeAlertDialog setToggleSoftInput() {
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
        }
        return this;
    }
}
