/*
 * Runs a third-party authorization step. If no login is stored, it sends the user to Login and
 * waits for the result. Once logged in, it calls thirdLogin with the openId extra and shows the
 * app name and logo from the reply. Confirming returns the raw reply JSON as "data" with
 * RESULT_OK. A failure reply is kept in failedMessage, which makes both back paths return
 * RESULT_OK with whatever message holds, instead of RESULT_CANCELED.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoLogin extends BaseActivity {

    public ImageView iv_logo;
    public TextView tv_content;
    public TextView tv_login;

    private Bundle bundle;

    private Context mContext;

    private DialogFragment progressDialog;

    /**
     * Static, so every instance shares it, and each initHandler call replaces it.
     */
    private static Handler handler;

    /**
     * Raw success reply, returned to the caller as the "data" extra.
     */
    private String message;
    /**
     * Stays null until a failure reply arrives. While null, backing out returns RESULT_CANCELED.
     */
    private String failedMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssologin);
        this.mContext = SsoLogin.this;
        ButterKnife.inject(this);
        init();
    }

    /**
     * When not logged in, this opens Login. onActivityResult runs init() again if the stored
     * "isLogin" flag is then true, and otherwise finishes with RESULT_CANCELED.
     */
    private void init() {
        SharedPreferences sP = getSharedPreferences("Options",
                Context.MODE_PRIVATE);
        boolean isLogin = sP.getBoolean("isLogin", false);
        if (!isLogin) {
            Intent intent = new Intent(mContext, Login.class);
            intent.putExtra("flag", 1003);
            startActivityForResult(intent, 0);
        } else {
            initHandler();
            bundle = getIntent().getExtras();
            // Stays unclickable until the success branch of the handler turns it back on.
            tv_login.setClickable(false);
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
            // A missing openId extra is sent as an empty string.
            ApiClient.thirdLogin(mAppContext, bundle.getString("openId", ""), handler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns init() only once the stored login flag is set; otherwise the flow is cancelled.
        if (requestCode == 0) {
            if (getSharedPreferences("Options", Context.MODE_PRIVATE).getBoolean("isLogin", false)) {
                init();
            } else {
                this.setResult(RESULT_CANCELED, null);
                finish();
            }
        }
    }

    /**
     * Returns the stored reply. message is null if no success reply has arrived.
     */
    public void Login(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", message);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same result rule as onBackPressed, then it finishes the screen.
     */
    public void back() {
        if (failedMessage == null) {
            this.setResult(RESULT_CANCELED, null);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", message);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the activity finishes
        if (failedMessage == null) {
            this.setResult(RESULT_CANCELED, null);
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", message);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
        finish();
    }

    private void initHandler() {
        handler = new AppHandler(this.mContext) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    // Reopens Login with request code 0, so onActivityResult then either reruns
                    // init or cancels.
                    case 268439824:
                        if (mContext != null) {
                            Intent intent = new Intent(mContext, Login.class);
                            intent.putExtra("flag", 1003);
                            startActivityForResult(intent, 0);
                        } else {
                            // Falls back to the application-wide context when mContext is null.
                            Intent intent = new Intent(AppContext.appContext, Login.class);
                            intent.putExtra("flag", 1003);
                            startActivityForResult(intent, 0);
                        }
                        break;
                    case 269484032:
                        // Stored before parsing, so Login can still return it if the JSON turns
                        // out to be invalid.
                        message = (String) msg.obj;
                        try {
                            tv_login.setClickable(true);
                            JSONObject obj = new JSONObject(message);
                            tv_content.setText(obj.optString("AppName"));
                            // Loads the AppLogo URL into iv_logo using display options from the
                            // app context.
                            mImageLoader.displayImage(obj.optString("AppLogo"), iv_logo,
                                    mAppContext.getOptions(1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        // Recording the failure is what switches both back paths to RESULT_OK.
                        failedMessage = (String) msg.obj;
                        ToastUtils.show(mContext, "授权失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }
}
