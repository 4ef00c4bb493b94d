package com.solderio.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.upapp.utils.ApkUtil;

/**
 * "About" page of the settings: the app's name and installed version, and links to the about page,
 * the user agreement and the privacy policies (opened in AgreementActivity).
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screens_activity_about);

        TextView version = (TextView) findViewById(R.id.about_version);
        version.setText("版本 " + ApkUtil.getVersionName(this));

        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        link(R.id.about_intro, URLs.URL_ABOUT, "关于我们");
        link(R.id.about_agreement, URLs.USERAGREEMENT, "用户协议");
        link(R.id.about_privacy, URLs.USERPRIVACYPOLICY, "隐私政策");
        link(R.id.about_baby_privacy, URLs.BABYPRIVACYPOLICY, "儿童隐私保护政策");
    }

    private void link(int viewId, final String url, final String title) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.start(AboutActivity.this, url, title);
            }
        });
    }
}
