/*
 * Shows the current user's questionnaires as a paged list and opens a guide screen for a tapped
 * entry. Each page request goes through ApiClient with mHandler. Its dispatchMessage either
 * replaces or appends to mList, depending on the shared pageIndex, and then refreshes the adapter.
 * A failure reply steps pageIndex back. onResume, pull-to-refresh and load-more each set or
 * advance pageIndex before they send a request.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.QuestionnaireAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ParentAssessListBean;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.habit.view.DividerLine;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查问卷
 */
public class QuestionnaireListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private QuestionnaireListActivity mContext;
    private Handler mHandler;
    private QuestionnaireAdapter questionnaireAdapter;
    /**
     * This list is handed to the adapter in initData. The handler changes this same list in place
     * and then notifies the adapter, and onItemClick reads rows from it by position.
     */
    private List<ParentAssessListBean.DataBean> mList = new ArrayList<>();
    /**
     * The 1-based page that is requested next. It is set to 1 on resume and on refresh, and it is
     * raised before a load-more. A failure reply lowers it only while it is above 1.
     */
    private int pageIndex = 1;
    private ParentAssessListBean parentAssessListBean;
    private DividerLine dividerLine;
    public TextView questionnaire_list_close;
    public TextView textView1;
    public PullLoadMoreRecyclerView questionnaire_list_pull;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_list);
        // Views must be injected here, before initData and initPullRecycler use
        // questionnaire_list_pull, or those calls would work on a null field.
        ButterKnife.inject(this);
        mContext = this;
        iniHandler();
        initData();
        initPullRecycler();
    }


    private void iniHandler() {
        mHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Reply codes are matched as raw numbers. Every branch, including default, first
                // ends the pull or load-more indicator so the list never stays in its loading
                // state.
                switch (msg.what) {
                    case 269484032://问卷列表返回
                        questionnaire_list_pull.setPullLoadMoreCompleted();
                        String responseString2 = (String) msg.obj;
                        parentAssessListBean = JsonUtil.json2Bean(responseString2, ParentAssessListBean.class);
                        if (parentAssessListBean.getData() != null) {
                            if (parentAssessListBean.getData().size() > 0) {
                                // Page 1 replaces the content and later pages append to it. For
                                // example, a refresh after three loaded pages shows only the new
                                // first page.
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mList.addAll(parentAssessListBean.getData());
                                } else {
                                    mList.addAll(parentAssessListBean.getData());
                                }
                            } else {
                                // When the reply carries an empty page, mList is left unchanged
                                // and only this toast is shown.
                                ToastUitl.showLong("没有更多数据");
                            }
                        }
                        questionnaireAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        questionnaire_list_pull.setPullLoadMoreCompleted();
                        // A failure on a later page undoes the increment from onLoadMore. For
                        // example, a failed request for page 3 sets pageIndex back to 2, so the
                        // next load-more asks for page 3 again. Page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--;
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025:
                        questionnaire_list_pull.setPullLoadMoreCompleted();
                        if (pageIndex > 1) pageIndex--;
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    default:
                        questionnaire_list_pull.setPullLoadMoreCompleted();
                        break;
                }
                // The superclass is called after the local handling. For a plain Handler this
                // dispatch calls handleMessage, which here only defers to the superclass.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void initData() {
        questionnaireAdapter = new QuestionnaireAdapter(R.layout.item_questionnaire_list, mList);
        questionnaire_list_pull.setAdapter(questionnaireAdapter);
        questionnaireAdapter.setOnItemClickListener(this);
        // This toast is shown once at setup. The first request itself is sent from onResume.
        ToastUitl.showLong("正在加载中,请稍候...");
    }

    public void back() {
        finish();
    }

    private void initPullRecycler() {
        questionnaire_list_pull.setLinearLayout();
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#EDEDED"));
        questionnaire_list_pull.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at the first page, so the reply takes the page 1 branch and
                // replaces mList.
                pageIndex = 1;
                ApiClient.GetParentAssessList(AppContext.appContext, mHandler, mUser.getUserId(), pageIndex);
                // The indicator is ended right after the request is sent, without waiting for the
                // reply. The handler ends it again when the reply arrives.
                questionnaire_list_pull.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the reply is treated as an append. A
                // failure reply rolls it back.
                pageIndex++;
                ApiClient.GetParentAssessList(AppContext.appContext, mHandler, mUser.getUserId(), pageIndex);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page is reloaded every time the screen comes to the foreground. That includes
        // the first display after onCreate and the return from the guide screen.
        pageIndex = 1;
        ApiClient.GetParentAssessList(AppContext.appContext, mHandler, mUser.getUserId(), pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, QuestionnaireGuideActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes mList, which holds the same items the adapter shows.
        bundle.putInt("AssessStageId",mList.get(position).getAssessStageId());
        bundle.putInt("TemplateId",mList.get(position).getTemplateId());
        ParentAssessListBean.DataBean dataBean = mList.get(position);
        boolean mIsfinisiond = false;
        // Only an IsFinish value of exactly 1 counts as finished. Any other value passes false.
        if (dataBean.getIsFinish() ==1){
            mIsfinisiond = true;
        }

        // A status below 3 opens the guide with both ids and the finished flag. A status of 3 or
        // higher only shows a toast and starts nothing.
        if (dataBean.getAssessStatus()<3) {
            bundle.putBoolean("mIsfinisiond",mIsfinisiond);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            ToastUitl.showLong("活动已结束");
        }
    }
}
