/*
 * Lets the user replace the card number held in a KaoQinKaBean. Typed text is filtered to at most
 * 20 letters and digits, and on publish the upper-cased text goes to ApiClient.Change_KaoQinKa.
 * The reply comes back on a Handler. Message 1 writes the new number into the bean, returns the
 * bean with RESULT_OK to the caller of start, and closes the page. Message 2 reports a duplicate
 * number and re-enables publishing. Without a bean in the intent, the page finishes at once.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.KaoQinKaBean;
import com.solderio.home.tools.ToastUtils;

public class KaoQinKaUpdateActivity extends BaseActivity {
    private TextView back;
    private TextView show;
    private TextView publish;
    private EditText input;
    private Handler handler;
    private KaoQinKaBean bean;
    /**
     * Upper-cased text from the last publish. Message 1 copies it into bean.Number, so it is set
     * before the request is sent.
     */
    private String request;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.tv_publish:
                    // Upper-casing here means lower-case input is sent and stored in capitals.
                    request = input.getText().toString().toUpperCase();
                    // Publishing stays disabled until message 2 re-enables it. Message 1 finishes
                    // the page, and any other message leaves the button disabled.
                    publish.setEnabled(false);
                    ApiClient.Change_KaoQinKa(mAppContext, request, bean.BindAttendanceId, handler);
                    break;
            }
        }
    };

    /**
     * The result comes back to the caller's onActivityResult with request code
     * MyInfoActivity.GET_KAOQINkA_CHANGE.
     */
    public static void start(Activity activity, KaoQinKaBean bean) {
        Intent i = new Intent(activity, KaoQinKaUpdateActivity.class);
        i.putExtra("KaoQinKa", bean);
        activity.startActivityForResult(i, MyInfoActivity.GET_KAOQINkA_CHANGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaoqinka_update);
        show = (TextView) findViewById(R.id.Text_show);
        back = (TextView) findViewById(R.id.tv_back);
        publish = (TextView) findViewById(R.id.tv_publish);
        back.setOnClickListener(listener);
        publish.setOnClickListener(listener);
        input = (EditText) findViewById(R.id.editText_kaoqinka);
        initHandler();
        initParams();
        // finish() in initParams does not stop onCreate, so this return keeps the code below from
        // dereferencing a null bean.
        if (bean == null) {
            return;
        }
        show.setText("原卡号：" + bean.Number);
        input.setTransformationMethod(new KaoQinKaActivity.AllCapTransformationMethod());
        input.addTextChangedListener(new TextWatcher() {//限制输入
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of 21 or more characters is cut to its first 20.
                if (s.length() >= 21) {
                    s.delete(20, s.length());
                }

                boolean removed = false;
                // Walking from the end keeps the indices of characters not yet checked valid after
                // a delete. Each delete re-enters afterTextChanged, and that nested call may
                // shorten the text further, hence the length check. For "a-b", the '-' at index 1
                // is removed, leaving "ab" and showing the toast.
                for (int k = s.length() - 1; k >= 0; k--) {
                    if (k >= s.length()) {
                        continue;
                    }
                    char a = s.charAt(k);
                    boolean ok = false;
                    if (a >= '0' && a <= '9') {
                        ok = true;
                    }
                    if (a >= 'A' && a <= 'Z') {
                        ok = true;
                    }
                    if (a >= 'a' && a <= 'z') {
                        ok = true;
                    }
                    if (!ok) {
                        s.delete(k, k + 1);
                        removed = true;
                    }
                }
                if (removed) {
                    ToastUtils.show("请输入\"数字或字母\"");
                }
            }
        });
    }

    private void initParams() {
        bean = (KaoQinKaBean) getIntent().getSerializableExtra("KaoQinKa");
        if (bean == null) {
            finish();
        }
    }

    private void initHandler() {
        // super.dispatchMessage runs before the switch, so any message callback or handleMessage
        // runs before the cases below.
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case 1:
                        ToastUtils.show("修改成功");
                        // The bean now carries the new number and is returned to the caller as the
                        // KaoQinKa extra.
                        bean.Number = request;
                        Intent i = new Intent();
                        i.putExtra("KaoQinKa", bean);
                        setResult(RESULT_OK, i);
                        finish();
                        break;
                    case 2:
                        ToastUtils.show("卡号重复，请重新输入");
                        publish.setEnabled(true);
                        break;
                }
            }
        };
    }
}
