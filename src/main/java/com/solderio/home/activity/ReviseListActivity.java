/*
 * Shows a paged list of attendance revision requests with pull-to-refresh and load-more. Every
 * load goes through initData, which sends a GET with PageIndex and Flag and hands the activity's
 * handler to the client; the handler's dispatchMessage parses the reply into the shared list and
 * updates pageIndex and the adapter's load-more state. Whether the swipe layout is refreshing
 * decides if a reply replaces the rows or is appended. ButterKnife.inject must run before
 * initView, which uses the bound views, and initHandler before the first initData, which passes
 * the handler.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ReviseListAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetAttendanceRevisePageListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReviseListActivity extends BaseActivity {
    private Context mContext;
    /**
     * Highest page appended so far; 0 before any load, reset to 1 after a refresh.
     */
    private int pageIndex = 0;
    /**
     * Sent unchanged as the Flag parameter on every request.
     */
    private int Flag = 3;

    private List<GetAttendanceRevisePageListBean.ReviseListBean> list = new ArrayList<>();
    private GetAttendanceRevisePageListBean getAttendanceRevisePageListBean = new GetAttendanceRevisePageListBean();
    private ReviseListAdapter adapter;

    public SwipeRefreshLayout sl_sign;
    public RecyclerView rv_sign_list;

    private AppHandler handler;


    public static void start(Context context) {
        Intent intent = new Intent(context, ReviseListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_list);
        mContext = this;
        ButterKnife.inject(this);
        initView();
        initHandler();
        // pageIndex is still 0, so the first request asks for page 1 and is treated as a load-more
        // reply, not a refresh.
        initData(pageIndex + 1);
    }

    public void back() {
        finish();
    }

    private void initView() {
        // Replaces the field's initial list before the adapter is built, so the handler's clear
        // and addAll act on the list passed to the adapter.
        list = new ArrayList<>();
        adapter = new ReviseListAdapter(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReviseListActivity.this, ReviseDetailsActivity.class);
                intent.putExtra("ReviseId", ((GetAttendanceRevisePageListBean.ReviseListBean) adapter.getData().get(position)).getReviseId());
                // Passed along so the details screen can send it back for removal in
                // onActivityResult.
                intent.putExtra("position", position);
                startActivityForResult(intent, 12289);
            }
        });

        rv_sign_list.setAdapter(adapter);
        sl_sign.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always requests page 1; the handler clears the rows only when that
                // reply arrives, so old rows stay visible meanwhile.
                initData(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(pageIndex + 1);
            }
        }, rv_sign_list);

        View empty = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ImageView iv_sign = (ImageView) empty.findViewById(R.id.iv_sign);
        TextView tv_sign = (TextView) empty.findViewById(R.id.tv_sign);
        iv_sign.setImageResource(R.drawable.bell);
        tv_sign.setText("当前无修订申请记录!");
        // Shown by the adapter while the list has no rows.
        adapter.setEmptyView(empty);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_sign_list.setHasFixedSize(true);
        rv_sign_list.setLayoutManager(manager);
    }

    private void initHandler() {
        // Each instance creates and owns its own handler.
        handler = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Rows are cleared only for a refresh reply; load-more replies are
                        // appended.
                        if (sl_sign.isRefreshing()) {
                            list.clear();
                        }
                        // The reply body arrives in msg.obj and is read through toString.
                        getAttendanceRevisePageListBean = JsonUtil.json2Bean(msg.obj.toString(), GetAttendanceRevisePageListBean.class);
                        List<GetAttendanceRevisePageListBean.ReviseListBean> revises = getAttendanceRevisePageListBean.getReviseList();
                        if (revises != null && revises.size() > 0) {
                            list.addAll(revises);
                        }
                        adapter.notifyDataSetChanged();
                        if (sl_sign.isRefreshing()) {
                            sl_sign.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                            // Refresh resets paging to page 1 whatever the count and re-enables
                            // load-more, which an earlier loadMoreEnd may have stopped.
                            pageIndex = 1;
                        } else {
                            // A null or short page is taken as the last one: 7 rows calls
                            // loadMoreEnd and keeps pageIndex, while 10 rows moves pageIndex from
                            // 1 to 2 so the next load-more asks for page 3.
                            if (revises == null || revises.size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                pageIndex++;
                                adapter.loadMoreComplete();
                            }
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        // pageIndex is left unchanged on failure, so a retry requests the same
                        // page again.
                        if (sl_sign.isRefreshing()) {
                            sl_sign.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                        break;
                }
                // Every message, handled here or not, is still passed on to AppHandler's own
                // dispatching.
                super.dispatchMessage(msg);
            }

            public void handleMessage(Message message) {
                super.handleMessage(message);
            }
        };
    }

    private void initData(int pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", pageIndex + "");
        map.put("Flag", Flag + "");
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISEPAGELIST, handler, ApiClientNew.setAuthTokenParams(), map, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12289:
                // 详情页返回后移除对应条目
                switch (resultCode) {
                    case 12290:
                        // -1 is the default when the details screen sent no position.
                        int position = data.getExtras().getInt("position", -1);
                        adapter.remove(position);
                        break;
                }
                break;
        }
    }
}
