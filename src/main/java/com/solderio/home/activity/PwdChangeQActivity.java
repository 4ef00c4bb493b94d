/*
 * Lets a user change a password after confirming an SMS verification code. onCreate builds two
 * handlers, binds the views, requests the server's password rules on handler2, and attaches a safe
 * keyboard to the two new-password fields. It then calls initUI, which reads the launching intent
 * to fill a one-row account list and the tip code. getValidCode and complete send requests for the
 * account chosen in initUI, and their replies arrive on handler. handler dismisses the progress
 * dialog, shows toasts or red risk tips, or on success opens Login with auto-login extras. A
 * TimeCount countdown and the isGetValidCode flag limit how often a code can be requested.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.PasswordAlertInfoBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.keyboard.SafeKeyboard;
import com.solderio.home.tools.PasswordChecker;
import com.solderio.home.view.HtmlAlertDialog;
import com.solderio.home.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdChangeQActivity extends BaseActivity {
    public ListViewForScrollView listName;
    public RelativeLayout root_view;
    public LinearLayout keyboardContainer;
    public LinearLayout scroll_ll;

    private Handler handler2;
    private Context mContext;
    /**
     * Static, so every instance shares it. initUI replaces its contents with the single account
     * from the intent, and MyAdapter renders it.
     */
    public static List<User> list = new ArrayList<>();
    //提示信息
    private Handler handler;
    /**
     * Static, so one value serves every instance; handler checks it when a NICHENG message
     * arrives.
     */
    public static boolean isPaused = true;

    public TextView textView_title;
    public WebView wv_tips;
    public EditText mSMSText, mNewPwdText, mAgainPwdText;
    //获取验证码
    public TextView tv_getsms;
    public WebView wv_tips2;
    public TextView tv_tips2;
    private String mValidCode;
    private HtmlAlertDialog meAlertDialog2;
    private String userName = "", kindergartenName = "";
    private int userId = 0;
    private DialogFragment mProgressDialog;
    //验证新密码规则
    private String pwdRules = "";
    /**
     * complete sets this just before the update request, so only a risk tip that follows a submit
     * opens the dialog. handler clears it after any tip message.
     */
    private boolean isT = false;
    private SafeKeyboard safeKeyboard;//自定义键盘

    private String mUserNameText;
    private User checkUser;
    /**
     * A message code that handler treats specially, returning early while isPaused is true.
     */
    public static final int NICHENG = 11;
    /**
     * CSS_STYLE and CSS_STYLE2 wrap a server message in an opening and a closing red font tag for
     * HTML display.
     */
    public static final String CSS_STYLE = "<font color=\"#FF0000\"> ";
    public static final String CSS_STYLE2 = " </font> ";

    private TimeCount time;
    private boolean isGetValidCode; //短信发送时间限制变量
    /**
     * Chooses which risk tip comes before the rules text in wv_tips. initUI replaces this default
     * when the intent has a Code extra, and handler2 compares it against three fixed values.
     */
    private int code = 1628508432;
    private String NickName = "";
    /**
     * Filled by handler2, and also shown by the focus check when the new password equals userName.
     */
    private String samePasswordTips = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_p_q);
        // mContext must be set before initHandler, because handler is an AppHandler built with
        // mContext.
        mContext = this;
        initHandler();
        // Views are bound before initUI runs, and before either handler can touch wv_tips or
        // tv_tips2.
        ButterKnife.inject(this);
        //加载系统密码规则
        ApiClient.getPasswordAlertInfo(mAppContext, handler2);

        // 120000 ms total with a 1000 ms interval: the code button stays locked for two minutes
        // and its label counts down about once per second.
        time = new TimeCount(120000, 1000);
        //初始化键盘
        safeKeyboard = new SafeKeyboard(AppContext.appContext, keyboardContainer, R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, root_view, scroll_ll);
        // 为指定的EditText绑定键盘
        safeKeyboard.putEditText(mNewPwdText);
        safeKeyboard.putEditText(mAgainPwdText);

        // initUI runs after the rules request is sent, but handler2 reads code only when the reply
        // is dispatched. The tip choice therefore uses the code initUI set from the intent.
        initUI();
        //短信发送时间限制
        isGetValidCode = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further onTick and onFinish calls, which would otherwise
        // write to tv_getsms after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    private void initHandler() {
        //加载系统密码规则
        handler2 = new Handler() {
            // handler2 handles only the rules reply. Its super call reaches the plain Handler's
            // handleMessage, which is not overridden, so nothing more happens.
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0x10100000:
                        // The reply arrives in msg.obj and becomes a string by concatenation.
                        // pwdRules and samePasswordTips are kept in fields because the focus check
                        // reuses them.
                        PasswordAlertInfoBean bean = JsonUtil.json2Bean(msg.obj + "", PasswordAlertInfoBean.class);
                        pwdRules = bean.getData().getPwdRules();
                        String tips = bean.getData().getTips();//普通风险提示信息
                        String longTimeTips = bean.getData().getLongTimeTips();//非常用机风险提示信息
                        samePasswordTips = bean.getData().getSamePasswordTips();//同原密码风险提示信息

                        WebSettingKing.settingKing(wv_tips);
                        // The default code uses the general tips, and the other two values use the
                        // long-time and same-password tips. Any other code leaves wv_tips
                        // unloaded.
                        if (code == 1628508432) {
                            wv_tips.loadDataWithBaseURL(null, tips + "<br/>" + pwdRules, "text/html", "utf-8", null);
                        } else if (code == 1712394512) {
                            wv_tips.loadDataWithBaseURL(null, longTimeTips + "<br/>" + pwdRules, "text/html", "utf-8", null);
                        } else if (code == 1717637392) {
                            wv_tips.loadDataWithBaseURL(null, samePasswordTips + "<br/>" + pwdRules, "text/html", "utf-8", null);
                        }

                        break;
                    case 0x10100001:
                        // A blank or missing message falls back to a fixed failure text.
                        ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "获取失败" : (String) msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        //提示
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message first dismisses mProgressDialog, so any reply closes the dialog
                // that complete opened.
                PwdChangeQActivity.this.dismissDialog(mProgressDialog);
                switch (msg.what) {
                    case 0x10100000:
                        ToastUtils.show(PwdChangeQActivity.this, "修改成功");
                        // On success the user name and new password go to Login as extras with
                        // autoLogin set. This screen then finishes, so pressing back does not
                        // return to it.
                        Intent intent = new Intent(PwdChangeQActivity.this, Login.class);
                        intent.putExtra("autoLogin", true);
                        intent.putExtra("userName", mUserNameText);
                        intent.putExtra("pwd", mNewPwdText.getText().toString());
                        startActivity(intent);
                        PwdChangeQActivity.this.finish();
                        break;
                    case 0x10100001:
                        ToastUtils.show(PwdChangeQActivity.this, "修改失败");
                        break;
                    case 0x10101011:
                        ToastUtils.show(PwdChangeQActivity.this, "获取验证码失败");
                        // These failure branches clear isGetValidCode, so getValidCode no longer
                        // rejects the next request.
                        isGetValidCode = false;
                        break;
                    case 0x1100:
                        isGetValidCode = false;
                        break;
                    case 0x10101010:
                        isGetValidCode = false;
                        break;
                    case 0x21100000:
                        // msg.obj is shown in its string form.
                        ToastUtils.show(PwdChangeQActivity.this, msg.obj.toString());
                        break;
                    // While isPaused is true the method returns here and super.dispatchMessage is
                    // skipped.
                    case NICHENG:
                        if (isPaused) {
                            return;
                        }
                        break;
                    case 0x61111110:
                    case 0x66111110:
                    case 0x66611110:
                        // The three tip codes share one branch. The message is wrapped in red font
                        // tags for wv_tips2 and also rendered as HTML into tv_tips2, which is made
                        // visible.
                        WebSettingKing.settingKing(wv_tips2);
                        wv_tips2.loadDataWithBaseURL(null, CSS_STYLE + msg.obj + CSS_STYLE2, "text/html", "utf-8", null);
                        tv_tips2.setVisibility(View.VISIBLE);
                        tv_tips2.setText(Html.fromHtml(msg.obj.toString()));
                        tv_tips2.setTextColor(getResources().getColor(R.color.red));
                        // The dialog appears only when isT is set. isT is cleared afterward, so a
                        // later tip updates only the inline text.
                        if (isT) {
                            meAlertDialog2 = new HtmlAlertDialog(mContext);
                            meAlertDialog2.builder2()
                                    .setTextTitle("07BABY")
                                    .setHtmlMessage(CSS_STYLE + msg.obj + CSS_STYLE2)
                                    .setPositiveButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).setCancelable(true).show();
                        }
                        isT = false;
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /*
     * 去掉html标签
     */
    private String getSimpleText(String htmlStr) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(htmlStr);
        //去除第一个'>'之前的字符,
        StringBuffer delete = buffer.delete(0, buffer.indexOf(">"));
        //去除剩余字符串中第一个'<'之后到结尾的部分
        buffer.delete(buffer.indexOf("<"), delete.length());
        return buffer.toString();
    }

    private void initUI() {
        // Both tip views start hidden; handler and the focus check make tv_tips2 visible when
        // there is a tip to show.
        tv_tips2.setVisibility(View.GONE);
        wv_tips2.setVisibility(View.GONE);
        textView_title.setText("修改密码");
        Intent intent = getIntent();
        // checkUser is used by getValidCode and complete. It is assigned only when this extra
        // holds JSON with a Data object.
        if (intent.hasExtra("data")) {
            String data = intent.getStringExtra("data");
            try {
                JSONObject dataJson = new JSONObject(data);
                if (dataJson.has("Data")) {
                    JSONObject dataObject = dataJson.optJSONObject("Data");
                    userName = dataObject.optString("UserName");
                    NickName = dataObject.optString("NickName");
                    kindergartenName = dataObject.optString("KindergartenName");
                    // optString and optInt return empty text or 0 for missing keys instead of
                    // throwing.
                    userId = dataObject.optInt("UserId");
                    User user = new User();
                    user.setUserName(userName);
                    user.setNickName(NickName);
                    user.setKindergartenName(kindergartenName);
                    user.setUserId(userId);
                    user.flag = true;

                    // The static list is cleared first so it holds exactly this one account. That
                    // account becomes checkUser, and its flag makes its row show as checked.
                    list.clear();
                    list.add(user);
                    checkUser = list.get(0);
                    checkUser.flag = true;
                    listName.setAdapter(new MyAdapter());

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Without a Code extra the field keeps its declared default, and the getIntExtra fallback
        // is that same value.
        if (intent.hasExtra("Code")) {
            code = intent.getIntExtra("Code", 1628508432);
        }

        // Runs when mAgainPwdText gains focus and checks the first field. A value that fails
        // PasswordChecker shows pwdRules, one equal to userName shows samePasswordTips, and
        // otherwise the tip is hidden.
        mAgainPwdText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                String newss = mNewPwdText.getText().toString();
                if (!new PasswordChecker().check(newss)) {
                    tv_tips2.setVisibility(View.VISIBLE);
                    tv_tips2.setText(Html.fromHtml(pwdRules));
                    tv_tips2.setTextColor(getResources().getColor(R.color.red));
                } else if (newss.equals(userName)) {
                    tv_tips2.setVisibility(View.VISIBLE);
                    tv_tips2.setText(Html.fromHtml(samePasswordTips));
                    tv_tips2.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_tips2.setVisibility(View.GONE);
                    tv_tips2.setText(Html.fromHtml(pwdRules));
                    tv_tips2.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });
    }

    /**
     * 点击返回按钮，关闭页面
     *
     * @param view
     */
    public void back(View view) {
        // back and cancel both just finish, so any typed input is discarded.
        finish();
    }

    /***
     * 取消修改
     *
     * @param view
     */
    public void cancel(View view) {
        finish();
    }

    /***
     * 获取验证码
     */
    public void getValidCode(View view) {
        // The handler's failure cases and TimeCount.onFinish clear isGetValidCode. The
        // timer starts before the request, so the label counts down even if the request fails.
        if (isGetValidCode) {
            ToastUtils.show(view.getContext(), getString(R.string.isget_validcode));
        } else {
            //开始计时
            time.start();
            isGetValidCode = true;
            // The request is sent for checkUser's id, and its reply arrives on handler, whose
            // failure branches reset the flag set above.
            ApiClient.GetValidCode(mAppContext, checkUser.getUserId(), handler);
        }
    }

    /***
     * 提交，更改密码
     */
    public void complete(View view) {
        // Checks run in order: blank code, a blank password in either field, then a mismatch. The
        // first failure shows a toast and returns without sending a request.
        mValidCode = mSMSText.getEditableText().toString();
        if (StringUtils.isBlank(mValidCode)) {
            ToastUtils.show(view.getContext(), "验证码不能为空");
            return;
        }

        String newss = mNewPwdText.getText().toString();
        String aginss = mAgainPwdText.getText().toString();
        if (StringUtils.isBlank(newss) || StringUtils.isBlank(aginss)) {
            ToastUtils.show(view.getContext(), "新密码不能为空");
            return;
        }
        if (!newss.equals(aginss)) {
            ToastUtils.show(view.getContext(), "新密码不一致");
            return;
        } else {
            // The progress dialog stays up until handler's next message dismisses it. isT is set
            // before the request so that a tip in the reply also opens the alert dialog.
            mProgressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "正在验证");
            isT = true;
            ApiClient.UpdataPwd2(mAppContext, checkUser.getUserId(), newss, mValidCode, handler);
        }
    }

    /*
     * 数据适配器
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count follows the static list, which initUI fills with one account.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row; convertView is ignored.
            View view = View.inflate(mContext, R.layout.findpwdnextactivity_list_item, null);
            RadioButton radio = (RadioButton) view.findViewById(R.id.radio);
            User user = list.get(position);
            //设置文字显示
            radio.setChecked(user.flag);

            //幼儿园和用户名字符色改变
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(user.getKindergartenName());
            spannableStringBuilder.append("(");
            spannableStringBuilder.append(user.getUserName());
            spannableStringBuilder.append(")");
            // The grey span will cover the parenthesised user name, while the kindergarten name
            // keeps the default colour.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFB7B7B6"));
            //（）里面的值
            String s = user.getKindergartenName();
            String ss = user.getKindergartenName() + user.getUserName();
            //颜色改变
            spannableStringBuilder.setSpan(foregroundColorSpan, s.length(), ss.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            radio.setText(spannableStringBuilder);

            // With a single account, the radio's compound drawables are removed.
            if (list.size() == 1) {
                radio.setCompoundDrawables(null, null, null, null);
            }

            return view;
        }
    }

    class TimeCount extends CountDownTimer {
        /**
         * Created once in onCreate with 120000 and 1000. getValidCode calls start each time a code
         * is requested.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }


        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, the label and clicks come back and isGetValidCode is
            // cleared, so a new code can be requested.
            tv_getsms.setText("重新发送");
            tv_getsms.setClickable(true);
            isGetValidCode = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_getsms.setClickable(false);
            // The label shows whole seconds by integer division, so 119500 ms left shows 119.
            // Setting the view unclickable on each tick blocks taps during the countdown.
            tv_getsms.setText(millisUntilFinished / 1000 + "S后可重新发送");
        }

    }

}
