/*
 * Shows a paged list of payment-history records from the server, with pull-to-refresh, load-more
 * and per-item actions. onCreate binds the views, then initView builds the adapter and listeners,
 * initHandler creates the response handler, and iniData requests the first page. That order
 * matters because iniData sends handlerPaymentHistory along with the request. mCurrentPage is the
 * shared cursor: refresh resets it to 1, each full page of 10 advances it, and the handler reads
 * it to decide whether to replace or append to mList3, which backs the adapter. The text of both
 * search boxes is sent with every request.
 */
package com.solderio.home.shiguangguiji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.shiguangguiji.bean.PaymentHistoryBean;
import com.solderio.home.shiguangguiji.bean.ShiGuanGuiJiItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeRecordActivity extends BaseActivity {

    // Views are bound by TimeRecordActivity$$ViewInjector
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    SwipeRefreshLayout sl;
    RecyclerView rv;
    LinearLayout ll_wushuju;
    LinearLayout ll_search2;
    EditText et_content_name;
    EditText et_content_title;
    private Context mContext;
    private AppHandler handlerPaymentHistory;
    private PaymentHistoryBean.DataBeanX mPaymentHistoryBean;
    private TimeGuiJiAdapterRv mAdapterGuiJi;
    /**
     * Page number for the next request; starts at 1 and only moves forward when a full page of 10
     * comes back.
     */
    private int mCurrentPage = 1;
    private int pageCount;
    /**
     * Backing list handed to the adapter; item clicks index into it by adapter position, so it has
     * to match what the adapter shows.
     */
    private List<ShiGuanGuiJiItemBean> mList3 = new ArrayList<>();

    /**
     * Starts the screen with no extras; everything shown is loaded by the screen itself.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, TimeRecordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_record);
        // Has to run before initView, which uses the bound fields straight away.
        ButterKnife.inject(this);
        this.mContext = this;
        initView();
        initHandler();
        iniData();
    }

    private void initView() {
        titlebarNameTv.setText("幼儿数字轨迹");
        titlebarRightIv.setVisibility(View.GONE);
        // Users with role id 16 do not get the search row; every other role sees it.
        if (mUser.getRoleId() == 16) {
            ll_search2.setVisibility(View.GONE);
        } else {
            ll_search2.setVisibility(View.VISIBLE);
        }
        mAdapterGuiJi = new TimeGuiJiAdapterRv(mList3, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapterGuiJi);
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mCurrentPage = 1;
                // Resetting the page first makes the handler treat the reply as page 1, so the old
                // rows are cleared rather than appended to.
                iniData();
                // The spinner is stopped as soon as the request is sent, since iniData returns
                // before the reply arrives.
                if (sl.isRefreshing()) {
                    sl.setRefreshing(false);
                }
            }
        });
        mAdapterGuiJi.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                iniData();
            }
        }, rv);
        mAdapterGuiJi.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList3 directly, which works because the adapter was built
                // on that same list.
                ShiGuanGuiJiItemBean shiGuanGuiJiItemBean = mList3.get(position);
                String payNumber = shiGuanGuiJiItemBean.getPayNumber();
                int userId = shiGuanGuiJiItemBean.getUserId();
                if (view.getId() == R.id.tv_to_detail) {
                    // The detail URL is the base plus token, pay number and user id joined by
                    // slashes; for example token abc, pay number 77 and user id 5 give base +
                    // "abc/77/5". The page title is the child's name and the record name separated
                    // by a space.
                    ResourceShowActivity.start(mContext, URLs.URL_SHIGUANGXIANGQING + ApiClient.getToken(AppContext.appContext) + "/" + payNumber + "/" + userId, "", false, shiGuanGuiJiItemBean.getUserTrueName() + " " + shiGuanGuiJiItemBean.getRecordName());
                } else if (view.getId() == R.id.tv_xiazai) {
                    ToastUitl.showLong("等待完善");
                } else if (view.getId() == R.id.tv_zhifu) {
                    ToastUitl.showLong("暂不需支付");
                }
            }
        });
    }

    private void iniData() {
        // The page size of 10 sent here is the same 10 that the handler's size check uses to
        // detect the last page.
        HashMap<String, String> params = ApiClientNew.addPaymentHistoryHeard("" + mCurrentPage, "10", "" + et_content_name.getText(), "" + et_content_title.getText());
        ApiClientNew.okHttpGetBuild3(mContext, URLs.PAYMENTHISTORY, handlerPaymentHistory, ApiClientNew.setAuthTokenParams(), params, null);
    }

    private void initHandler() {
        handlerPaymentHistory = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Only this message code is handled here; every message, this one included,
                    // still reaches the base AppHandler through the super call below.
                    case 269484032://返回成功
                        String JsonData = msg.obj + "";
                        PaymentHistoryBean bean = JsonUtil.json2Bean(JsonData, PaymentHistoryBean.class);
                        mPaymentHistoryBean = bean.getData();
                        List<ShiGuanGuiJiItemBean> data = mPaymentHistoryBean.getData();
                        String messageToPrompt = mPaymentHistoryBean.getMessageToPrompt() + "";
                        boolean noRecord = mPaymentHistoryBean.isNoRecord();
                        // A first page replaces the list. The list is cleared and the empty-state
                        // view hidden before the new rows decide whether it shows again.
                        if (mCurrentPage == 1) {//第一页
                            mList3.clear();
                            mAdapterGuiJi.notifyDataSetChanged();
                            ll_wushuju.setVisibility(View.GONE);
                            mAdapterGuiJi.setEnableLoadMore(true);
                            if (!noRecord && data != null) {
                                // Fewer than 10 rows means the last page, so load-more is ended
                                // and the page is not advanced. A full page moves the cursor on;
                                // for example, page 1 with 10 rows sets mCurrentPage to 2 for the
                                // next load.
                                if (data.size() < 10) {
                                    mList3.addAll(data);
                                    mAdapterGuiJi.loadMoreEnd();
                                } else {
                                    mList3.addAll(data);
                                    mAdapterGuiJi.notifyDataSetChanged();
                                    mCurrentPage++;
                                    mAdapterGuiJi.loadMoreComplete();
                                }
                            } else {//没数据

                                // When the first page reports no records or carries null data, the
                                // empty-state view is shown and load-more is switched off.
                                ll_wushuju.setVisibility(View.VISIBLE);
                                mAdapterGuiJi.loadMoreEnd();
                            }
                        } else {//其后几页
                            mAdapterGuiJi.setEnableLoadMore(true);
                            if (!noRecord && data != null) {
                                if (data.size() < 10) {

                                    mList3.addAll(data);
                                    mAdapterGuiJi.notifyDataSetChanged();
                                    mAdapterGuiJi.loadMoreEnd();
                                } else {
                                    mList3.addAll(data);
                                    mAdapterGuiJi.notifyDataSetChanged();
                                    mCurrentPage++;
                                    mAdapterGuiJi.loadMoreComplete();
                                }
                            } else {
                                // A later page with no records only ends load-more; rows already
                                // shown are kept.
                                mAdapterGuiJi.loadMoreEnd();
                            }
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Wired by the injector to the left title-bar image only, which closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_iv:
                finish();
                break;
        }
    }
}
