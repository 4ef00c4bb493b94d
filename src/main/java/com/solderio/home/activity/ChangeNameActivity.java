package com.solderio.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.ToastUtils;

/**
 * One-field editor of MyInfoActivity for the nick name ("nickname" extra), the true name
 * ("turename") or the phone number ("userphone"). The extra holds the current value; the edited
 * value goes back with RESULT_OK, always under the "nickname" key, which is where MyInfoActivity
 * reads all three.
 */
public class ChangeNameActivity extends BaseActivity {

    private static final int TYPE_NICKNAME = 0;
    private static final int TYPE_TRUENAME = 1;
    private static final int TYPE_PHONE = 2;

    private EditText mInput;
    private int mType = TYPE_NICKNAME;
    private String mOldValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screens_activity_change_name);
        TextView title = (TextView) findViewById(R.id.change_name_title);
        mInput = (EditText) findViewById(R.id.change_name_input);

        Intent intent = getIntent();
        if (intent.hasExtra("turename")) {
            mType = TYPE_TRUENAME;
            mOldValue = intent.getStringExtra("turename");
            title.setText("修改姓名");
            mInput.setHint("请输入姓名");
        } else if (intent.hasExtra("userphone")) {
            mType = TYPE_PHONE;
            mOldValue = intent.getStringExtra("userphone");
            title.setText("修改手机号");
            mInput.setHint("请输入手机号");
            mInput.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            mType = TYPE_NICKNAME;
            mOldValue = intent.getStringExtra("nickname");
            title.setText("修改昵称");
            mInput.setHint("请输入昵称");
        }
        if (mOldValue == null) {
            mOldValue = "";
        }
        mInput.setText(mOldValue);
        mInput.setSelection(mInput.getText().length());

        findViewById(R.id.change_name_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.change_name_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String value = mInput.getText().toString().trim();
        if (StringUtils.isBlank(value)) {
            ToastUtils.show(this, mType == TYPE_PHONE ? "手机号不能为空" : "内容不能为空");
            return;
        }
        if (mType == TYPE_PHONE && !value.matches("^1\\d{10}$")) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        if (mType != TYPE_PHONE && value.length() > 20) {
            ToastUtils.show(this, "最多20个字");
            return;
        }
        if (value.equals(mOldValue)) {
            // Nothing changed: leave without a result, so nothing is sent.
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("nickname", value);
        setResult(RESULT_OK, data);
        finish();
    }
}
