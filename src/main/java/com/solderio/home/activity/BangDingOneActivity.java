/*
 * Collects a true name and phone number, checks them with the GETUNRELATIONLIST request and, on
 * success, moves on to BangDingTwoActivity. start(context, from) stores the caller's name in a
 * static field; onCreate uses it to choose the title and tip visibility, and it is forwarded as
 * the "from" extra. nextStep shows a progress dialog and sends the request with the static
 * handler. dispatchMessage closes the dialog, parses the response, and then either shows the
 * server's alert in a dialog or puts the user list in a static field of BangDingTwoActivity before
 * starting it.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetUnRelationListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.ContactTipDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;

import java.util.HashMap;

public class BangDingOneActivity extends BaseActivity {
    /**
     * The field is static and is replaced by initHandler on every onCreate.
     */
    private static Handler handler;
    private Context mContext;
    /**
     * 用于记载是否是切换账号
     */
    private static String mFromAcvitiy="";
    public EditText mTrueNameText;
    public EditText mUserPhoneText;
    public TextView textView_title;
    /**
     * 考勤关联提示
     */
    public TextView kaoqin_guanlian_tip_tv;


    private DialogFragment progressDialog;

    /**
     * @param context 上下文
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BangDingOneActivity.class));
    }
    public static void start(Context context, String from) {
        BangDingOneActivity.mFromAcvitiy=from;
        context.startActivity(new Intent(context, BangDingOneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangding_one);
        mContext = this;
        ButterKnife.inject(this);
        initHandler();
        // Only the exact value "SwitchAccountActivity" selects the switch title with the tip
        // hidden. Any other value, including the empty default, shows the attendance title and the
        // tip.
        if(mFromAcvitiy.equals("SwitchAccountActivity")){
            textView_title.setText("账号切换关联");
            kaoqin_guanlian_tip_tv.setVisibility(View.GONE);
        }else{
            textView_title.setText("考勤账号关联");
            kaoqin_guanlian_tip_tv.setVisibility(View.VISIBLE);
        }
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message pMsg) {
                // The progress dialog is closed first for every message, whether it reports
                // success or failure.
                dismissDialog(progressDialog);
                switch (pMsg.what) {
                    case 269484032:// 验证成功
                        Intent intent = new Intent(BangDingOneActivity.this, BangDingTwoActivity.class);
                        intent.putExtra("from",mFromAcvitiy);
                        Object json = pMsg.obj;
                        // The message object is turned into a string and parsed as
                        // GetUnRelationListBean.
                        GetUnRelationListBean bean = JsonUtil.json2Bean(json.toString(), GetUnRelationListBean.class);
                        //用于提示的字段
                        final boolean alertInfo = bean.isAlertInfo();
                        final String titleHtml = bean.getAlertInfo();
                        // When the server sets alertInfo, its HTML is shown in a dialog and the
                        // screen stays open without navigating.
                        if (alertInfo) {
                            initContactDialog(titleHtml);
                        } else {
                            // The list is handed over through a static field, not the intent, so
                            // it must be set before startActivity.
                            BangDingTwoActivity.list = bean.getUserList();
                            if (BangDingTwoActivity.list == null || BangDingTwoActivity.list.size() < 1) {
                                Toast.makeText(BangDingOneActivity.this, "请重试", Toast.LENGTH_SHORT).show();
                                // A null or empty list returns early, which also skips
                                // super.dispatchMessage.
                                return;
                            }
                            startActivity(intent);
                            // The screen is finished so Back from step two does not return here.
                            finish();
                        }
                        break;
                    case 269484033:// 验证失败
                        ToastUtils.show(BangDingOneActivity.this, "验证失败请重试");
                        // Failure returns without passing the message to AppHandler. Successes
                        // that get past the checks, and unknown codes, go on to super.
                        return;
                }
                super.dispatchMessage(pMsg);
            }
        };
    }
    //提示
    private ContactTipDialogFragment contentInfoDialogFragment;
    private void initContactDialog(String titleHtml) {
        // One dialog instance is kept and reused for later alerts.
        if (contentInfoDialogFragment == null) {
            contentInfoDialogFragment = new ContactTipDialogFragment();
        }
        contentInfoDialogFragment.setTitle("");//标题
        contentInfoDialogFragment.setTitleHtml(titleHtml);//提示


        contentInfoDialogFragment.setTip(""); // tip标签文字
        contentInfoDialogFragment.setNo("返回");//左按钮
        contentInfoDialogFragment.setYes("");//右按钮
        // Both callbacks are empty, so pressing a button runs no code in this activity.
        contentInfoDialogFragment.setOnDiaLogClick(new ContactTipDialogFragment.OnDialogClick() {
            @Override
            public void yes() {

            }

            @Override
            public void no() {

            }




        });
        // If the dialog is already added, this call dismisses it rather than showing it again.
        if (contentInfoDialogFragment.isAdded()) {
            contentInfoDialogFragment.dismiss();
        } else {
            if (contentInfoDialogFragment == null && contentInfoDialogFragment.isAdded()) {
                //已显示，不重复创建
            } else {
                contentInfoDialogFragment.show(getFragmentManager(), "");
            }
        }
    }


    public void back(View view) {
        finish();
    }

    public void nextStep(View view) {
        String trueName = mTrueNameText.getText().toString();
        String userPhone = mUserPhoneText.getText().toString();
        // isBlank treats null, empty and whitespace-only text as blank.
        if (StringUtils.isBlank(trueName) || StringUtils.isBlank(userPhone)) {
            ToastUtils.show(view.getContext(), getString(R.string.truename_or_phone_is_blank));
        } else {
            // The dialog is kept so dispatchMessage can dismiss it when the response arrives.
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "正在验证");
            HashMap<String, String> basePram = new HashMap<>();
            basePram.put("TrueName", trueName);
            basePram.put("UserPhone", userPhone);
            // The auth-token parameters go with the TrueName and UserPhone fields, and the
            // response is delivered to the static handler.
            ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUNRELATIONLIST, handler, ApiClientNew.setAuthTokenParams(), basePram, null);
        }
    }
}
