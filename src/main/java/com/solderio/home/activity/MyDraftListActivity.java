/*
 * Shows the user's draft list in a pull-to-refresh list backed by one shared list of maps. Each
 * load calls ApiClient.getDraftList with the current page and page size, and the reply arrives at
 * the handler built in initHandler. That handler parses the JSON into maps and either replaces or
 * appends to the shared list, depending on isLoadMoreData. Pulling from the start resets page to
 * 1, while pulling from the end advances page and sets the flag, which the handler clears and, on
 * failure, rolls back. A row tap opens the detail screen with that row's map, and a draft-flagged
 * MyEvent on EventBus closes the screen.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.DraftListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *我的草稿箱列表
 */
public class MyDraftListActivity extends BaseFragmentActivity {
    public PullToRefreshListView listView;
    private String message;
    private DraftListAdapter adapter;
    private Context mContext;
    private Handler handler;
    /**
     * One-based page number, written by the refresh listener and onResume and decremented by the
     * handler when a load-more request fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set just before a pull-from-end request so the handler appends instead of replacing; the
     * handler always resets it after reading it.
     */
    private boolean isLoadMoreData = false;// 加载更多数据
    /**
     * The adapter receives this same instance, so it must only be changed in place (clear, addAll)
     * and followed by notifyDataSetChanged; reassigning it would leave the adapter on the old
     * list.
     */
    private ArrayList<Map<String, Object>> list = new ArrayList<>();// 模块数据源

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_draft_list);
        // Registration lets updataMy receive events and is undone in onDestroy; without the
        // unregister the bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        mContext = this;
        // Must run before initView, which dereferences listView.
        ButterKnife.inject(this);
        // Builds the handler before initData passes it to the API call.
        initHandler();
        initView();
        initData();

        Intent intent = getIntent();
        // With the listToCao extra present nothing is posted; otherwise a MyEvent flagged for bbs
        // and nursery is broadcast, and because this activity is already registered, updataMy
        // receives it as well.
        if (intent.hasExtra("listToCao")) {
            intent.getBooleanExtra("listToCao", false);
        } else {
            MyEvent event = new MyEvent(true);
            event.setIsBbs(true);
            event.setIsNursery(true);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMy(MyEvent event) {
        // Any event with the draft flag set closes this screen.
        if (event.getIsDraft()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Each return to the foreground goes back to the first page and requests it again.
        page = 1;
        ApiClient.getDraftList(mContext, page, pageSize, handler);
        super.onResume();
    }

    public void back() {
        finish();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Two message codes are handled here before the base dispatch runs: one carries
                // the JSON reply string in obj, the other carries text shown directly as a toast.
                switch (msg.what) {
                    case 269484032:
                        message = (String) msg.obj;
                        try {
                            Debug.e("message", message);
                            JSONObject object = new JSONObject(message);
                            // This local list shadows the field, so the field is reached through
                            // MyDraftListActivity.this.list.
                            List<Map<String, Object>> list = new ArrayList<>();
                            JSONArray listarray = object.optJSONArray("list");
                            // Because the null check sits in the loop condition, a reply without a
                            // "list" array yields an empty result, and on a refresh that empties
                            // the display.
                            for (int i = 0; listarray != null && i < listarray.length(); i++) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                JSONObject obj = listarray.optJSONObject(i);
                                map.put("Title", obj.optString("Title"));
                                map.put("Content", obj.optString("Content"));
                                // Numbers are stored as strings, and a missing key gives "0"
                                // because optInt defaults to 0; for example Did 42 becomes "42".
                                map.put("Did", "" + obj.optInt("Did"));
                                map.put("UserId", "" + obj.optInt("UserId"));
                                map.put("ModuleId", "" + obj.optInt("ModuleId"));
                                map.put("ClassIds", obj.optString("ClassIds"));
                                map.put("ClassName", obj.optString("ClassName"));
                                map.put("Persons", obj.optString("Persons"));
                                map.put("ProjectId", "" + obj.optInt("ProjectId"));
                                map.put("InfoType", "" + obj.optInt("InfoType"));
                                map.put("UpdateTime", obj.optString("UpdateTime"));
                                // Booleans are stored as the strings "true" or "false"; ReadOnly
                                // on the next lines is the exception and stays a Boolean that
                                // defaults to false.
                                map.put("IsChanged", "" + obj.optBoolean("IsChanged"));
                                map.put("IsDeleted", "" + obj.optBoolean("IsDeleted"));
                                map.put("ReadOnly", obj.optBoolean("ReadOnly", false));
                                map.put("IsShare", "" + obj.optInt("IsShare"));
                                map.put("IsPublic", "" + obj.optInt("IsPublic"));
                                map.put("Record", "" + obj.optString("Record"));
                                map.put("BabyEvaluationName", "" + obj.optString("BabyEvaluationName"));
                                map.put("EvaluationRecordid", "" + obj.optInt("EvaluationRecordid"));
                                map.put("BabyEvaluationid", "" + obj.optInt("BabyEvaluationid"));
                                map.put("DigitalTraceTagId", "" + obj.optString("DigitalTraceTagId"));
                                map.put("ColumnName", "" + obj.optString("ColumnName"));
                                map.put("CurrentDigitalTraceTagId", "" + obj.optString("CurrentDigitalTraceTagId"));
                                map.put("RelationId", "" + obj.optString("RelationId"));
                                JSONArray aaAudioUrlPaths = obj.optJSONArray("AudioUrlPaths");
                                // The AudioUrlPaths key is added only when the array exists, so
                                // readers of the map must handle its absence.
                                if (aaAudioUrlPaths != null) {
                                    ArrayList<AudioEntity> audioEntities = new ArrayList<>();
                                    ArrayList<String> audioUrlPaths1 = new ArrayList<>();
                                    for (int ii = 0; ii < aaAudioUrlPaths.length(); ii++) {
                                        AudioEntity entity = new AudioEntity();
                                        entity.setAudioName(aaAudioUrlPaths.optJSONObject(ii).optString("FileName"));
                                        entity.setAudioPath(aaAudioUrlPaths.optJSONObject(ii).optString("FilePath"));
                                        entity.setAudioLength(aaAudioUrlPaths.optJSONObject(ii).optInt("PlaySecond"));
                                        entity.setFileType(aaAudioUrlPaths.optJSONObject(ii).optInt("FileType"));
                                        audioEntities.add(entity);
                                        audioUrlPaths1.add(aaAudioUrlPaths.optJSONObject(ii).toString());
                                    }
                                    map.put("AudioUrlPaths", audioEntities);
                                }
                                list.add(map);
                            }
                            // Load-more branch: an empty page shows a toast and leaves the list as
                            // it is, and otherwise the new rows are appended after the existing
                            // ones.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                if (list.isEmpty()) {
                                    ToastUtils.show(mContext, "没有更多数据了");
                                } else {
                                    MyDraftListActivity.this.list.addAll(list);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Refresh branch: the list is replaced in place, and an empty
                                // result still clears the old rows before the toast appears.
                                MyDraftListActivity.this.list.clear();
                                MyDraftListActivity.this.list.addAll(list);
                                adapter.notifyDataSetChanged();
                                if (list.isEmpty()) {
                                    ToastUtils.show(mContext, "暂时没有草稿记录");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure during load-more undoes the page advance, so that
                            // page 2 falls back to 1 and the next pull-up asks for page 2 again.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                page--;
                            }
                        }
                        break;
                    case 269484033:
                        message = (String) msg.obj;
                        ToastUtils.show(mContext, message);
                        if (isLoadMoreData) {
                            isLoadMoreData = false;
                            page--;
                        }
                        break;
                }
                // Ends the refresh indicator after either outcome; the null check covers the field
                // being cleared by the injector's reset.
                if (listView != null) {
                    if (listView.isRefreshing()) {
                        listView.onRefreshComplete();
                    }
                }
                // Passing the message on lets the base dispatch run, which then reaches
                // handleMessage.
                super.dispatchMessage(msg);
            }
        };
    }

    private void initView() {
        // 刷新列表
        adapter = new DraftListAdapter(mContext, list, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The mode of the pull that triggered the refresh decides the direction: from the
                // start reloads page 1, and anything else fetches the next page.
                if (listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    initData();
                } else {
                    page++;
                    isLoadMoreData = true;
                    initData();
                }
                // The label records when this pull happened, formatted with date and time in
                // abbreviated form.
                String label = DateUtils.formatDateTime(mContext,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_ABBREV_ALL
                                | DateUtils.FORMAT_SHOW_DATE);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // BOTH enables pulling from the top and from the bottom, which the branch above relies on.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyDraftDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Subtracting one maps the inner ListView's position to a list index, so position
                // 1 is the first draft; the cast holds because the handler builds every row as a
                // HashMap.
                bundle.putSerializable("data", (HashMap<String, Object>) list.get(position - 1));//草稿细节
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Requests whatever page the caller set beforehand; the reply and any error are handled in
        // the handler's dispatchMessage.
        ApiClient.getDraftList(mContext, page, pageSize, handler);
    }
}
