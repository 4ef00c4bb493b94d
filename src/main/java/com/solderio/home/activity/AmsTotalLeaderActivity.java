/*
 * Shows a leader summary screen. onCreate binds the views, attaches an empty list adapter, opens a
 * loading dialog and requests static data with this activity's handler. The handler turns the JSON
 * reply into one header item holding totals, followed by one body item holding islands; each
 * island has modes, and each mode is a list of key/value maps. It then hands that two-item list to
 * the adapter. Every branch of the handler dismisses the dialog, and back() is reached through the
 * injected tv_back click.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AmsTotalLeaderAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AmsIsland;
import com.solderio.home.bean.AmsTotalLeaderBody;
import com.solderio.home.bean.AmsTotalLeaderHeader;
import com.solderio.home.fragment.DialogFragmentManager;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmsTotalLeaderActivity extends BaseActivity {
    public TextView tv_date;
    public RecyclerView rv_leader;

    private AmsTotalLeaderAdapter adapter;
    /**
     * Replaced with a fresh list on each successful reply, then passed to the adapter through
     * setNewData.
     */
    private List<MultiItemEntity> list;
    private Context mContext;
    private DialogFragment progressDialog;
    /**
     * Each instance builds its own handler in initHandler. A pending response is delivered to the
     * handler of the instance that sent the request.
     */
    private AppHandler handler;

    /**
     * Launches the screen with no extras. All data comes from the request made in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AmsTotalLeaderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ams_total_leader);
        mContext = this;
        // Must run before initView, which uses rv_leader; until injection that field is null.
        ButterKnife.inject(this);

        initView();
        // Builds the handler before the request below, because the request is given this handler
        // to deliver its reply.
        initHandler();
        // Kept in a field so the handler can dismiss this same dialog when the reply arrives.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.getStaticDataByKindergarten(mAppContext, handler);
    }

    /**
     * 初始化View
     */
    private void initView() {
        list = new ArrayList<>();
        adapter = new AmsTotalLeaderAdapter(list);
        rv_leader.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_leader.setLayoutManager(manager);
    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Only this message code is parsed. Any other code skips parsing and only
                // dismisses the dialog.
                if (msg.what == 269484032) {//一切正常
                    try {
                        // A new list per reply means a second reply replaces the items instead of
                        // appending to the earlier header and body.
                        list = new ArrayList<>();

                        JSONObject json = new JSONObject(msg.obj.toString());
                        // Title is read from the outer object before json is reassigned to the
                        // nested StaticByKindergarten object that the totals come from.
                        tv_date.setText(json.optString("Title", ""));
                        json = json.optJSONObject("StaticByKindergarten");

                        // The header is added first, so it sits at position 0. Missing totals
                        // default to 0.
                        AmsTotalLeaderHeader header = new AmsTotalLeaderHeader();
                        header.setTotalNum(json.optInt("TotalNum", 0));
                        header.setJoinedNum(json.optInt("JoinedNum", 0));
                        header.setBuyNum(json.optInt("BuyNum", 0));
                        list.add(header);

                        AmsTotalLeaderBody body = new AmsTotalLeaderBody();
                        List<AmsIsland> islandList = new ArrayList<>();
                        JSONArray array1 = json.optJSONArray("Islands");

                        //加入人数不为30且有岛域数据时才解析岛域
                        if (header.getJoinedNum() != 30 && array1 != null && array1.length() != 0) {
                            for (int i = 0; i < array1.length(); i++) {
                                // json is reused as the cursor for the current island, then for
                                // each mode. The island's own JoinedNum becomes its islandNum.
                                json = array1.optJSONObject(i);
                                AmsIsland island = new AmsIsland();
                                island.setIslandName(json.optString("IslandName", ""));
                                island.setIslandNum(json.optInt("JoinedNum", 0));
                                JSONArray array2 = json.optJSONArray("ModeList");

                                List<AmsIsland.Item> itemList = new ArrayList<>();
                                for (int j = 0; j < array2.length(); j++) {
                                    json = array2.optJSONObject(j);
                                    // Item is an inner class, so each item is created through and
                                    // tied to its enclosing island.
                                    AmsIsland.Item item = island.new Item();
                                    item.setItemName(json.optString("ModeName", ""));

                                    List<Map<String, String>> kvList = new ArrayList<>();
                                    JSONArray array3 = json.optJSONArray("ModeItem");

                                    for (int k = 0; k < array3.length(); k++) {
                                        // Each ModeItem entry becomes a map with exactly the two
                                        // keys "key" and "value". Missing names or values become
                                        // empty strings.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("key", array3.optJSONObject(k).optString("KeyName", ""));
                                        map.put("value", array3.optJSONObject(k).optString("KeyValue", ""));

                                        kvList.add(map);
                                    }

                                    item.setList(kvList);
                                    itemList.add(item);
                                }

                                island.setList(itemList);
                                islandList.add(island);
                            }
                        }

                        // The body is always added after the header, so a successful parse yields
                        // exactly two items: header at 0, body at 1.
                        body.setList(islandList);
                        list.add(body);
                        adapter.setNewData(list);

                        // The loading dialog is dismissed here on success. For other codes or a
                        // JSONException it is dismissed in the branches below.
                        dismissDialog(progressDialog);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissDialog(progressDialog);
                    }
                } else {
                    dismissDialog(progressDialog);
                }

                // Runs after this handler's own work for every message code, so the base handler
                // still sees each reply.
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Invoked by the debounced tv_back click wired in the injector.
     */
    public void back() {
        AmsTotalLeaderActivity.this.finish();
    }
}
