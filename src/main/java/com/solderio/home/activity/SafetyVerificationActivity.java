/*
 * Lets the logged-in user confirm a phone number with an SMS code and bind it to their account.
 * onCreate inflates the layout, injects the views, fills in the school and name from mUser, and
 * shows either the stored number read-only or an empty number input; it then builds the two
 * handlers. verification sends the number to ApiClient.sendValidCode, and its reply reaches
 * validCodeHandler, which starts a 300-second countdown on the code link. yes sends the number,
 * the code and the user fields to ApiClient.bindJyptUser; its reply reaches bindHandler, which on
 * success sets Login.flag and returns RESULT_OK.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyVerificationActivity extends BaseActivity {

    //幼儿园
    public TextView tv_kindergarten;

    //老师姓名
    public TextView tv_name;

    //获取验证码
    public TextView tv_verification;

    public TextView tv_has_phone;

    public TextView tv_no_phone;

    public RelativeLayout rl_has_phone;

    public RelativeLayout rl_no_phone;
    //手机号码
    public EditText et_has_phone;

    //验证码
    public EditText et_verification;

    //手机号码
    public EditText et_no_phone;

    public Button btn_cancel;

    public Button btn_yes;

    private Context mContext;
    private String message;
    /**
     * Static, so the handler built by the latest instance replaces any earlier one; initHandler
     * must run before verification or yes pass it to ApiClient.
     */
    private static Handler validCodeHandler;
    private static Handler bindHandler;
    private DialogFragment progressDialog;
    /**
     * Seconds left in the countdown; each tick decrements before displaying, so the first tick
     * shows 299, and once the value drops below zero it is reset to 300.
     */
    private int recLen = 300;
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_veification);
        mContext = this;
        ButterKnife.inject(this);
        initView();
        initHandler();
    }

    @Override
    protected void onDestroy() {
        // timer stays null until a code has been sent, hence the check; cancelling stops pending
        // ticks that would otherwise update tv_verification after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        tv_kindergarten.setText(mUser.getKindergartenName());
        tv_name.setText(mUser.getTrueName());
        // A null or empty stored number counts as no phone: "" gives hasPhone false, which shows
        // rl_no_phone and tv_no_phone and hides the stored-number pair.
        boolean hasPhone = mUser.getUserPhone() != null && !mUser.getUserPhone().isEmpty();
        rl_no_phone.setVisibility(hasPhone ? View.GONE : View.VISIBLE);
        rl_has_phone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        tv_no_phone.setVisibility(hasPhone ? View.GONE : View.VISIBLE);
        tv_has_phone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        // Without a stored number the no-phone row is shown instead.
        et_has_phone.setText(hasPhone ? mUser.getUserPhone() : "");
        // Turning off both focus flags keeps the user from editing the stored number before it is
        // sent.
        et_has_phone.setFocusable(false);
        et_has_phone.setFocusableInTouchMode(false);
    }

    private void initHandler() {
        bindHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            ;

            @Override
            public void dispatchMessage(Message msg) {
                // The dialog is dismissed before the reply is read, so it closes whatever the
                // outcome, including codes that fall to default.
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 269484033://失败
                        try {
                            // The failure reply carries JSON text in msg.obj; only Status 100 and
                            // 101 produce a toast, and any other status or unparsable text only
                            // prints a stack trace.
                            JSONObject object = new JSONObject(message);
                            if (object.has("Status") && object.optInt("Status") == 100) {
                                ToastUtils.show(mContext, "绑定失败");
                            }else if(object.has("Status") && object.optInt("Status") == 101){
                                ToastUtils.show(mContext, "手机验证码不正确");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484032://成功
                        Login.flag = 1001;
                        // setResult must come before finish for RESULT_OK to reach the activity
                        // that started this one.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 18874385://手机号码为空
                        ToastUtils.show(mContext, "请输入正确的手机号码");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        validCodeHandler = new AppHandler(mContext) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            ;

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    case 18874385://手机号码为空
                        ToastUtils.show(mContext, "请输入正确的手机号码");
                        break;
                    case 269484032://验证码发送成功
                        tv_verification.setClickable(false);
                        tv_verification.setSelected(true);
                        tv_verification.setText("300秒");
                        // A new Timer is made for each sent code; its task runs on the timer
                        // thread and posts each step to the UI thread, because views may only be
                        // changed there.
                        timer = new Timer();
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {  // UI thread
                                    @Override
                                    public void run() {
                                        recLen--;
                                        tv_verification.setText(recLen + "秒");
                                        // From 300 the link reads 299 down to 0; the tick that
                                        // takes recLen to -1 cancels timer and task, resets
                                        // recLen, and restores the link's text and clickability.
                                        if (recLen < 0) {
                                            timer.cancel();
                                            task.cancel();
                                            recLen = 300;
                                            tv_verification.setClickable(true);
                                            tv_verification.setSelected(false);
                                            tv_verification.setText("获取验证码");
                                        }
                                    }
                                });
                            }
                        };

                        // The first tick comes one second after the reply and then one every
                        // second, so the 301st tick, at about 301 seconds, unlocks the link.
                        timer.schedule(task, 1000, 1000);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    public void back() {
        finish();
    }

    public void verification() {
        String phone;
        // The number comes from whichever row initView made visible, so the stored number is used
        // whenever the user has one.
        if (rl_has_phone.getVisibility() == View.VISIBLE) {
            phone = et_has_phone.getText().toString();
        } else {
            phone = et_no_phone.getText().toString();
        }
        // Only emptiness is checked here; a reply in the case marked as an empty number is
        // reported by validCodeHandler.
        if (phone.isEmpty()) {
            ToastUtils.show(mContext, "请输入您的手机号码");
            return;
        }
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.sendValidCode(mAppContext, phone, validCodeHandler);
    }

    public void cancel() {
        finish();
    }

    public void yes() {
        String phone;
        if (rl_has_phone.getVisibility() == View.VISIBLE) {
            phone = et_has_phone.getText().toString();
        } else {
            phone = et_no_phone.getText().toString();
        }
        // Both inputs are read before checking, and the phone is checked first, so a missing
        // number is reported even when the code is also empty.
        String code = et_verification.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.show(mContext, "手机号码不能为空");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // The numeric user id and crystal count are turned into strings by concatenating them with
        // "".
        ApiClient.bindJyptUser(mAppContext, phone,  mUser.getUserId()+"", mUser.getUserName(), mUser.getTrueName(), mUser.getKindergartenName(), mUser.getCrystalCount()+"",code, bindHandler);
    }
}
