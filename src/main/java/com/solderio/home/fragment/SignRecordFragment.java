/*
 * Shows paged make-up sign-in records for either status 1 (rb_solved tab) or status 0 (rb_no_solve
 * tab). onCreateView binds the views, builds a handler and the adapter, then asks ApiClient for
 * page 1. Each reply comes back as a Message on the handler, which turns the JSON array into
 * SignRecordList rows, advances pageIndex and tells the adapter whether more pages exist. status,
 * pageIndex, list and handler are shared by the tab listener, the load-more listener, setSelect
 * and the handler, so a tab change resets them together. Tapping a row opens the detail screen,
 * and a matching result removes that row.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.SignManagerActivity;
import com.solderio.home.activity.SignRecordDetailsActivity;
import com.solderio.home.adapter.SignRecordListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.SignRecordList;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补签处理记录
 */
public class SignRecordFragment extends BaseFragment {
    /**
     * Recreated on each tab switch; ApiClient reports to whichever instance is in this field when
     * initData runs.
     */
    private AppHandler handler;
    private DialogFragment progressDialog;

    public static SignRecordFragment newInstance() {
        SignRecordFragment fragment = new SignRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private Context mContext;
    private List<SignRecordList> list;
    private SignRecordListAdapter adapter;

    public RadioGroup rg_record;
    public RadioButton rb_solved;
    public RadioButton rb_no_solve;
    public RecyclerView rv_list;

    /**
     * Next page to request, counted from 1. It is reset to 1 on a tab change and advanced only
     * after a full page of 10 rows arrives.
     */
    private int pageIndex = 1;
    /**
     * Filter sent to ApiClient and also read by the handler to choose how ClassName is parsed and
     * which empty text to show. It is 1 for the rb_solved tab and 0 for the rb_no_solve tab, and
     * starts at 1.
     */
    private int status = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_record, container, false);
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initHandler();
        initView();
        // initView must run first so that list and adapter exist when the reply arrives, and
        // initHandler must run before this call because initData passes the handler field to
        // ApiClient.
        initData(pageIndex);

