/*
 * Builds a pinned-header, expandable list of chapter statistics from a JSON reply. onCreate
 * injects the views and creates a handler. It then attaches an adapter to a list that the handler
 * fills later, and passes the charterId extra and the handler to ApiClient. In the parse case,
 * each JSON element becomes a numbered header holding one body item built from nested maps, and
 * the first header is expanded. Tapping a pinned header either collapses that header, or collapses
 * everything and expands only the tapped one, so one section is open at a time.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ExplorationChapterTotalDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ExplorationChapterTotalDetailsBody;
import com.solderio.home.bean.ExplorationChapterTotalDetailsHeader;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationChapterTotalDetailsActivity extends BaseActivity {
    private Context mContext;
    public TextView tv_title;
    public RecyclerView rv_details;
    private ExplorationChapterTotalDetailsAdapter adapter;
    private List<MultiItemEntity> list;
    /**
     * Held statically and cleared in onDestroy. It is the object that initData hands to ApiClient.
     */
    private static AppHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploration_chapter_total_details);
        // Must run before initView, which uses the rv_details field filled in here.
        ButterKnife.inject(this);
        mContext = this;
        // mContext is assigned first because the handler is built with it. The handler must exist
        // before initData hands it to ApiClient, and initView runs before initData so that list
        // and adapter are ready when the reply is parsed.
        initHandler();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference to the anonymous handler, which holds this activity, so the
        // finished activity is not kept reachable through the class.
        handler = null;
        super.onDestroy();
    }

    public void back(View view) {
        finish();
    }

    private void initView() {
        list = new ArrayList<>();
        // The adapter works on this same list, so list.add in the handler and the adapter's expand
        // and collapse calls all change one shared sequence of headers and body items.
        adapter = new ExplorationChapterTotalDetailsAdapter(list);
        rv_details.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_details.setLayoutManager(manager);
        OnHeaderClickAdapter headerClickAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View v, int pos, int parentPos) {
                // Only type 0 items are headers. parentPos is the position of the header that owns
                // the pinned view, looked up in the current list.
                if (list.get(parentPos).getItemType() == 0) {
                    ExplorationChapterTotalDetailsHeader header = (ExplorationChapterTotalDetailsHeader) list.get(parentPos);
                    if (header.isExpanded()) {
                        adapter.collapse(parentPos);
                    } else {
                        // The bound is re-read on each pass because collapsing removes body items
                        // from list and shortens it. For example, with headers A(0), body(1), B(2)
                        // and A open, collapse(0) leaves A(0), B(1).
                        for (int i = 0; i < list.size(); i++) {
                            adapter.collapse(i);
                        }
                        // After collapsing, find the clicked header's new position and expand it
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 0) {
                                ExplorationChapterTotalDetailsHeader curHeader = (ExplorationChapterTotalDetailsHeader) list.get(i);
                                // The header is matched by keyId rather than by its old index. In
                                // the example above, a tap on B at 2 finds B at 1, and expand(1)
                                // opens it. The return stops at the first match, so with duplicate
                                // keyIds only the first is opened.
                                if (header.getKeyId() == curHeader.getKeyId()) {
                                    adapter.expand(i);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        };
        // Builder(0) pins items of type 0, the same type the click handler treats as a header, and
        // the decoration draws exploration_divider between rows.
        PinnedHeaderItemDecoration decoration = new PinnedHeaderItemDecoration.Builder(0).setDividerId(R.drawable.exploration_divider).enableDivider(true).setHeaderClickListener(headerClickAdapter).create();
        rv_details.addItemDecoration(decoration);
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        rv_details.setHasFixedSize(true);
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Parse case: the text of msg.obj must be a JSON array of header objects, and
                    // anything else lands in the JSONException branch.
                    case 269484032:
                        try {
                            JSONArray titleArray = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < titleArray.length(); i++) {
                                JSONObject object = titleArray.optJSONObject(i);
                                ExplorationChapterTotalDetailsHeader header = new ExplorationChapterTotalDetailsHeader();
                                header.setKeyId(object.optInt("keyId"));
                                // Titles are numbered from 1 by position, so element 0 with
                                // keyName "Setup" shows as "1.Setup".
                                header.setKeyName((i + 1) + "." + object.optString("keyName"));
                                //子布局
                                JSONArray array = object.optJSONArray("ModeList");
                                // Each header gets exactly one body item, and all of its modes are
                                // packed into that body's list rather than becoming one item per
                                // mode.
                                ExplorationChapterTotalDetailsBody explorationChapterTotalDetailsBody = new ExplorationChapterTotalDetailsBody();
                                List<Map<String, Object>> bodyList = new ArrayList<>();
                                // The null checks make a missing ModeList, ModeItem or
                                // ErrorUserData array yield an empty list instead of an exception.
                                for (int j = 0; array != null && j < array.length(); j++) {
                                    Map<String, Object> bodyMap = new HashMap<>();
                                    bodyMap.put("ModeName", array.optJSONObject(j).optString("ModeName"));
                                    JSONArray modeArray = array.optJSONObject(j).optJSONArray("ModeItem");
                                    List<Map<String, Object>> modeList = new ArrayList<>();
                                    for (int k = 0; modeArray != null && k < modeArray.length(); k++) {
                                        Map<String, Object> modeMap = new HashMap<>();
                                        modeMap.put("KeyName", modeArray.optJSONObject(k).optString("KeyName"));
                                        modeMap.put("KeyValue", modeArray.optJSONObject(k).optString("KeyValue"));
                                        modeList.add(modeMap);
                                    }
                                    bodyMap.put("ModeItem", modeList);
                                    JSONArray userArray = array.optJSONObject(j).optJSONArray("ErrorUserData");
                                    List<Map<String, Object>> errorUserList = new ArrayList<>();
                                    for (int k = 0; userArray != null && k < userArray.length(); k++) {
                                        Map<String, Object> errorUserMap = new HashMap<>();
                                        errorUserMap.put("trueName", userArray.optJSONObject(k).optString("trueName"));
                                        // cardId and answerNum are stored as Integer and the other
                                        // fields as String, so readers of these maps must cast
                                        // accordingly.
                                        errorUserMap.put("cardId", userArray.optJSONObject(k).optInt("cardId"));
                                        errorUserMap.put("cardName", userArray.optJSONObject(k).optString("cardName"));
                                        errorUserMap.put("answerNum", userArray.optJSONObject(k).optInt("answerNum"));
                                        errorUserList.add(errorUserMap);
                                    }
                                    bodyMap.put("ErrorUserData", errorUserList);
                                    bodyList.add(bodyMap);
                                }
                                explorationChapterTotalDetailsBody.setList(bodyList);
                                header.addSubItem(explorationChapterTotalDetailsBody);
                                list.add(header);
                            }
                            // The empty view is attached after the headers are added, for the
                            // adapter to show when list has no items.
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
                            ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_sign);
                            TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_sign);
                            emptyImg.setImageResource(R.drawable.bell);
                            emptyText.setText("当前无数据!");
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();
                            // Runs after the refresh so that the first section starts expanded.
                            adapter.expand(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(mContext, R.string.get_data_fail);
                        }
                        break;
                    // Error case: only a toast is shown, and list is left unchanged.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                // Called after the switch so that AppHandler's own dispatch still runs for every
                // message, including the two handled above.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // charterId is read as a string and sent together with the handler, on which the reply is
        // handled.
        String intentData = bundle.getString("charterId");
        ApiClient.getTaskCharterStaticDataDetail(intentData, handler);
    }
}
