/*
 * Shows habit sign records fetched page by page in a pull-to-refresh list. onCreate binds the
 * views, sets up the list callbacks and the reply handler, shows a loading dialog and requests the
 * first page. pageIndex is a shared cursor: refresh resets it to 1, load-more advances it, and the
 * handler reads it to decide between making a new adapter and refreshing the current one. Every
 * page's records pile into mRecordsList, which the adapter displays directly.
 */
package com.solderio.home.habit;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.bean.HabitRecordAdapter;
import com.solderio.home.habit.bean.HabitRecordsBean;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>功能描述:</b><br>
 * (领取记录)<br>
 */
public class HabitRecordActivity extends BaseActivity {
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    PullLoadMoreRecyclerView pullRecyclerview;


    private Context mContext;
    private AppHandler GetMyHabitsSignRecordsHandler;
    private DialogFragment progressDialog;
    /**
     * Page number, starting at 1, sent with each request. On failure above page 1 it is stepped
     * back, so a failed page 3 leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Number of records asked for per page, sent as text alongside pageIndex.
     */
    private int pageSize = 20;
    private int pageCount;
    private DividerLine dividerLine;
    //领取记录列表
    private ArrayList<HabitRecordsBean.DataBean.ListBean> mRecordsList = new ArrayList<>();
    private HabitRecordAdapter habitRecordAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_record);
        ButterKnife.inject(this);
        mContext = this;

        initView();
        initPullRecycler();
        // The handler has to exist before iniData, which passes it to the request.
        initHandler();

        // The loading dialog is dismissed by the handler on any reply.
        progressDialog = DialogFragmentManager.showDialog(this,
                DialogFragmentManager.progressDialogTag, R.string.loading);

        iniData();
    }

    private void initView() {
        titlebarNameTv.setText("领取记录");
        titlebarRightIv.setVisibility(View.GONE);
    }

    private void iniData() {

        // Both numbers are sent as strings; for example, the first call asks for page 1 with 20
        // rows.
        HashMap<String, String> param = RequestJsonKing.GetMyHabitsSignRecordsParams(pageIndex + "", pageSize + "");
        RequestJsonKing.okHttpGetBuild(mContext, RequestJsonKing.GETMYHABITSSIGNRECORDS, GetMyHabitsSignRecordsHandler, param, null);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
        }
    }


    private void initHandler() {
        GetMyHabitsSignRecordsHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("", ""+msg.obj);
                        // The reply text is parsed into HabitRecordsBean. A null data part adds no
                        // rows but still reaches the adapter step below.
                        HabitRecordsBean mHabitRecordsBean = JsonUtil.json2Bean((String) msg.obj, HabitRecordsBean.class);
                        HabitRecordsBean.DataBean mData = mHabitRecordsBean.getData();
                        if (mData != null) {
                            List<HabitRecordsBean.DataBean.ListBean> list = mData.getList();
                            pageCount = mData.getPageCount();
                            if (list != null && list.size() > 0) {
                                // Records are appended here, never replaced; the list is cleared
                                // only in onRefresh.
                                mRecordsList.addAll(list);
                            } else {

                                // An empty page only shows a toast; rows already loaded stay in
                                // the list.
                                ToastUtils.show( "暂无数据");

                            }
                        }

                        // Page 1 gets a fresh adapter over the shared list. Later pages only
                        // notify, relying on the adapter made for page 1.
                        if (pageIndex == 1) {
                            habitRecordAdapter = new HabitRecordAdapter(R.layout.item_habit_record, mRecordsList);
                            pullRecyclerview.setAdapter(habitRecordAdapter);
                        } else {
                            habitRecordAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 269484033:
                        // Without a message object a default text is shown; otherwise the reply
                        // text is shown.
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void initPullRecycler() {
        pullRecyclerview.setLinearLayout();
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#EDEDED"));

        pullRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                // Refresh empties the list and notifies the adapter first, so the old rows vanish
                // before page 1 is requested again.
                pageIndex = 1;
                mRecordsList.clear();
                if (habitRecordAdapter != null) {
                    habitRecordAdapter.notifyDataSetChanged();
                }
                iniData();
                pullRecyclerview.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {

                // Load-more requests the next page, and the handler appends its rows to the shared
                // list.
                pageIndex++;
                iniData();
                pullRecyclerview.setPullLoadMoreCompleted();
            }
        });
    }
}
