/*
 * Lets the user pick 男 or 女 with two radio buttons and returns the choice to the caller. The
 * incoming "sex" extra preselects a button. save returns the checked button's text in the "sex"
 * extra with RESULT_OK, while back closes without setting a result.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;

/*****
 * 性别界面
 *
 */
public class ChooseSexActivity extends BaseActivity {
    /**
     * 上下文
     */
    private Context mContext;
    public RadioGroup radioGroup_sex;
    public RadioButton radio1;
    public RadioButton radio2;
    String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosesex);
        init();
    }

    public void init() {
        // Views must be injected before the radio buttons are touched below.
        ButterKnife.inject(this);
        mContext = this;
        //获取传递进来的参数
        sex = getIntent().getStringExtra("sex");
        // Any value other than 男 or 女 falls back to radio1, the same as 男.
        if (sex.equals("男")) {
            radio1.setChecked(true);
        } else if (sex.equals("女")) {
            radio2.setChecked(true);
        } else {
            radio1.setChecked(true);
        }
        radioGroup_sex
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        RadioButton rb = (RadioButton) ChooseSexActivity.this
                                .findViewById(checkedId);
                        rb.getText().toString();
                    }
                });
    }

    public void save(View view) {
        int radioButtonId = radioGroup_sex.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) ChooseSexActivity.this
                .findViewById(radioButtonId);
        // The result is the button's displayed text rather than its id, so the caller receives
        // whatever label the layout gives radio1 or radio2.
        String checkedSex = rb.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("sex", checkedSex);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void back(View view) {
        finish();
    }
}
