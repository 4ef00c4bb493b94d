/*
 * Drives a login screen: it fills the user name and password from stored user data, attaches a
 * custom on-screen keyboard to both fields, sends the credentials through ApiClient, and reacts to
 * the reply codes that arrive on an AppHandler. onCreateView inflates one of two layouts, injects
 * the views and builds the handlers and keyboard, and onResume refills the fields, requests the
 * agreement notice and may start an automatic login from intent extras. The reply handler
 * dismisses the progress dialog, then, depending on the code, shows a toast or dialog, opens
 * another screen, or finishes the host activity according to Login.flag. A second handler renders
 * the agreement notice in the tips WebView.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.AgreementActivity;
import com.solderio.home.activity.FindPwdActivity;
import com.solderio.home.activity.Login;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.OrderActivity;
import com.solderio.home.activity.OrderInfoActivity;
import com.solderio.home.activity.OrderListActivity;
import com.solderio.home.activity.PwdChangeQActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.activity.SafetyVerificationActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.interfaces.MyJavascriptHandler;
import com.solderio.home.keyboard.SafeKeyboard;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.view.HtmlAlertDialog;
import com.solderio.home.view.MeAlertDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录、注册Fragment
 */
public class UserLoginFragment    extends BaseFragment {
    public static String Title;
    public static String TrueName;
    public static String className;
    public static String parentName;
    /**
     * Used with ButterKnife.apply to write one string into every view of a list; a blank value,
     * including null, is written as an empty string, and the index argument is ignored. Each view
     * must be a TextView or the cast throws.
     */
    public final static ButterKnife.Setter<View, String> TEXTVIEWSET =new ButterKnife.Setter<View, String>() {
        @Override
        public void set(View view, String s, int i) {
            TextView textView=(TextView)view;
            textView.setText(StringUtils.isBlank(s) ? "" : s);
        }
    };
    /**
     * These public fields are assigned by the generated view injector during onCreateView and are
     * null before it runs.
     */
    public LinearLayout keyboardContainer;
    public EditText mUserNameView;
    public EditText mUserPwdView;
    public TextView login_findpwd_tv;
    public RelativeLayout login_root_view;
    public RelativeLayout scroll_rl;
    /**
     * Holds the user name and password fields in that order; several reply codes clear both
     * through TEXTVIEWSET.
     */
    public List<EditText> mEditTexts ;

    public WebView tips;

    /**
     * Created in initView, released and dropped in onDestroy.
     */
    private SafeKeyboard safeKeyboard;
    /**
     * Set by login and dismissed by the reply handler at the start of every message it receives.
     */
    private DialogFragment progressDialog;
    private Context mContext;
    private AlertDialog alertDialog;
    /**
     * Receives the replies to ApiClient.Login, while handlerInfo receives the agreement notice.
     */
    private Handler handler;
    private static Handler yearHandler;
    private User user;
    /**
     * Last reply text, overwritten by both handlers; because msg.obj is cast, each message's obj
     * must be a String or null.
     */
    private String message;
    private AppHandler handlerInfo;
    private HtmlAlertDialog meAlertDialog2;


    public static UserLoginFragment newInstance() {
        UserLoginFragment fragment = new UserLoginFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A MenuStyle of 0, or no saved value, selects fragment_user_login2, and any other value
        // selects year_fragment_user_login2; both layouts must contain every id the injector
        // requires.
        int styleType = ConfigUtil.getConfigFile().getInt("MenuStyle", 0);
        View rootView = inflater.inflate(styleType == 0 ? R.layout.fragment_user_login2:R.layout.year_fragment_user_login2,
        container,
        false);

        // Injection must come before initView, since the SafeKeyboard constructor takes the
        // injected container and layout views, and mContext must be set first because initHandler
        // passes it to each AppHandler.
        ButterKnife.inject(this, rootView);
        mContext = getActivity();
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        // initUI first fills the fields from the saved user, so an automatic login below
        // overwrites them with the intent's values.
        initUI();
        initData();
        // autoLogin, userName and pwd come from the host activity's intent; missing values fall
        // back to false and empty strings.
        boolean isAutoLogin = getActivity().getIntent().getBooleanExtra("autoLogin", false);
        if (isAutoLogin) {
            mUserNameView.setText(getActivity().getIntent().getExtras().getString("userName", ""));
            mUserPwdView.setText(getActivity().getIntent().getExtras().getString("pwd", ""));
            // Removing the flag stops the next onResume from logging in again with the same
            // intent.
            getActivity().getIntent().removeExtra("autoLogin");
            login();
        }
        super.onResume();
    }

