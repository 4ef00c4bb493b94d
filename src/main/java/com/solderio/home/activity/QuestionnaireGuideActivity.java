/*
 * Shows a questionnaire's introduction and date range before the user joins it. onCreate binds the
 * views, builds the handler and reads AssessStageId, TemplateId and mIsfinisiond from the intent.
 * It then requests the assessment detail, and the handler fills content_tip and start_end_time
 * from the reply. Tapping join forwards the same three values to QuestionnaireDetailActivity and
 * finishes this screen.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AssessDetailBean;
import com.solderio.home.tools.TimeUtils;

public class QuestionnaireGuideActivity extends BaseActivity {
    public ImageView question_join_iv;
    public TextView content_tip;
    public TextView start_end_time;
    public TextView textView1;
    public TextView questionnaire_close;
    private QuestionnaireGuideActivity mContext;

    private int mAssessStageId = 0;
    private int mTemplateId = 0;
    /**
     * Forwarded unchanged to the detail screen.
     */
    private boolean mIsfinisiond = false;

    private AppHandler mHandler;
    private AssessDetailBean assessDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_guide);
        ButterKnife.inject(this);
        mContext = this;
        // The handler and the intent values must exist before initData sends the request that uses
        // them.
        iniHandler();
        initIntent();
        initData();
    }

    private void initData() {
        // mUser is inherited, and the reply is delivered to mHandler.
        ApiClient.GetAssessDetail(AppContext.appContext, mHandler, mTemplateId, mUser.getUserId(), mAssessStageId);
    }

    /**
     * 点击X,关闭页面
     */
    public void back() {
        finish();
    }

    /**
     * 点击加入，进入调查详情页面
     */
    public void toJoin() {
        Intent intent = new Intent(mContext, QuestionnaireDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("AssessStageId", mAssessStageId);
        bundle.putInt("TemplateId", mTemplateId);
        bundle.putBoolean("mIsfinisiond", mIsfinisiond);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here removes the guide, so going back from the detail screen skips it.
        finish();

    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to 0, 0 and false.
        mAssessStageId = bundle.getInt("AssessStageId", 0);
        mTemplateId = bundle.getInt("TemplateId", 0);
        mIsfinisiond = bundle.getBoolean("mIsfinisiond", false);
    }

    private void iniHandler() {
        mHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0x10100000:
                        // msg.obj is cast to String, so the success reply must carry the JSON
                        // text.
                        String str = (String) msg.obj;
                        assessDetailBean = JsonUtil.json2Bean(str, AssessDetailBean.class);
                        AssessDetailBean.DataBean dataBean = assessDetailBean.getData();
                        String beginDate = dataBean.getBeginTime();//开始时间
                        String endDate = dataBean.getEndTime();//结束时间
                        String content = dataBean.getExplain();//调查介绍

                        content_tip.setText(content + "");
                        // Both times pass through TimeUtils.parseJsonDate2 and are joined by a
                        // dash with two spaces on each side.
                        start_end_time.setText(TimeUtils.parseJsonDate2(beginDate) + "  -  " + TimeUtils.parseJsonDate2(endDate));
                        break;
                    case 0x10100001:
                        // Concatenating with an empty string turns a null obj into the text "null"
                        // instead of throwing.
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 0x11001101:
                        ToastUitl.showLong("" + msg.obj);
                        break;
                }
                // Every message, handled or not, is passed on to AppHandler's dispatchMessage.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                // Only defers to AppHandler; all handling for this screen happens in
                // dispatchMessage above.
                super.handleMessage(msg);
            }
        };
    }
}
