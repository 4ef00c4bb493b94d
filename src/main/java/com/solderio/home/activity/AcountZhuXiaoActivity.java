/*
 * Shows the account-cancellation agreement and sends the cancellation request. start packs the
 * extras, and onCreate reads them, binds the views and loads both agreement texts into web views.
 * zhuxiao requires the agreement checkbox to be ticked and then opens a verification-code dialog.
 * Confirming posts the code and device info, and the handler created in initHandler receives the
 * response: on the first code it opens Login and finishes, and on the second it toasts the
 * returned text.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AcountZhuXiaoBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyWebViewInDetail;
import com.shuncamera.cameralibrary.util.DeviceUtil;

import java.util.HashMap;

public class AcountZhuXiaoActivity extends BaseActivity {

    private String url = "";
    private String title = "";

    /**
     * onCreate reads the bean back with getSerializableExtra, so the bean must travel as a
     * Serializable extra under the same key.
     */
    public static void start(Context context, String url, String title, AcountZhuXiaoBean.DataBean acountzhuxiao) {
        Intent intent = new Intent(context, AcountZhuXiaoActivity.class);
        intent.putExtra("URL",url);
        intent.putExtra("TITLE", title);
        intent.putExtra("acountzhuxiao", acountzhuxiao);
        context.startActivity(intent);
    }


    public MyWebViewInDetail mWebView;
    public TextView textView1;
    public MyWebViewInDetail tv_top;

    public CheckBox cb_tongyixieyi;

    public Button btn_tijiao;

    private Context mContext;


    //注销账号验证
    private AppHandler handlerAcountZhuXiaoYanZheng;
    private MeAlertDialog meAlertDialogYanZheng;

    private AcountZhuXiaoBean.DataBean acountzhuxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghaozhuxiao);
        mContext = this;
        // Must run after setContentView so the views exist, and before the lines below that use
        // the injected fields.
        ButterKnife.inject(this);
        if (getIntent() != null && getIntent().hasExtra("URL")) {
            url = getIntent().getStringExtra("URL");
        }
        if (getIntent() != null && getIntent().hasExtra("TITLE")) {
            title = getIntent().getStringExtra("TITLE");
            // The title is applied only when the extra is present; otherwise the layout's own text
            // stays.
            textView1.setText(title);
        }
        // 获取上个页面传来的注销协议数据
        if (getIntent() != null && getIntent().hasExtra("acountzhuxiao")) {
            acountzhuxiao = (AcountZhuXiaoBean.DataBean) getIntent().getSerializableExtra("acountzhuxiao");
        }
        tv_top.setBackgroundColor(Color.TRANSPARENT);
        // Alpha is on a 0 to 255 scale, so 2 leaves the background almost fully transparent.
        tv_top.getBackground().setAlpha(2);
        // This needs the acountzhuxiao extra to have been supplied, as start does; both the full
        // agreement and the user part come from it.
        mWebView.setContent(acountzhuxiao.agreement);
        tv_top.setContent(acountzhuxiao.agreementUserPart);


        String content = cb_tongyixieyi.getText() + "";
        if (!TextUtils.isEmpty(content)) {
            int index = content.indexOf("《");
            SpannableString spannableString = new SpannableString(content);
            // With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end would also take the
            // highlight color.
            spannableString.setSpan(new ForegroundColorSpan(AppContext.appContext.getResources().getColor(R.color.login_divider)), index, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            cb_tongyixieyi.setText(spannableString);
        }
        // The handler must exist before zhuxiao can send a request, because the request is given
        // this handler for its response.
        initHandler();
    }

    private void initHandler() {
        handlerAcountZhuXiaoYanZheng = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // meAlertDialogYanZheng is assigned in zhuxiao before any request is sent,
                        // so it is set by the time this response arrives.
                        meAlertDialogYanZheng.dismiss();
                        ToastUitl.showShortCustom("注销成功", 0, 0);
                        if (mContext != null) {
                            Intent intent = new Intent(mContext, Login.class);
                            // Login receives flag 1001, and finishing this screen stops the user
                            // from navigating back to it.
                            intent.putExtra("flag", 1001);
                            mContext.startActivity(intent);
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                }
                // The base handler still processes every message after the switch, including codes
                // not listed here.
                super.dispatchMessage(msg);
            }
        };
    }


    private void getWebTitle(WebView view) {
        // Takes the title of the page the WebView is currently showing; the title is left
        // unchanged when there is no history entry.
        WebHistoryItem currentItem = view.copyBackForwardList().getCurrentItem();
        if (currentItem != null) {
            textView1.setText(currentItem.getTitle());
        }
    }

    public void back(View view) {
        finish();
    }


    public void zhuxiao(View view) {
        // 发送信息到后台，校验验证码，
        if (cb_tongyixieyi.isChecked()) {
            final MeAlertDialog builder5 = new MeAlertDialog(mContext);
            meAlertDialogYanZheng = builder5.builder5();
            meAlertDialogYanZheng.setTitle(AppContext.appContext.getResources().getString(R.string.zhuxiao_yz_title)).setMessageCanKong("已向" + AppContext.appContext.getUser_2().getUserPhone() + "发送短信，120s有效")
                    .setNegativeButton2("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rejects an empty code or one shorter than six characters before any
                            // network call is made.
                            if (("" + builder5.getVcode()).equals("") || builder5.getVcode().length() < 6) {
                                ToastUitl.showShort("请填写正确验证码");
                                return;
                            }
                            String url = URLs.USERVERIFY;
                            HashMap<String, String> params = new HashMap<String, String>();
                            // 注销账号，参数code：验证码，deviceCode：硬件参数
                            params.put("Code", builder5.getVcode() + "");
                            params.put("DeviceCode", DeviceUtil.getDeviceInfo() + "");
                            // Posts Code and DeviceCode together with the auth token parameters;
                            // the result comes back as a message to handlerAcountZhuXiaoYanZheng.
                            ApiClientNew.okHttpPostBuildAll(mContext, url, handlerAcountZhuXiaoYanZheng, ApiClientNew.setAuthTokenParams(), params, null, null);
                        }
                    })
                    .setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setImglineGone().show3().setToggleSoftInput();
        } else {
            ToastUitl.showShortCustom("请阅读并同意《07baby账号注销须知》", 0, 0);
        }
    }
}
