package com.solderio.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ReviseDetailsActivity;
import com.solderio.home.activity.ReviseSPDetailsActivity;
import com.solderio.home.adapter.ReviseRecordListAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.GetAttendanceReviseListByMySelfBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "修订记录" page of RevisedManagerActivity: the attendance revisions the user asked for, either for
 * themselves (ReviseType 0) or on behalf of children (ReviseType 1), ten per page from
 * GetAttendanceReviseListByMySelf. A tap opens the revision (the audit screen when the user may
 * audit it); the row's own buttons delete or edit it.
 */
public class RevisedRecordFragment extends BaseFragment {

    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_DETAIL = 12289;
    private static final int RESULT_CHANGED = 12290;

    public static RevisedRecordFragment newInstance() {
        RevisedRecordFragment fragment = new RevisedRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private Context mContext;
    private RadioGroup rg_record;
    private RadioButton rb_mine;
    private RadioButton rb_student;
    private SwipeRefreshLayout sl_record;
    private RecyclerView rv_list;
    private ReviseRecordListAdapter adapter;
    private final List<GetAttendanceReviseListByMySelfBean.ReviseListBean> list =
            new ArrayList<GetAttendanceReviseListByMySelfBean.ReviseListBean>();
    private AppHandler handler;
    private AppHandler deleteHandler;
    /** 0: own revisions, 1: revisions asked for on behalf of children. */
    private int reviseType = 0;
    private int pageIndex = 1;
    /** Page being asked for; 1 replaces the list, higher pages add to it. */
    private int requestedPage = 1;
    /** initData calls made before the view exists are run once it does. */
    private boolean pendingLoad = false;
    /** Number of the latest list request; replies to earlier ones are not shown. */
    private int requestSerial = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screens_fragment_revised_record, container, false);
        mContext = getActivity();
        rg_record = (RadioGroup) view.findViewById(R.id.revised_record_tabs);
        rb_mine = (RadioButton) view.findViewById(R.id.revised_record_mine);
        rb_student = (RadioButton) view.findViewById(R.id.revised_record_student);
        sl_record = (SwipeRefreshLayout) view.findViewById(R.id.revised_record_refresh);
        rv_list = (RecyclerView) view.findViewById(R.id.revised_record_list);
        initHandler();
        initView();
        initData(1);
        return view;
    }

    private void initView() {
        // Parents only ever ask for themselves.
        rg_record.setVisibility(mUser != null && mUser.getRoleId() == 16 ? View.GONE : View.VISIBLE);
        rb_mine.setChecked(reviseType == 0);
        rb_student.setChecked(reviseType == 1);
        rg_record.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int type = checkedId == R.id.revised_record_student ? 1 : 0;
                if (type != reviseType) {
                    reviseType = type;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    initData(1);
                }
            }
        });

        adapter = new ReviseRecordListAdapter(list, deleteHandler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adap, View view, int position) {
                GetAttendanceReviseListByMySelfBean.ReviseListBean item = list.get(position);
                boolean audit = item.isIsAllowAudit() && item.getAuditStatus() < 2;
                Intent intent = new Intent(mContext, audit ? ReviseSPDetailsActivity.class : ReviseDetailsActivity.class);
                intent.putExtra("ReviseId", item.getReviseId());
                intent.putExtra("position", position);
                if (audit) {
                    intent.putExtra("hasStudent", item.getReviseType() != 0);
                }
                // Started from the activity, which hands result 12290 back through setResult.
                getActivity().startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(pageIndex + 1);
            }
        }, rv_list);
        sl_record.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(1);
            }
        });

        View empty = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ((ImageView) empty.findViewById(R.id.iv_sign)).setImageResource(R.drawable.bell);
        ((TextView) empty.findViewById(R.id.tv_sign)).setText("当前无修订记录！");
        adapter.setEmptyView(empty);
    }

    /**
     * Loads one page of the current kind of revisions; page 1 replaces what is shown.
     */
    public void initData(int page) {
        if (handler == null || !isAdded()) {
            pendingLoad = true;
            return;
        }
        pendingLoad = false;
        requestedPage = page;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("PageIndex", page + "");
        map.put("PageSize", PAGE_SIZE + "");
        map.put("ReviseType", reviseType + "");
        final int serial = ++requestSerial;
        AppHandler replyHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                if (serial == requestSerial) {
                    handler.dispatchMessage(msg);
                } else {
                    super.dispatchMessage(msg);
                }
            }
        };
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETATTENDANCEREVISELISTBYMYSELF, replyHandler,
                ApiClientNew.setAuthTokenParams(), map, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLoad) {
            initData(1);
        }
    }

    /** Shows the user's own revisions from the first page (after a new own revision). */
    public void setSelect() {
        selectType(0);
    }

    /** Shows the revisions asked for on behalf of children (after a new one), or the own ones. */
    public void setSelectToStudent(boolean toStudent) {
        selectType(toStudent ? 1 : 0);
    }

    private void selectType(int type) {
        reviseType = type;
        if (rb_mine == null) {
            pendingLoad = true;
            return;
        }
        rb_mine.setChecked(type == 0);
        rb_student.setChecked(type == 1);
        list.clear();
        adapter.notifyDataSetChanged();
        initData(1);
    }

    /**
     * Result of a detail screen, handed on by RevisedManagerActivity: 12290 means the revision was
     * deleted or audited there, so its row goes.
     */
    public void setResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CHANGED || adapter == null) {
            return;
        }
        int position = data == null ? -1 : data.getIntExtra("position", -1);
        if (position >= 0 && position < list.size()) {
            adapter.remove(position);
        } else {
            initData(1);
        }
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032: {
                        GetAttendanceReviseListByMySelfBean bean =
                                JsonUtil.json2Bean(msg.obj.toString(), GetAttendanceReviseListByMySelfBean.class);
                        List<GetAttendanceReviseListByMySelfBean.ReviseListBean> page =
                                bean == null ? null : bean.getReviseList();
                        if (requestedPage == 1) {
                            list.clear();
                        }
                        if (page != null) {
                            list.addAll(page);
                        }
                        pageIndex = requestedPage;
                        adapter.notifyDataSetChanged();
                        if (page == null || page.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        break;
                    }
                    case 269484033:
                        adapter.loadMoreFail();
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                if (sl_record != null && sl_record.isRefreshing()) {
                    sl_record.setRefreshing(false);
                }
                super.dispatchMessage(msg);
            }
        };
        // Replies to the delete button of a row: the answer echoes the row's position.
        deleteHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            ToastUtils.show(mContext, object.optString("msg", "删除成功"));
                            int position = Integer.parseInt(object.optString("position", "-1"));
                            if (position >= 0 && position < list.size()) {
                                adapter.remove(position);
                            } else {
                                initData(1);
                            }
                        } catch (Exception e) {
                            initData(1);
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj == null ? "删除失败" : "" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }
}
