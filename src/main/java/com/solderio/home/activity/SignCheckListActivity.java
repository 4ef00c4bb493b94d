/*
 * Shows a paged, pull-to-refresh list of applications, fetched 10 per page through
 * ApiClient.getApplyList. The first load, pull-to-refresh and load-more all go through initData
 * and one handler. The handler tells a refresh from a load-more by whether the swipe layout is
 * refreshing: a refresh replaces the list, a load-more appends to it and advances pageIndex.
 * Tapping a row opens SignCheckDetailsActivity for a result, and a 12290 answer removes that row
 * by position.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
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
import com.solderio.home.adapter.SignCheckListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.SignCheck;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignCheckListActivity extends BaseActivity
{
    private AppHandler handler;

    private Context mContext;
    private DialogFragment progressDialog;
    private SignCheckListAdapter adapter;
    private List<SignCheck> list;
    /**
     * Last page loaded; load-more asks for pageIndex + 1. It changes only on a successful reply.
     * The first load in onCreate is not a swipe refresh, so it takes the load-more branch: a full
     * page of 10 moves pageIndex from 0 to 1.
     */
    private int pageIndex = 0;

    public SwipeRefreshLayout sl_sign;
    public RecyclerView rv_sign_list;

    public static void start(Context context)
    {
        Intent intent = new Intent(context, SignCheckListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_check_list);
        mContext = this;
        ButterKnife.inject(this);

        initView();
        initHandler();

        // Only the first load shows this dialog; refresh and load-more rely on their own
        // indicators.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        initData(1);
    }

    public void back()
    {
        finish();
    }

    private void initView()
    {
        list = new ArrayList<>();
        adapter = new SignCheckListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent = new Intent(SignCheckListActivity.this, SignCheckDetailsActivity.class);
                // The position travels to the details screen and comes back in its result intent,
                // so onActivityResult knows which row to remove.
                intent.putExtra("applyId", ((SignCheck) adapter.getData().get(position)).getId());
                intent.putExtra("position", position);
                // Request code 12289 is matched in onActivityResult.
                startActivityForResult(intent, 12289);
            }
        });
        rv_sign_list.setAdapter(adapter);

        sl_sign.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A refresh always requests page 1; the handler then resets pageIndex to 1.
                initData(1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                initData(pageIndex + 1);
            }
        }, rv_sign_list);

        // The adapter shows this view when the list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
        ImageView iv_sign = (ImageView) emptyView.findViewById(R.id.iv_sign);
        TextView tv_sign = (TextView) emptyView.findViewById(R.id.tv_sign);
        iv_sign.setImageResource(R.drawable.bell);
        tv_sign.setText("当前无补签申请记录!");
        adapter.setEmptyView(emptyView);

        LinearLayoutManager layoutManager_user = new LinearLayoutManager(mContext);
        rv_sign_list.setHasFixedSize(true);
        rv_sign_list.setLayoutManager(layoutManager_user);
    }

    private void initHandler()
    {
        handler = new AppHandler(mContext)
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg)
            {
                // The dialog is dismissed on every reply, including refresh and load-more replies
                // that did not show it.
                dismissDialog(progressDialog);
                switch (msg.what)
                {
                    case 269484032:
                        try
                        {
                            // This is checked before parsing, so a refresh reply replaces the rows
                            // and a load-more reply appends to them.
                            if (sl_sign.isRefreshing())
                                list.clear();
                            // The reply is a top-level JSON array with one object per application.
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject object = jsonArray.optJSONObject(i);
                                SignCheck signCheck = new SignCheck();
                                signCheck.setId(object.optInt("Id"));
                                signCheck.setSenderId(object.optInt("SenderId"));
                                signCheck.setSenderName(object.optString("SenderName"));
                                signCheck.setAvatar(object.optString("Avatar"));
                                signCheck.setSendTime(object.optString("SendTime"));
                                signCheck.setStuCount(object.optInt("StuCount"));

                                String classNames = "";
                                JSONArray jsonArray1 = object.optJSONArray("ClassNames");
                                // The class names are joined with commas and no trailing comma:
                                // ["A","B"] gives "A,B", and an empty array gives "".
                                for (int j = 0; j < jsonArray1.length(); j++)
                                {
                                    if (j != jsonArray1.length() - 1)
                                    {
                                        classNames += jsonArray1.optString(j) + ",";
                                    }
                                    else
                                    {
                                        classNames += jsonArray1.optString(j);
                                    }

                                }

                                signCheck.setClassNames(classNames);
                                list.add(signCheck);
                            }
                            adapter.notifyDataSetChanged();

                            // After a refresh, load-more is re-enabled (an earlier short page may
                            // have ended it) and pageIndex matches the page 1 just fetched.
                            if (sl_sign.isRefreshing())
                            {
                                sl_sign.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                                pageIndex = 1;
                            }
                            else
                            {
                                // A page shorter than the page size of 10 sent in initData means
                                // no more data. Example: 7 rows calls loadMoreEnd and leaves
                                // pageIndex unchanged.
                                if (jsonArray.length() < 10)
                                    adapter.loadMoreEnd();
                                else
                                {
                                    pageIndex = pageIndex + 1;
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        break;
                    // On failure the swipe spinner is stopped if a refresh was running; otherwise
                    // the load-more is marked failed.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        if (sl_sign.isRefreshing())
                            sl_sign.setRefreshing(false);
                        else
                            adapter.loadMoreFail();
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initData(int pageIndex)
    {
        // 10 is the page size, and the handler's "< 10" check depends on it.
        ApiClient.getApplyList(mContext, 0, 10, pageIndex, handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 12290 is the result that SignCheckDetailsActivity sets after a 4097 submit reply.
        if (requestCode == 12289 && resultCode == 12290)
        {
            // The position comes back in the intent the details screen received; it falls back to
            // -1 if the extra is missing.
            int position = data.getExtras().getInt("position", -1);
            adapter.remove(position);
        }
    }
}