        return view;
    }

    private void initView() {
        // The tab group is hidden for role ids 8, 10 and 12; those users see only the starting
        // status or the one setSelect sets.
        rg_record.setVisibility(mUser.getRoleId() == 8 || mUser.getRoleId() == 10 || mUser.getRoleId() == 12 ? View.GONE : View.VISIBLE);
        rg_record.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_no_solve:
                        // Clearing the list, resetting the page and creating a new handler before
                        // requesting page 1 keeps rows from the old tab out of the new one.
                        list.clear();
                        status = 0;
                        pageIndex = 1;
                        initHandler();
                        initData(pageIndex);
                        break;
                    case R.id.rb_solved:
                        list.clear();
                        status = 1;
                        pageIndex = 1;
                        initHandler();
                        initData(pageIndex);
                        break;
                }
            }
        });
        list = new ArrayList<>();
        // The adapter keeps the handler that exists at this point; later tab switches do not give
        // it the new handler.
        adapter = new SignRecordListAdapter(list, handler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adap, View view, int position) {
                Intent intent = new Intent(mContext, SignRecordDetailsActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("position", position);
                intent.putExtra("applyId" , ((SignRecordList) adap.getData().get(position)).getId());
                // Request code 12289 is matched in onActivityResult. The detail screen receives
                // the tab status, the row position and the record Id, and it is expected to return
                // the position so the row can be removed.
                startActivityForResult(intent, 12289);
            }
        });
        rv_list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests pageIndex, which the handler has already advanced after the last full
                // page.
                initData(pageIndex);
            }
        }, rv_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(linearLayoutManager);


    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // The progress dialog is dismissed for every message, whatever its code.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        // Pages requested through a handler replaced by a tab switch are dropped.
                        if (this != handler) break;
                        try {
                            JSONArray arr = new JSONArray(msg.obj.toString());
                            JSONObject temp;
                            for (int i = 0; i < arr.length(); i ++){
                                temp = arr.optJSONObject(i);
                                SignRecordList bean = new SignRecordList();
                                bean.setId(temp.optInt("Id"));
                                bean.setSendTime(temp.optString("SendTime"));
                                bean.setSenderId(temp.optInt("SenderId"));
                                bean.setSenderName(temp.optString("SenderName"));
                                bean.setAvatar(temp.optString("Avatar"));
                                bean.setStatus(temp.optInt("Status"));
                                bean.setAuditTime(temp.optString("AuditTime"));
                                bean.setSuccessCount(temp.optInt("SuccessCount"));
                                bean.setFailCount(temp.optInt("FailCount"));
                                // status is read when the reply arrives, so it reflects the
                                // current tab: status 1 replies carry one ClassName string, and
                                // the others carry a ClassNames array.
                                if (status == 1){
                                    bean.setClassName(temp.optString("ClassName"));
                                } else {
                                    JSONArray classArr = temp.optJSONArray("ClassNames");
                                    String className = "";
                                    // Joins the class names with commas and no trailing comma, so
                                    // ["A","B","C"] gives "A,B,C"; an empty array gives an empty
                                    // string.
                                    for (int j = 0; j < classArr.length(); j ++){
                                        if (j != classArr.length() - 1){
                                            className += classArr.optString(j) + ",";
                                        } else {
                                            className += classArr.optString(j);
                                        }
                                    }
                                    bean.setClassName(className);
                                }
                                list.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                            // Pages hold 10 rows. A full page of 10 moves pageIndex from 1 to 2
                            // and keeps load-more open, while 7 rows ends paging; 0 rows also ends
                            // it and leaves only the empty view.
                            if (arr.length() < 10){
                                adapter.loadMoreEnd();
                            } else {
                                pageIndex ++;
                                adapter.loadMoreComplete();
                            }

                            // The empty view is rebuilt on every successful page, with its text
                            // chosen by status; the adapter displays it only when its data is
                            // empty.
                            View view=LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
                            ImageView iv_sign = (ImageView) view.findViewById(R.id.iv_sign);
                            TextView tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                            iv_sign.setImageResource(R.drawable.bell);
                            tv_sign.setText(status == 0 ? "当前无补签申请记录！" : "当前无已补签处理记录！");
                            adapter.setEmptyView(view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // On a failed load the load-more footer switches to its failure state, from
                    // which the user can retry.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        adapter.loadMoreFail();
                        break;
                    // Reply to an action started from a row. The JSON carries a Message to show
                    // and the position of the row to drop, then the host activity, which must be a
                    // SignManagerActivity for the cast to succeed, is asked to refresh its request
                    // tab.
                    case 269484304 :
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            ToastUtils.show(mContext, object.optString("Message"));
                            adapter.remove(object.optInt("position"));
                            ((SignManagerActivity)getActivity()).refreshRequestFragment();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484305 :
                        ToastUtils.show(mContext, "" + msg.obj);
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


    /**
     * Always requests 10 rows, which matches the page-size check in the handler.
     */
    private void initData(int nowPageIndex){
        ApiClient.getApplyList(mContext, status, 10, nowPageIndex, handler);
    }

    /**
     * Reloads from outside the fragment. Roles 10 and 12, which have no tabs, reload status 1
     * directly without a new handler; other roles reload the status 0 tab, or check rb_no_solve so
     * that the tab listener does the reload.
     */
    public void setSelect(){
        if (mUser.getRoleId() == 10 || mUser.getRoleId() == 12){
            list.clear();
            status = 1;
            pageIndex = 1;
            initData(pageIndex);
        } else {
            if (rb_no_solve.isChecked()){
                list.clear();
                status = 0;
                pageIndex = 1;
                initData(pageIndex);
            } else {
                // Checking the button fires onCheckedChanged, which clears the list and loads page
                // 1 of status 0.
                rb_no_solve.setChecked(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 12290 removes a row. The position is bounds-checked against the current
        // data, so -1 or an index past the end leaves the list unchanged.
        if (requestCode == 12289 && resultCode == 12290){
            if (data.hasExtra("position")){
                int position = data.getIntExtra("position", -1);
                if (position >=0 && position < adapter.getData().size())
                adapter.remove(position);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
