/*
 * Shows a student's temperature records as a paged, pull-to-refresh list and opens
 * StuTiWenChangeActivity to add or change an entry. initData requests the page numbered by
 * mPageIndex and gives the shared handler as the callback. The handler parses the reply, builds
 * the adapter on page 1 and appends on later pages, or shows the empty view. Refresh, load-more
 * and a RESULT_OK return all work by setting mPageIndex and calling initData again. The handler
 * must exist and the list must be set up before the first request, which fixes the order of calls
 * in onCreate.
 */
package com.solderio.home.tiwen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.habit.view.DividerLine;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StuShowTiWenActivity extends BaseFragmentActivity {
    @InjectView(R.id.textView1)
    public TextView mTitleView;
    @InjectView(R.id.ll_zan_wu)
    public LinearLayout ll_zan_wu;
    @InjectView(R.id.iv_stu_add)
    public ImageView iv_stu_add;
    @InjectView(R.id.tv_name)
    public TextView tv_name;
    @InjectView(R.id.rv_tiwen_list)
    public PullLoadMoreRecyclerView pullRecyclerview;
    private Context mContext;
    private Handler handler;
    private GetStuTempListBean getStuTempListBean;
    private String mTime = "";
    private StuShowTiWenAdapter mAdapter;
    private DividerLine dividerLine;
    /**
     * Rows of every page loaded so far, in page order; it is emptied on refresh and when a page-1
     * reply arrives.
     */
    private List<GetStuTempListBean.TotalDataListBean> mData = new ArrayList<>();
    /**
     * 1-based number of the page to request, sent as its decimal string; load-more raises it,
     * refresh and child results reset it to 1, and a failed request steps it back.
     */
    private int mPageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_show_tiwen);
        ButterKnife.inject(this);
        mContext = this;
        // initHandler has to run before initData, because the request is given handler as its
        // callback target.
        initHandler();
        initView();
        initData();
    }

    private void initPullRecycler() {
        pullRecyclerview.setLinearLayout();
        //设置间隔线
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#c9c9c9"));
        pullRecyclerview.addItemDecoration(dividerLine);
        pullRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // Starts again from page 1 and empties the list at once, so stale rows disappear
                // before the new page arrives.
                mPageIndex = 1;
                mData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                initData();
                pullRecyclerview.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                // Moves on to the next page; the handler appends its rows, or steps mPageIndex
                // back if the request fails.
                mPageIndex++;
                initData();
                pullRecyclerview.setPullLoadMoreCompleted();
            }
        });
    }

    private void initData() {
        // The auth token params and the page number go with the request; the reply comes later as
        // a message to handler, not as a return value.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUTEMPLIST, handler, ApiClientNew.setAuthTokenParams()
                , ApiClientNew.GetStuTempListUriParams("" + mPageIndex),
                null);
    }

    public static int REQUST_CLOD_CHHAGE = 0x1101;
    public static int REQUST_CLOD_ADD = 0x1102;
    public static boolean isOpenRecipes = false;

    private void initView() {
        tv_name.setText("姓名： " + mUser.getTrueName());
        initPullRecycler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK reloads the list from page 1; the request code is not
        // checked.
        if (resultCode == RESULT_OK) {
            // mData is not cleared here; the handler's page-1 branch clears and refills it when
            // the reply comes.
            mPageIndex = 1;
            initData();
        }
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032:
                        // msg.obj is turned into text and parsed; each entry of the parsed list
                        // becomes one row.
                        getStuTempListBean = JsonUtil.json2Bean("" + msg.obj, GetStuTempListBean.class);
                        List<GetStuTempListBean.TotalDataListBean> list = getStuTempListBean.getTatolDataList();
                        pullRecyclerview.setVisibility(View.VISIBLE);
                        if (list != null && list.size() > 0) {
                            // On page 1 the list is rebuilt from scratch: mData is refilled, a new
                            // adapter with fresh listeners is created and set, and the empty view
                            // is hidden.
                            if (mPageIndex == 1) {
                                mData.clear();
                                mData.addAll(list);
                                mAdapter = new StuShowTiWenAdapter(mData);
                                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (view.getId() == R.id.tv_change) {
                                            Debug.e("setOnItemChildClickListener", "" + view.getId());
                                            // The row's checkDate, with every '.' changed to '-',
                                            // is handed to the edit screen; the tapped button is
                                            // then hidden again.
                                            String mtime = mAdapter.getData().get(position).getCheckDate().replace(".", "-");
                                            Intent intent1 = new Intent(StuShowTiWenActivity.this, StuTiWenChangeActivity.class);
                                            intent1.putExtra("checkDate", mtime);
                                            startActivityForResult(intent1, REQUST_CLOD_CHHAGE);
                                            view.setVisibility(View.GONE);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Tapping a row outside its grid cells hides its change
                                        // button, which a long press on one of the cells shows
                                        // (see StuShowTiWenAdapter).
                                        TextView tv_change = (TextView) view.findViewById(R.id.tv_change);
                                        tv_change.setVisibility(View.GONE);
                                    }
                                });
                                pullRecyclerview.setAdapter(mAdapter);
                                ll_zan_wu.setVisibility(View.GONE);
                            } else {
                                // Later pages are appended to the existing list and shown by the
                                // notify below; no new adapter is made.
                                mData.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page changes nothing, so the rows already loaded stay
                            // visible; only an empty first page swaps in the empty view.
                            if (mPageIndex == 1) {
                                pullRecyclerview.setVisibility(View.GONE);
                                ll_zan_wu.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // On failure a toast is shown, the list is left as it was, and a later page
                    // index is stepped back so that page is requested again.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        break;
                }
                // The base AppHandler still gets every message after the switch has handled it.
                super.dispatchMessage(msg);
            }
        };
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.iv_stu_add})
    public void toAdd(View view) {
        Intent intent1 = new Intent(StuShowTiWenActivity.this, StuTiWenChangeActivity.class);
        // The per-row change button passes that row's date, while this sends an empty checkDate;
        // both use REQUST_CLOD_CHHAGE, and onActivityResult ignores the request code.
        intent1.putExtra("checkDate", "");
        startActivityForResult(intent1, REQUST_CLOD_CHHAGE);
    }
}
