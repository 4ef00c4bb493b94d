/*
 * Shows a paged list of crystal records fetched from the server. Pulling down reloads page 1, and
 * pulling up fetches the next page of 20. Each request goes through initData, which opens a
 * progress dialog and hands the static handler to ApiClient. The handler's dispatchMessage closes
 * the dialog, parses the JSON reply into maps for CrystalRecordAdapter and ends the
 * pull-to-refresh animation. page and isLoadMoreData are shared between the refresh listener and
 * the handler, so that a failed load-more rolls the page number back.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.CrystalRecordAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrystalRecordActivity extends BaseActivity {

    public PullToRefreshListView listView;

    private CrystalRecordAdapter adapter;
    private List<Map<String, String>> list;
    private DialogFragment progressDialog;
    /**
     * Static, so requests use the handler of the most recently created instance; ownHandler
     * remembers which one this instance created.
     */
    private static Handler handler;
    private Handler ownHandler;
    private Context mContext;
    private String message;
    public static final int FAIL = 4253;
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set only while a pull-up request is in flight. It tells the handler to append rather than
     * replace, and lets undoLoadMore restore page.
     */
    private boolean isLoadMoreData = false;

    public CrystalRecordActivity() {
        super();
        // The list is created here, so initView can give the adapter a non-null backing list
        // before any data arrives.
        list = new ArrayList<Map<String, String>>();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CrystalRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystal_record);
        mContext = this;
        ButterKnife.inject(this);

        initHandler();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared handler only if it is still this instance's, leaving a newer
        // instance's handler in place.
        if (handler == ownHandler) {
            handler = null;
        }
        ownHandler = null;
        super.onDestroy();
    }

    /**
     * Rolls back the page increment of a failed pull-up. For example, page 3 returns to 2, so the
     * next pull-up asks for page 3 again.
     */
    private void undoLoadMore() {
        if (isLoadMoreData) {
            isLoadMoreData = false;
            page--;
        }
    }

    private void initView() {
        adapter = new CrystalRecordAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新数据
                if (listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    // Pull-down restarts at page 1 and replaces the list. Pull-up advances page
                    // first, so initData requests the next page.
                    page = 1;
                    initData();
                } else {
                    page++;
                    isLoadMoreData = true;
                    initData();
                }
                // The pull-to-refresh header shows the time of this request as an abbreviated date
                // and time.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initData() {
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        String userCenterKey = AppConfig.getAppConfig(mContext).getUser().getUserCenterKey();
        // The user id is sent as a string, and the reply arrives at the shared handler rather than
        // through a callback.
        ApiClient.getUserCrystalRecordList(mContext, "" + mUser.getUserId(), userCenterKey, page, pageSize, handler);
    }

    public void back() {
        finish();
    }

    public void order() {
        Intent intent = new Intent(mContext, ResourceShowActivity.class);
        intent.putExtra("url", URLs.ORDER + ApiClient.getToken(AppContext.appContext));
        intent.putExtra("title", "我的宝贝");
        startActivity(intent);
        // This screen closes after opening the order page, so it is not kept behind it.
        finish();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            public void dispatchMessage(Message msg) {
                CrystalRecordActivity.this.dismissDialog(progressDialog);
                message = (String) msg.obj;
                switch (msg.what) {
                    // On success, msg.obj carries the JSON text. Each element of its List array
                    // becomes a map of four strings, with CrystalCount converted from an int (0
                    // when absent).
                    case 269484032: {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            Log.e("AAAAAAAAA", message);
                            List<Map<String, String>> itemList = new ArrayList<Map<String, String>>();
                            JSONArray jsonArray = jsonObject.optJSONArray("List");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Map<String, String> itemMap = new HashMap<String, String>();
                                JSONObject itemJson = jsonArray.optJSONObject(i);
                                itemMap.put("Source", itemJson.optString("Source"));
                                itemMap.put("CrystalCount", itemJson.optInt("CrystalCount") + "");
                                itemMap.put("Operator", itemJson.optString("Operator"));
                                itemMap.put("AddTime", itemJson.optString("AddTime"));

                                itemList.add(itemMap);
                            }
                            // A pull-up either appends its page or only reports that nothing more
                            // exists. A normal load replaces the whole list and reports when it is
                            // empty.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                if (itemList.isEmpty()) {
                                    ToastUtils.show(mContext, "没有更多数据了");
                                } else {
                                    list.addAll(itemList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                list.clear();
                                list.addAll(itemList);
                                adapter.notifyDataSetChanged();
                                if (itemList.isEmpty()) {
                                    ToastUtils.show(mContext, "暂时没有水晶记录");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            undoLoadMore();
                            ToastUtils.show(mContext, "数据解析失败");
                        }
                        break;
                    }
                    // On failure, msg.obj holds the text shown in the toast, and a pending pull-up
                    // is undone.
                    case FAIL:
                        undoLoadMore();
                        ToastUtils.show(mContext, message);
                        break;
                }

                // Ends the refresh animation whatever the outcome, including for unknown codes.
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
        ownHandler = handler;
    }
}
