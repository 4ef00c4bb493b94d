/*
 * Shows sections fetched from the server, each a header with one body holding task records and
 * selectable cards, and returns the checked cards to the caller through the launching intent.
 * onCreate binds the views, creates the handler and the list, then requests data; the reply
 * arrives in the handler's dispatchMessage, which fills the shared list. The back view, the system
 * back key and complete all call getData first to collect the checked cards. When some cards are
 * checked, back asks through the dialog whether to keep them, while complete always returns them.
 * Cards named in the caller's "cardIds" extra start out checked.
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
import com.solderio.home.adapter.KernelExperienceAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.KernelExperienceBody;
import com.solderio.home.bean.KernelExperienceHeader;
import com.solderio.home.fragment.ExplorationDialogFragment;
import com.solderio.home.tools.StringUtilsExt;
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

public class KernelExperienceActivity extends BaseActivity {

    /**
     * The view injector assigns this during ButterKnife.inject in onCreate, so it is null before
     * that call.
     */
    public RecyclerView rv_list;

    private Context mContext;

    /**
     * Created in onCreate and belongs to this instance only.
     */
    private AppHandler handler = null;

    /**
     * Shared with the adapter. The code here reads only items of type 0 (headers) from it and
     * skips every other item type.
     */
    private List<MultiItemEntity> list;

    private KernelExperienceAdapter adapter;

    private ExplorationDialogFragment fragment;

    /**
     * Rebuilt by each getData call; ids and names are appended together, so the same index refers
     * to the same card in both lists.
     */
    private List<String> cardIds = new ArrayList<>();

    private List<String> cardNames = new ArrayList<>();

    /**
     * Set by getData from the header of a checked card; it keeps its previous value when nothing
     * is checked.
     */
    private int keyId = 0;

    private String keyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kernel_experience);
        ButterKnife.inject(this);
        mContext = this;
        initHandler();
        initView();
        initData();
    }

    /**
     * super is not called, so the screen closes only through finish here or through one of the
     * dialog's answers.
     */
    @Override
    public void onBackPressed() {
        getData();
        if (!cardIds.isEmpty()) {
            fragment.show(getFragmentManager(), "");
        } else {
            // result code: left without a selection
            setResult(12294, getIntent());
            KernelExperienceActivity.this.finish();
        }
    }

    /**
     * Click target of the back view; takes the same branch as the system back key.
     */
    public void back(View view) {
        getData();
        if(!cardIds.isEmpty()){
            fragment.show(getFragmentManager(), "");
        }else {
            setResult(12294, getIntent());
            KernelExperienceActivity.this.finish();
        }

    }

    /**
     * Returns whatever is checked without asking, even when nothing is.
     */
    public void complete(View view) {
        getData();
        setResult();
    }

    /**
     * Writes the selection into the launching intent itself, sends that intent back as the result,
     * then closes. It relies on getData having run just before.
     */
    private void setResult() {

        getIntent().putExtra("keyId", keyId);
        getIntent().putExtra("keyName", keyName);
        getIntent().putExtra("cardIds", StringUtilsExt.listToString(cardIds));
        getIntent().putExtra("cardNames", StringUtilsExt.listToString2(cardNames));
        // result code: selection confirmed
        setResult(12290, getIntent());

        KernelExperienceActivity.this.finish();
    }


    private void initView() {
        // Shown only when leaving with a selection: yes keeps the selection, no discards it.
        fragment = new ExplorationDialogFragment();
        fragment.setOnDiaLogClick(new ExplorationDialogFragment.OnDialogClick() {
            @Override
            public void yes() {
                setResult();
            }

            @Override
            public void no() {
                // Sends the intent back without writing the selection extras.
                setResult(12294, getIntent());
                KernelExperienceActivity.this.finish();
            }
        });

        list = new ArrayList<>();
        adapter = new KernelExperienceAdapter(list);
        rv_list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(layoutManager);
        OnHeaderClickAdapter onHeaderClickAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int section, int pos) {

                // pos indexes the flat list, so the same index is passed to the adapter's collapse
                // and expand.
                if (list.get(pos).getItemType() == 0) {
                    KernelExperienceHeader header = (KernelExperienceHeader) list.get(pos);
                    if (header.isExpanded()) {
                        adapter.collapse(pos);
                    } else {
                        // collapse everything, then expand only the clicked header
                        for (int i = 0; i < list.size(); i++) {
                            adapter.collapse(i);
                        }
                        // Collapsing shifts positions, so the clicked header is found again by
                        // keyId instead of reusing pos. Example: header A at 0, its body at 1,
                        // header B at 2; clicking B collapses A, B moves to 1, and this search
                        // expands index 1.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getItemType() == 0) {
                                KernelExperienceHeader header1 = (KernelExperienceHeader) list.get(i);
                                if (header.getKeyId() == header1.getKeyId()) {
                                    adapter.expand(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        };

        // Builder(0) pins items of type 0, the headers, and routes clicks on a pinned header to
        // the listener above.
        rv_list.addItemDecoration(new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.exploration_divider)
                .enableDivider(true)
                .setHeaderClickListener(onHeaderClickAdapter)
                .create());
        rv_list.setHasFixedSize(true);

    }

    private void initData() {
        // The reply is posted to handler. This expects the launching intent to carry extras with
        // "charterId"; mUser comes from BaseActivity.
        ApiClient.getCardData(handler, getIntent().getExtras().getString("charterId"), mUser.getUserId());
    }



    /**
     * Walks the headers only and reads the single body under each; a card counts when its checked
     * flag is true. Example: header 3 with card 10 checked and card 11 unchecked, then header 5
     * with card 20 checked, gives cardIds [10, 20] and keyId 5.
     */
    private void getData() {

        cardIds.clear();
        cardNames.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemType() == 0) {

                KernelExperienceHeader header = (KernelExperienceHeader) list.get(i);
                // The handler gives each header exactly one body, so index 0 is its only sub item.
                KernelExperienceBody body = header.getSubItem(0);
                List<Map<String, Object>> maps = body.getCardList();
                for (int j = 0; j < maps.size(); j++) {
                    // Every card map built in the handler starts with a Boolean checked entry, so
                    // this cast finds a value for those maps.
                    if ((Boolean) maps.get(j).get("checked")) {
                        // Overwritten for each checked card, so when cards are checked under
                        // several headers, the last such header wins.
                        keyId = header.getKeyId();
                        keyName = header.getKeyName();
                        cardIds.add(maps.get(j).get("cardId").toString());
                        cardNames.add(maps.get(j).get("cardName").toString());
                    }
                }

            }
        }
    }


    private void initHandler() {
        handler = new AppHandler(mContext) {


            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // Acts on each message here, before the superclass dispatch at the end, which can
                // in turn reach handleMessage.
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        try {
                            // msg.obj is read as JSON array text; each element becomes one header
                            // with one body.
                            JSONArray array = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < array.length(); i++) {
                                KernelExperienceHeader kernelExperienceHeader = new KernelExperienceHeader();
                                kernelExperienceHeader.setKeyId(array.optJSONObject(i).optInt("keyId"));
                                kernelExperienceHeader.setKeyName(array.optJSONObject(i).optString("keyName"));

                                KernelExperienceBody kernelExperienceBody = new KernelExperienceBody();

                                // Each TaskLogs entry becomes a record map with its date, card
                                // names and status.
                                JSONArray array1 = array.optJSONObject(i).optJSONArray("TaskLogs");
                                List<Map<String, Object>> recordList = new ArrayList<>();
                                for (int j = 0; j < array1.length(); j++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("taskDate", array1.optJSONObject(j).optString("taskDate"));
                                    map.put("cardNames", array1.optJSONObject(j).optString("cardNames"));
                                    map.put("status", array1.optJSONObject(j).optInt("status"));
                                    recordList.add(map);
                                }
                                kernelExperienceBody.setRecordList(recordList);


                                JSONArray array2 = array.optJSONObject(i).optJSONArray("TaskCards");
                                List<Map<String, Object>> cardList = new ArrayList<>();
                                // The caller's preselected cards arrive as a comma-separated id
                                // string; a missing extra defaults to empty, so no card is
                                // checked.
                                String CardIds = getIntent().getExtras().getString("cardIds", "");
                                for (int k = 0; k < array2.length(); k++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("checked", false);
                                    if (!CardIds.isEmpty()) {
                                        String[] strings = CardIds.split(",");
                                        for (int l = 0; l < strings.length; l++) {
                                            // Compares decimal text: with "12,15" passed in, the
                                            // card whose id is 15 matches "15" and starts checked.
                                            if (strings[l].equals("" + array2.optJSONObject(k).optInt("cardId"))) {
                                                map.put("checked", true);
                                                break;
                                            }
                                        }
                                    }
                                    // Stored as an Integer; getData later calls toString on it,
                                    // which yields the same decimal text the caller's ids are
                                    // compared against.
                                    map.put("cardId", array2.optJSONObject(k).optInt("cardId"));
                                    map.put("cardName", array2.optJSONObject(k).optString("cardName"));
                                    map.put("cardImg", array2.optJSONObject(k).optString("cardImg"));
                                    map.put("cardBgImg", array2.optJSONObject(k).optString("cardBgImg"));
                                    cardList.add(map);
                                }
                                kernelExperienceBody.setCardList(cardList);
                                kernelExperienceHeader.addSubItem(kernelExperienceBody);
                                // Adding to list changes the adapter's data directly, which is why
                                // notifyDataSetChanged follows the loop.
                                list.add(kernelExperienceHeader);

                            }
                            adapter.notifyDataSetChanged();
                            // Opens the first section when the data first arrives.
                            adapter.expand(0);

                            // The placeholder is set only after a successful reply, so it can
                            // appear only once that reply has left the list empty.
                            View emptyView = LayoutInflater.from(KernelExperienceActivity.this.mContext).inflate(R.layout.activity_sign_empty,null);
                            ImageView ivSign = (ImageView)emptyView.findViewById(R.id.iv_sign);
                            TextView tvSign = (TextView)emptyView.findViewById(R.id.tv_sign);
                            ivSign.setImageResource(R.drawable.bell);
                            tvSign.setText("当前无数据!");
                            adapter.setEmptyView(emptyView);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // request failed
                    case 269484033:
                        // On failure the list stays unchanged and only a toast is shown.
                        ToastUtils.show(KernelExperienceActivity.this.mContext, R.string.get_data_fail);
                        break;

                    default:
                        break;
                }
                // Forwarded after the switch, so the superclass still receives every message,
                // including the unhandled codes.
                super.dispatchMessage(msg);
            }
        };
    }
}
