package com.solderio.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.KaoQinKaBean;
import com.solderio.home.tools.ToastUtils;

/**
 * Adds an attendance card: the number (up to 20 letters or digits, shown and sent in upper case)
 * goes to the server, and the new card comes back to MyInfoActivity in the "KaoQinKa" extra.
 * Shares its layout with KaoQinKaUpdateActivity, the screen that edits a card.
 */
public class KaoQinKaActivity extends BaseActivity {

    private TextView publish;
    private EditText input;
    private Handler handler;
    private String request;

    /**
     * Shows lower-case letters as capitals while the typed text keeps its case.
     */
    public static class AllCapTransformationMethod extends ReplacementTransformationMethod {

        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaoqinka_update);
        TextView show = (TextView) findViewById(R.id.Text_show);
        show.setText("请输入考勤卡号");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        publish = (TextView) findViewById(R.id.tv_publish);
        input = (EditText) findViewById(R.id.editText_kaoqinka);
        input.setTransformationMethod(new AllCapTransformationMethod());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
                boolean removed = false;
                int j = 0;
                while (j < s.length()) {
                    char a = s.charAt(j);
                    boolean ok = (a >= '0' && a <= '9') || (a >= 'A' && a <= 'Z') || (a >= 'a' && a <= 'z');
                    if (!ok) {
                        s.delete(j, j + 1);
                        removed = true;
                    } else {
                        j++;
                    }
                }
                if (removed) {
                    ToastUtils.show("请输入\"数字或字母\"");
                }
            }
        });
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request = input.getText().toString().trim().toUpperCase();
                if (request.length() == 0) {
                    ToastUtils.show("请输入考勤卡号");
                    return;
                }
                publish.setEnabled(false);
                ApiClient.ADD_KaoQinKa(mAppContext, request, handler);
            }
        });
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case 1:
                        ToastUtils.show("添加成功");
                        // The server's copy is used when it sent one, else the number that was sent.
                        KaoQinKaBean bean = msg.obj instanceof KaoQinKaBean ? (KaoQinKaBean) msg.obj : new KaoQinKaBean();
                        if (bean.Number == null || bean.Number.length() == 0) {
                            bean.Number = request;
                        }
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
