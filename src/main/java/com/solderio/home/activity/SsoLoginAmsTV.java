/*
 * Shows a third-party app's name and logo and lets a signed-in user authorize it. If the stored
 * login flag is false, a Login screen is started for a result; init runs again once the flag is
 * set, and otherwise the activity cancels. When signed in, a lookup by the intent's openId fills
 * the screen and builds a JSON payload. Pressing tv_login sends that payload, and the reply is
 * returned to the caller under "data". Two handlers share the progress dialog, message and
 * failedMessage with the back paths.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetInfoByUserBean;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoLoginAmsTV extends BaseActivity{
    @InjectView(R.id.iv_logo)
    public ImageView iv_logo;
    @InjectView(R.id.tv_content)
    public TextView tv_content;
    @InjectView(R.id.tv_login)
    public TextView tv_login;
    private DialogFragment progressDialog;
    private GetInfoByUserBean.DataBean.ResBean mRes = new GetInfoByUserBean.DataBean.ResBean();
    /**
     * Static, so it is shared by all instances and replaced on each initHandler call.
     */
    private static android.os.Handler handler;
    /**
     * message holds the last success payload from either handler; failedMessage stays null until a
     * failure arrives, and both back paths test it.
     */
    private String message,failedMessage;
    /**
     * Starts empty and is replaced only when the lookup succeeds.
     */
    private JSONObject jsonBindThirdUser = new JSONObject();
    private Bundle bundle;
    private AppHandler handlerAmsTVLogin;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssologin);
        mContext = this;
        ButterKnife.inject(this);
        // Placeholder label, shown until a successful lookup replaces it with the app name.
        tv_content.setText("爱魔术TV");
        init();

    }

    //初始化一些变量
    private void init(){
        // A missing "isLogin" key reads as false and sends the user to Login.
        boolean isLogin = getSharedPreferences("Options", Context.MODE_PRIVATE).getBoolean("isLogin", false);
        if (!isLogin) {
            Intent intent = new Intent(mContext, Login.class);
            intent.putExtra("flag",1003);
            // Request code 0 is the only code that onActivityResult acts on.
            startActivityForResult(intent, 0);
        }else {
            // The handlers must exist before thirdLogin runs, because the static handler is passed
            // to it.
            initHandler();
            bundle = getIntent().getExtras();
            // Disabled until the lookup's success case enables it, so Login is not sent with the
            // empty payload.
            tv_login.setClickable(false);
            // Both handlers dismiss this dialog first, for every message code.
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
            ApiClient.thirdLogin(mAppContext, bundle.getString("openId", ""), handler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; only the stored login flag decides whether to retry init or
        // cancel.
        if (requestCode==0){
            if (getSharedPreferences("Options", Context.MODE_PRIVATE).getBoolean("isLogin", false)) {
                init();
            } else {
                setResult(RESULT_CANCELED, null);
                finish();
            }
        }
    }

    public void Login(View view){
        // Sends whatever jsonBindThirdUser holds at click time and reports to handlerAmsTVLogin.
        ApiClient.AmsTVLogin(mAppContext,jsonBindThirdUser,handlerAmsTVLogin);
    }

    public void back(){
        // RESULT_OK carrying the current message is set only after a failure has been stored;
        // otherwise the caller gets RESULT_CANCELED.
        if (failedMessage==null){
            setResult(RESULT_CANCELED, null);
        }else{
            Intent intent = new Intent();
            intent.putExtra("data", message);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same result rule as back, then default back handling finishes the activity.
        if (failedMessage==null){
            setResult(RESULT_CANCELED, null);
        }else{
            Intent intent = new Intent();
            intent.putExtra("data", message);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }


    private void initHandler() {
        // Handles the reply to Login, the authorization request.
        handlerAmsTVLogin = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        // On success, the reply is shown, returned as "data", and the activity
                        // closes.
                        message = (String) msg.obj;
                        ToastUitl.showLong(""+message);
                        Intent intent = new Intent();
                        intent.putExtra("data", message);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 269484033:
                        // On failure, the activity stays open, and the stored failedMessage
                        // changes what the back paths return.
                        failedMessage= (String) msg.obj;
                        ToastUtils.show(mContext,"授权失败");
                        break;
                }

                // The base dispatch then calls handleMessage, which only defers to the base class.
                super.dispatchMessage(msg);
            }
        };

        // Handles the reply to thirdLogin, the lookup by openId.
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        message = (String) msg.obj;
                        tv_login.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            // The "res" object becomes the Login payload, with MyUserId and Token
                            // added from the intent extras, or empty strings when absent.
                            jsonBindThirdUser = (JSONObject) jsonObject.opt("res");
                            jsonBindThirdUser.put("MyUserId", bundle.getString("UserId", ""));
                            jsonBindThirdUser.put("Token", bundle.getString("Token", ""));
                        } catch (JSONException e) {
                            // A JSON error is only printed; parsing into the bean below still
                            // runs.
                            e.printStackTrace();
                        }
                        //解析 message
                        GetInfoByUserBean.DataBean dataBean = JsonUtil.json2Bean(message, GetInfoByUserBean.DataBean.class);
                        // The parsed res supplies the app name and logo URL shown on screen.
                        mRes = dataBean.getRes();
                        tv_content.setText("" + mRes.getAppName());
                        mImageLoader.displayImage(mRes.getAppLogo(), iv_logo, mAppContext.getOptions(1));
                        break;
                    case 269484033:
                        failedMessage= (String) msg.obj;
                        ToastUtils.show(mContext,"授权失败");
                        break;
                }

                super.dispatchMessage(msg);
            }
        };
    }
}