    public void initData() {
        // The reply arrives on handlerInfo, which loads the notice into tips.
        ApiClient.getUserAgeementAlertInfo(mContext, handlerInfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        // The null check and reset mean release runs at most once per keyboard instance.
        if (safeKeyboard != null) {
            safeKeyboard.release();
            safeKeyboard = null;
        }
        super.onDestroy();
    }

    private void initView() {
        initHandler();
        // Clears the saved PSWCHANGE flag each time the view is built; reply code 1712394512 sets
        // it back to true.
        SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, false);
        // The keyboard is built on the application context with the injected container, root and
        // scroll layouts, then bound to both input fields.
        safeKeyboard = new SafeKeyboard(AppContext.appContext, keyboardContainer, R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, login_root_view, scroll_rl);
        safeKeyboard.putEditText(mUserNameView);
        safeKeyboard.putEditText(mUserPwdView);
    }

    public void teacherRegister() {
        // ResourceShowActivity receives the page address and a screen title; studentRegister
        // differs only in address and title.
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.URL_TEACHER_REGISTER);
        intent.putExtra("title", "老师注册");
        startActivity(intent);
    }

    public void studentRegister() {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.URL_STUDENT_REGISTER);
        intent.putExtra("title", "家长注册");
        startActivity(intent);
    }

    public void loginFindPwd() {
        Intent intent = new Intent(mContext, FindPwdActivity.class);
        startActivity(intent);
    }

    /**
     * Checks run in order: both fields non-blank, then the saved ISCHECKYIXIEYI flag; only when
     * both pass is the SDK set up, a progress dialog shown and the request sent, with the reply
     * posted to handler. For example, a filled name with an empty password shows the
     * name_or_pwd_is_blank toast and sends nothing.
     */
    public void login() {
        // 登陆
        String userName = mUserNameView.getText().toString();
        String pwd = mUserPwdView.getText().toString();

        if (!StringUtils.isBlank(userName) && !StringUtils.isBlank(pwd)) {
            if (!SharedPreferencesUtil.getBoolean(mContext, SPKey.ISCHECKYIXIEYI, false)) {
                ToastUitl.showLong("你需要阅读隐私协议并勾选后，方可使用");
            } else {

                AppContext.appContext.setSDKinit();
                // The dialog is kept in progressDialog so the reply handler can close it.
                progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag, "正在登陆");
                ApiClient.Login(mAppContext, userName, pwd,1, handler);
            }
        } else {
            ToastUtils.show(mContext, getString(R.string.name_or_pwd_is_blank));
        }
    }

    /**
     * 用已保存的账号信息填充界面
     */
    private void initUI() {
        Debug.e("LogininitUI", "initUI");
        // With no saved user the fields are left as they are.
        user = mConfig.getUser();

        if (user != null) {
            Debug.e("LoginName", user.getLoginName());
            if (user.getLoginName() != null) {
                // A login name of the literal text "null" is treated as absent and not shown.
                if (!user.getLoginName().equals("null")) {
                    mUserNameView.setText(StringUtils.isBlank(user.getLoginName()) ? "" : user.getLoginName());
                }
            }
            // The saved password is restored as well, with a blank value written as an empty
            // string.
            mUserPwdView.setText(StringUtils.isBlank(user.getPwd()) ? "" : user.getPwd());

            // Copies the user's names and title into OrderInfoActivity's static fields, where they
            // stay until the next initUI.
            OrderInfoActivity.TrueName = user.getTrueName();
            OrderInfoActivity.className = user.getClassName();
            OrderInfoActivity.parentName = user.getParentName();
            OrderInfoActivity.Title = user.getTitle();
        }
    }

    /**
     * 初始化订单提示对话框
     */
    private void initOrderInfo() {
        // isHasAgreement takes priority over the status: when true the confirm button opens
        // OrderActivity with the OrderInfo in the extras. Otherwise RemindLater and UnPayForOther
        // each show a dialog leading to OrderListActivity, and any other status goes straight to
        // MainActivity. In every dialog the remind-later button opens MainActivity.
        final OrderInfo orderInfo = mConfig.getOrderInfo();
        final String orderStatus = orderInfo.getOrderStatus();
        String msg = orderInfo.getMsg();

        final boolean isApply = orderInfo.isHasAgreement();

        if (isApply) {
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setIcon(R.drawable.ic_launcher)// 设置标题的图片
                    .setTitle("07BABY")// 设置对话框的标题
                    .setMessage(msg)// 设置对话框的内容
                    .setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OrderInfo", orderInfo);
                            Intent orderActivity = new Intent(mContext, OrderActivity.class);
                            orderActivity.putExtras(bundle);
                            startActivity(orderActivity);
                        }
                    }).create();// 创建
            // 显示对话框
            alertDialog.show();
        } else {
            // orderStatus is read only when no agreement is pending and must then be non-null,
            // since equals is called on it.
            if (orderStatus.equals("RemindLater")) {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setIcon(R.drawable.ic_launcher)// 设置标题的图片
                        .setTitle("07BABY")// 设置对话框的标题
                        .setMessage(msg)// 设置对话框的内容
                        .setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            }
                        }).setPositiveButton("现在去缴费", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent orderList = new Intent(mContext, OrderListActivity.class);
                                startActivity(orderList);
                            }
                        }).create();// 创建
                // 显示对话框
                alertDialog.show();
            } else if (orderStatus.equals("UnPayForOther")) {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setIcon(R.drawable.ic_launcher)// 设置标题的图片
                        .setTitle("07BABY")// 设置对话框的标题
                        .setMessage(msg)// 设置对话框的内容
                        .setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            }
                        }).setPositiveButton("马上查阅", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent orderList = new Intent(mContext, OrderListActivity.class);
                                startActivity(orderList);
                            }
                        }).create();// 创建
                // 显示对话框
                alertDialog.show();
            } else {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 设置Handler
     */
    private void initHandler() {
        // Only code 269484032 is acted on here; every message then goes on to AppHandler's own
        // dispatchMessage.
        handlerInfo = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                message = (String) msg.obj;
                if (msg.what == 269484032) {
                    try {
                        // The reply is JSON and only its Link value is used, loaded as HTML
                        // content rather than as an address. A parse failure prints the stack
                        // trace and leaves tips unchanged.
                        JSONObject jsContent = new JSONObject(message);
                        jsContent.optString("Title");
                        jsContent.optString("Content");
                        String link = jsContent.optString("Link");
                        WebSettingKing.settingKing(tips);
                        // 协议链接交给协议页面打开
                        WebViewClient webViewClient = new WebViewClient(){

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                // On releases before Lollipop this overload opens nothing and only
                                // blocks the navigation.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    String url = String.valueOf(request.getUrl());
                                    AgreementActivity.start(mContext, url,"协议文本");
                                }
                                return true;
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                AgreementActivity.start(mContext,url,"协议文本");
                                return true;
                            }
                        };
                        // A zero color and zero background alpha make the WebView transparent over
                        // the layout behind it.
                        tips.setBackgroundColor(0);//设置背景色
                        tips.getBackground().setAlpha(0);
                        tips.setWebViewClient(webViewClient);

                      new MyJavascriptHandler(mContext).Builder().setWebView(tips);

                        // The agreement check script from MyJavascriptHandler is appended to the
                        // notice HTML before loading.
                        tips.loadDataWithBaseURL(null, link + MyJavascriptHandler.AgreementJsCheck(), "text/html", "utf-8", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                super.dispatchMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every reply closes the progress dialog opened by login before the code is
                // examined.
                dismissDialog(progressDialog);

                message = (String) msg.obj;

                switch (msg.what) {
                    case 269484032:
                        SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, false);
                        // When the saved user still needs binding, the host activity starts
                        // SafetyVerificationActivity with request code 0, so the result goes to
                        // the activity, and nothing else in this branch runs.
                        if (AppConfig.getAppConfig(mAppContext).getUser().isIsNeedBind()) {
                            // 跳转到安全验证界面
                            Intent intent = new Intent(mContext, SafetyVerificationActivity.class);
                            getActivity().startActivityForResult(intent, 0);
                        } else {
                            ApiClient.sendRegistrationId(mContext);

                            ConfigUtil.saveKey("isLogin", Boolean.TRUE);

                            // Toast choice: with message "ok" and a saved order id of 5 the fixed
                            // success text is shown; with the same message and order id 0, "ok"
                            // itself is shown; a blank message always gives the fixed text.
                            if (!StringUtils.isBlank(message)) {
                                if (mConfig
                                        .getOrderInfo()
                                        .getOrderId() != 0) {
                                    ToastUtils.show(mAppContext, "登陆成功");
                                } else {
                                    ToastUtils.show(mAppContext, message);
                                }
                            } else {
                                ToastUtils.show(mAppContext, "登陆成功");
                            }
                            // Empties both input fields before leaving the screen.
                            ButterKnife.apply(mEditTexts,TEXTVIEWSET ,"");

                            // Login.flag picks the exit: 1001 opens MainActivity, 1003 returns
                            // RESULT_OK to the host activity and finishes it when the fragment is
                            // still attached, and any other value reloads the fields from the
                            // saved user and then opens MainActivity. Codes 269510246 and
                            // 1712394512 repeat this choice.
                            if (Login.flag == 1001) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            } else if (Login.flag == 1003) {
                                if (getActivity() != null) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            }else {

                                initUI();

                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 285212673:
                         // The order info is captured now, so the pay button acts on what was
                         // saved when the reply arrived: with an agreement it opens OrderActivity
                         // with that object, otherwise OrderListActivity.
                         final OrderInfo orderInfo2 = mConfig.getOrderInfo();
                       final boolean isApply2 = orderInfo2.isHasAgreement();
                        // The dialog is stored in the alertDialog field because its button
                        // listeners dismiss it through that field at click time.
                        alertDialog = new AlertDialog.Builder(mContext)
                                .setIcon(R.drawable.ic_launcher)// 设置标题的图片
                                .setTitle("07BABY")// 设置对话框的标题
                                .setMessage(message)// 设置对话框的内容
                                .setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                    }
                                }).setPositiveButton("现在去缴费", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                        if (isApply2) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("OrderInfo", orderInfo2);
                                            Intent orderActivity = new Intent(mContext, OrderActivity.class);
                                            orderActivity.putExtras(bundle);
                                            startActivity(orderActivity);
                                        } else {
                                            Intent orderList = new Intent(mContext, OrderListActivity.class);
                                            startActivity(orderList);
                                        }
                                    }
                                }).create();// 创建
                        // 显示对话框
                        alertDialog.show();
                        break;

                    case 269484033:
                        // A blank reply text gets a fixed failure toast instead of an empty
                        // dialog.
                        if (!StringUtils.isBlank(message)) {
                            alertDialog = new AlertDialog.Builder(mContext)
                                    .setIcon(R.drawable.ic_launcher)// 设置标题的图片
                                    .setTitle("07BABY")// 设置对话框的标题
                                    .setMessage(message)// 设置对话框的内容
                                    // 设置对话框的确定按钮
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            alertDialog.dismiss();
                                        }
                                    }).create();// 创建
                            // 显示对话框
                            alertDialog.show();
                        } else {
                            ToastUtils.show(mAppContext, "登陆失败");
                        }
                        break;
                    case 269510246:
                        // Same binding check as the first code, but the exit chosen by Login.flag
                        // waits until the user presses the confirm button of a MeAlertDialog; the
                        // close button's listener is empty, so it opens no screen.
                        if (AppConfig.getAppConfig(mAppContext).getUser().isIsNeedBind()) {
                            // 跳转到安全验证界面
                            Intent intent = new Intent(mContext, SafetyVerificationActivity.class);
                            getActivity().startActivityForResult(intent, 0);
                        } else {
                            ApiClient.sendRegistrationId(mContext);

                            ConfigUtil.saveKey("isLogin", Boolean.TRUE);

                            ButterKnife.apply(mEditTexts,TEXTVIEWSET,"");

                            new MeAlertDialog(mContext)
                                    .builder2()
                                    .setTitle("提示")
                                    .setMessage("" + message)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (Login.flag == 1001) {
                                                Intent intent = new Intent(mContext, MainActivity.class);
                                                startActivity(intent);
                                            } else if (Login.flag == 1003) {
                                                if (getActivity() != null) {
                                                    getActivity().setResult(Activity.RESULT_OK);
                                                    getActivity().finish();
                                                }
                                            } else {
                                                initUI();
                                                Intent intent = new Intent(mContext, MainActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    })
                                    .setNegativeButton("关闭", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .show2();
                        }
                        break;
                    case 285217041:
                        alertDialog = new AlertDialog.Builder(mContext)
                                .setIcon(R.drawable.ic_launcher)// 设置标题的图片
                                .setTitle("07BABY")// 设置对话框的标题
                                .setMessage(message)// 设置对话框的内容
                                // 设置对话框的确定按钮
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                    }
                                }).create();// 创建
                        // 显示对话框
                        alertDialog.show();
                        break;
                    case 1611731216:
                        if (!StringUtils.isBlank(message)) {
                            // The reply text is shown as HTML in a cancelable dialog whose confirm
                            // listener is empty, so pressing it starts nothing.
                            meAlertDialog2 = new HtmlAlertDialog(mContext);
                            meAlertDialog2
                                    .builder2()
                                    .setTextTitle("07BABY")
                                    .setHtmlMessage("" + message)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setCancelable(true).show();

                        } else {
                            ToastUtils.show(mAppContext, "密码错误次数太多,或密码强度不足");
                        }
                        break;

                    // Both codes open PwdChangeQActivity, passing the raw reply text as data and
                    // the code itself as Code.
                    case 1628508432:
                    case 1717637392:
                        Intent intent2 = new Intent(mContext, PwdChangeQActivity.class);
                        intent2.putExtra("data", "" + msg.obj);
                        intent2.putExtra("Code", msg.what);
                        startActivity(intent2);

                        break;
                    case 1712394512:
                        // Sets PSWCHANGE to true, then runs the same binding check and exit choice
                        // as the first code, without a toast.
                        SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, true);
                        if (AppConfig.getAppConfig(mAppContext).getUser().isIsNeedBind()) {
                            // 跳转到安全验证界面
                            Intent intent = new Intent(mContext, SafetyVerificationActivity.class);
                            getActivity().startActivityForResult(intent, 0);
                        } else {
                            ApiClient.sendRegistrationId(mContext);

                            ConfigUtil.saveKey("isLogin", Boolean.TRUE);

                            ButterKnife.apply(mEditTexts,TEXTVIEWSET,"");

                            if (Login.flag == 1001) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            } else if (Login.flag == 1003) {
                                if (getActivity() != null) {
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            } else {
                                initUI();
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            }
                        }

                    default:
                        break;
                }
                // After local handling, every message is also passed to AppHandler's
                // dispatchMessage.
                super.dispatchMessage(msg);
            }
        };
    }

}
