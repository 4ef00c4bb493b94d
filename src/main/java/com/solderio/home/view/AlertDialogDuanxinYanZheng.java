package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;

/**
 * SMS check before switching accounts. builder2(userId) shows a code field with a "获取验证码"
 * button that has the code sent to that user's phone (then counts down 60 s); the confirming
 * (negative) button needs a code, which getSaveData2() returns. builder() is the plain result
 * notice, its text set with setMessage0.
 */
public class AlertDialogDuanxinYanZheng extends TipsDialogBase<AlertDialogDuanxinYanZheng> {
    private int mUserId;
    private Button btn_code;
    private CountDownTimer timer;
    private String mContent = "";

    public AlertDialogDuanxinYanZheng(Context context) {
        super(context);
    }

    public AlertDialogDuanxinYanZheng builder() {
        builderViews(0.85f);
        return this;
    }

    public AlertDialogDuanxinYanZheng builder2(int userId) {
        builderViews(0.85f);
        mUserId = userId;
        dialog.setCancelable(false);
        et_content.setHint("请输入短信验证码");
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        et_content.setVisibility(View.VISIBLE);

        btn_code = new Button(context);
        btn_code.setText("获取验证码");
        btn_code.setTextColor(Color.parseColor("#3FA9F5"));
        btn_code.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = android.view.Gravity.END;
        lp.rightMargin = dp(10);
        lLayout_bg.addView(btn_code, lLayout_bg.indexOfChild(et_content) + 1, lp);

        final AppHandler codeHandler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269488144:
                        ToastUitl.showShort("验证码已发送");
                        break;
                    case 269488145:
                    case 269553936:
                        ToastUitl.showShort(msg.obj == null ? "验证码发送失败" : "" + msg.obj);
                        stopTimer();
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
                ApiClient.GetValidCode(AppContext.appContext, mUserId, codeHandler);
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
        return this;
    }

    private void startTimer() {
        btn_code.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        btn_code.setEnabled(true);
        btn_code.setText("获取验证码");
    }

    /**
     * The notice text of builder(); an empty text hides the line.
     */
    public AlertDialogDuanxinYanZheng setMessage0(String msg) {
        txt_msg.setText(msg);
        showMsg = msg != null && msg.trim().length() > 0;
        return this;
    }

    @Override
    public AlertDialogDuanxinYanZheng setMessage(String msg) {
        // builder2 shows the code field in place of a message; a blank text adds nothing.
        return setMessage0(msg);
    }

    @Override
    protected boolean checkSave() {
        if (et_content.getVisibility() != View.VISIBLE) {
            return true;
        }
        mContent = String.valueOf(et_content.getText()).trim();
        if (mContent.equals("")) {
            ToastUitl.showShort("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public AlertDialogDuanxinYanZheng setNegativeButton(String text, View.OnClickListener listener) {
        showNegBtn = true;
        bindConfirm(btn_neg, text, "确定", listener, true);
        return this;
    }

    public String getSaveData2() {
        return mContent;
    }
}
