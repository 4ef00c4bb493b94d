package com.solderio.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of "forgot password". FindPwdActivity has found the accounts that match the true name
 * and phone and put them in {@link #list} before starting this screen. The user picks one, asks for
 * an SMS code for it, and sets a new password with that code.
 */
public class FindPwdNextActivity extends BaseActivity {

    /** Accounts found by FindPwdActivity (a List of User). */
    public static List list;

    /** Last answer of ApiClient.Nick_check: true when the nick name is free. */
    public static boolean nickNameFree = false;

    private Context mContext;
    private ListView mAccountList;
    private EditText mCodeText;
    private EditText mPwdText;
    private EditText mPwdAgainText;
    private Button mCodeButton;
    private Handler handler;
    private CountDownTimer timer;
    private int mCheckedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screens_activity_find_pwd_next);
        mContext = this;

        mAccountList = (ListView) findViewById(R.id.findpwd_accounts);
        mCodeText = (EditText) findViewById(R.id.findpwd_code);
        mPwdText = (EditText) findViewById(R.id.findpwd_new_pwd);
        mPwdAgainText = (EditText) findViewById(R.id.findpwd_new_pwd_again);
        mCodeButton = (Button) findViewById(R.id.findpwd_get_code);

        List<String> names = new ArrayList<String>();
        if (list != null) {
            for (Object o : list) {
                User user = (User) o;
                StringBuilder sb = new StringBuilder();
                sb.append(user.getTrueName() == null ? "" : user.getTrueName());
                if (!TextUtils.isEmpty(user.getUserName())) {
                    sb.append("（").append(user.getUserName()).append("）");
                }
                if (!TextUtils.isEmpty(user.getKindergartenName())) {
                    sb.append("\n").append(user.getKindergartenName());
                }
                names.add(sb.toString());
            }
        }
        mAccountList.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, names));
        mAccountList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (!names.isEmpty()) {
            mAccountList.setItemChecked(0, true);
        }
        mAccountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCheckedIndex = position;
            }
        });

        findViewById(R.id.findpwd_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.findpwd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        initHandler();
    }

    private User checkedUser() {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int index = mCheckedIndex < list.size() ? mCheckedIndex : 0;
        return (User) list.get(index);
    }

    private void getCode() {
        User user = checkedUser();
        if (user == null) {
            ToastUtils.show(mContext, "请选择账号");
            return;
        }
        mCodeButton.setEnabled(false);
        ApiClient.GetValidCode(mAppContext, user.getUserId(), handler);
    }

    private void submit() {
        User user = checkedUser();
        String code = mCodeText.getText().toString().trim();
        String pwd = mPwdText.getText().toString();
        String again = mPwdAgainText.getText().toString();
        if (user == null) {
            ToastUtils.show(mContext, "请选择账号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(mContext, "请输入新密码");
        } else if (!pwd.equals(again)) {
            ToastUtils.show(mContext, "两次输入的密码不一致");
        } else {
            ApiClient.UpdataPwd2(mAppContext, user.getUserId(), pwd, code, handler);
        }
    }

    /** The code button counts down one minute before it can be used again. */
    private void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                mCodeButton.setEnabled(true);
                mCodeButton.setText("获取验证码");
            }
        }.start();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269488144: // code sent
                        ToastUtils.show(mContext, "验证码已发送");
                        startCountDown();
                        break;
                    case 269488145: // code not sent
                        mCodeButton.setEnabled(true);
                        ToastUtils.show(mContext, TextUtils.isEmpty((String) msg.obj) ? "获取验证码失败" : (String) msg.obj);
                        break;
                    case 269484032: // password set
                        ToastUtils.show(mContext, "密码已重设，请重新登录");
                        finish();
                        break;
                    case 554696704:
                    case 1628508432:
                    case 1712394512:
                    case 1717637392:
                        ToastUtils.show(mContext, msg.obj == null || TextUtils.isEmpty("" + msg.obj)
                                ? "密码错误次数太多,或密码强度不足" : "" + msg.obj);
                        break;
                    case 269484033:
                        mCodeButton.setEnabled(true);
                        if (msg.obj != null && !TextUtils.isEmpty("" + msg.obj)) {
                            ToastUtils.show(mContext, "" + msg.obj);
                        }
                        break;
                    case 4352:
                        mCodeButton.setEnabled(true);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
