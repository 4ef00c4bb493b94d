/*
 * Shows two statistics lists, chapter totals and class totals, each in a swipe-to-refresh
 * RecyclerView, with a radio group choosing which one is visible. onCreateView binds the views,
 * builds two AppHandlers, wires the lists and adapters, and then requests both data sets from
 * ApiClient, passing one handler to each request. Each handler parses the JSON text in the message
 * object into its list and notifies the adapter, and pulling a list to refresh repeats only that
 * list's request. The chapter list is expandable: each header holds its bodies as sub-items, and a
 * pinned header decoration keeps headers at the top and forwards taps on them.
 */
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ExplorationChapterTotalDetailsActivity;
import com.solderio.home.activity.ExplorationClassTotalDetailsActivity;
import com.solderio.home.adapter.ExplorationChapterTotalAdapter;
import com.solderio.home.adapter.ExplorationClassTotalAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.ExplorationChapterTotalBody;
import com.solderio.home.bean.ExplorationChapterTotalHeader;
import com.solderio.home.bean.ExplorationClassTotal;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ExplorationTotalFragment extends BaseFragment {

    /**
     * Public because the generated ViewInjector assigns these fields directly during onCreateView.
     */
    public SwipeRefreshLayout sl_chapter;
    public SwipeRefreshLayout sl_class;
    public RecyclerView rv_chapter;
    public RecyclerView rv_class;
    public RadioGroup rg_total;
    private Context mContext;
    /**
     * handler receives the chapter statistics response and handler2 the class statistics response.
     */
    private AppHandler handler, handler2;
    private ExplorationChapterTotalAdapter chapterAdapter;
    private ExplorationClassTotalAdapter classAdapter;
    /**
     * Holds ExplorationChapterTotalHeader rows (item type 0) and body rows. The same instance is
     * given to chapterAdapter and is only cleared and refilled, never replaced, and the listeners
     * index into it by adapter position.
     */
    private List<MultiItemEntity> chapterList;
    /**
     * Filled in place by handler2 and indexed by adapter position in the item click listener.
     */
    private List<ExplorationClassTotal> classList;

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static ExplorationTotalFragment newInstance() {
        ExplorationTotalFragment fragment = new ExplorationTotalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exploration_total, container, false);
        // Injection must come first because every init method dereferences the bound views.
        // mContext is set before initHandler because each AppHandler is built with it.
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initHandler();
        initSwipe();
        // The lists must exist before the data requests, since the handlers clear and fill
        // chapterList and classList.
        initChapter();
        initClass();
        initRadio();
        initChapterData();
        initClassData();
        return view;
    }

    /**
     * A pull re-sends only that list's request. The matching handler stops the spinner on failure,
     * on a JSON error, or after a successful parse.
     */
    private void initSwipe() {
        sl_chapter.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initChapterData();
            }
        });
        sl_class.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initClassData();
            }
        });
    }

    private void initChapter() {
        chapterList = new ArrayList<>();
        chapterAdapter = new ExplorationChapterTotalAdapter(chapterList);
        rv_chapter.setAdapter(chapterAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_chapter.setLayoutManager(linearLayoutManager);
        OnHeaderClickAdapter headerClickAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, int adapterPosition, int l) {
                // Only header rows react to the tap.
                if (chapterList.get(l).getItemType() == 0) {
                    ExplorationChapterTotalHeader chapterTotalHeader = (ExplorationChapterTotalHeader) chapterList.get(l);
                    if (chapterTotalHeader.isExpanded()) {
                        // Tapping a header that is already open just closes it.
                        chapterAdapter.collapse(l);
                    } else {
                        // Every position is collapsed first, so at most one header stays open.
                        // Collapsing removes body rows, so the clicked header's index l may no
                        // longer point at it.
                        int count=0;
                        for(int i=0;i<chapterList.size();i++){
                            chapterAdapter.collapse(i);
                        }
                        // after collapsing everything, find the clicked header's new position and expand it
                        while (count<chapterList.size()) {
                            if (chapterList.get(count).getItemType() == 0) {
                                ExplorationChapterTotalHeader chapter = (ExplorationChapterTotalHeader) chapterList.get(count);
                                // Headers are matched by difKey rather than by index. For example,
                                // if the header at 0 was open with 3 bodies, a header tapped at
                                // index 5 sits at index 2 after the collapse and is found there by
                                // its key.
                                if (chapterTotalHeader.getDifKey()==(chapter.getDifKey())) {
                                    chapterAdapter.expand(count);
                                    return;
                                }
                            }
                            count++;
                        }
                    }

                }
            }
        };
        // Builder(0) pins rows of type 0, the same type treated as headers above. Taps on a pinned
        // header go to headerClickAdapter, and the divider drawable is drawn between rows.
        PinnedHeaderItemDecoration itemDecoration =
                new PinnedHeaderItemDecoration.Builder(0).
                        setDividerId(R.drawable.exploration_divider).
                        enableDivider(true).
                        setHeaderClickListener(headerClickAdapter).
                        create();
        rv_chapter.addItemDecoration(itemDecoration);
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ExplorationChapterTotalDetailsActivity.class);
                // The row is cast to a body, and the extra carries the part of ModeName before the
                // first comma. For example, "7,Circuits" gives "7", and a name with no comma is
                // passed whole.
                intent.putExtra("charterId", ((ExplorationChapterTotalBody) chapterList.get(position)).getModeName().split(",")[0]);
                startActivity(intent);
            }
        });
        // This tells RecyclerView that changes to the adapter's content don't change the
        // RecyclerView's own size.
        rv_chapter.setHasFixedSize(true);
    }

    private void initClass() {
        classList = new ArrayList<>();
        classAdapter = new ExplorationClassTotalAdapter(classList);
        rv_class.setAdapter(classAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_class.setLayoutManager(linearLayoutManager);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ExplorationClassTotalDetailsActivity.class);
                // The detail screen receives both the name and the id of the tapped class.
                intent.putExtra("className", classList.get(position).getClassName());
                intent.putExtra("classId", classList.get(position).getClassId());
                startActivity(intent);
            }
        });
        rv_class.setHasFixedSize(true);
    }

    private void initRadio() {
        rg_total.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two known button ids switch panels, and any other id leaves visibility
                // unchanged. Either button leaves exactly one refresh layout visible.
                switch (i) {
                    case R.id.rb_chapter:
                        sl_chapter.setVisibility(View.VISIBLE);
                        sl_class.setVisibility(View.GONE);
                        break;
                    case R.id.rb_class:
                        sl_chapter.setVisibility(View.GONE);
                        sl_class.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request failed
                    case 269484033:
                        // Only the spinner is stopped, so chapterList keeps whatever it held
                        // before.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        sl_chapter.setRefreshing(false);
                        break;
                    // request succeeded
                    case 269484032:
                        try {
                            // The list is cleared before parsing. A JSON error partway through
                            // therefore leaves only the headers completed so far, and the adapter
                            // is not notified.
                            chapterList.clear();

                            // The expected shape is an array of objects with difKey, difValue and
                            // a ModeList array. Each ModeList entry has a ModeName and a ModeItem
                            // array of KeyName/KeyValue objects.
                            JSONArray mainArray = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < mainArray.length(); i++) {
                                JSONObject object = mainArray.optJSONObject(i);
                                ExplorationChapterTotalHeader header = new ExplorationChapterTotalHeader();
                                // optInt and optString return defaults for missing keys instead of
                                // throwing.
                                header.setDifKey(object.optInt("difKey"));
                                header.setDifValue(object.optString("difValue"));


                                JSONArray array2 = object.optJSONArray("ModeList");
                                for (int j = 0; j < array2.length(); j++) {
                                    ExplorationChapterTotalBody body = new ExplorationChapterTotalBody();
                                    body.setModeName(array2.optJSONObject(j).optString("ModeName"));

                                    JSONArray array3 = array2.optJSONObject(j).optJSONArray("ModeItem");
                                    // Each ModeItem entry becomes a map with exactly the keys
                                    // "KeyName" and "KeyValue", kept in server order.
                                    List<Map<String, String>> list = new ArrayList<>();
                                    for (int p = 0; p < array3.length(); p++) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("KeyName", array3.optJSONObject(p).optString("KeyName"));
                                        map.put("KeyValue", array3.optJSONObject(p).optString("KeyValue"));
                                        list.add(map);
                                    }
                                    body.setModeItem(list);
                                    // Bodies are attached to the header as sub-items, not added to
                                    // chapterList. The adapter's expand brings them into the list.
                                    header.addSubItem(body);
                                }
                                chapterList.add(header);
                            }
                            // The empty view is rebuilt and set again on every successful
                            // response. The adapter shows it when the list has no rows.
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
                            ImageView iv_sign = (ImageView) emptyView.findViewById(R.id.iv_sign);
                            TextView tv_sign = (TextView) emptyView.findViewById(R.id.tv_sign);
                            iv_sign.setImageResource(R.drawable.bell);
                            tv_sign.setText("当前无数据!");
                            chapterAdapter.setEmptyView(emptyView);
                            chapterAdapter.notifyDataSetChanged();
                            // Opens the first header after each reload, so its bodies are visible
                            // by default.
                            chapterAdapter.expand(0);
                            // The spinner is turned off and load-more re-enabled only when a pull
                            // started this load. The first request from onCreateView skips this
                            // block.
                            if (sl_chapter.isRefreshing()) {
                                sl_chapter.setRefreshing(false);
                                chapterAdapter.setEnableLoadMore(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sl_chapter.setRefreshing(false);
                        }
                        break;
                }
                // This runs after the switch for every what value, so unmatched messages still
                // reach the base dispatch.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request failed
                    case 269484033:
                        // Shows the message object's text when it is present, and a fixed fallback
                        // text otherwise.
                        ToastUtils.show(mContext, msg.obj == null ? "没取到数据,可能您的网络有点慢哦" : msg.obj.toString());
                        sl_class.setRefreshing(false);
                        break;
                    // request succeeded
                    case 269484032:
                        try {
                            // Rows are parsed into a separate list first, so a JSON error leaves
                            // classList untouched.
                            List<ExplorationClassTotal> subList = new ArrayList<>();
                            JSONArray mainArray = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < mainArray.length(); i++) {
                                JSONObject object = mainArray.optJSONObject(i);
                                ExplorationClassTotal total = new ExplorationClassTotal();
                                total.setClassId(object.optInt("classId"));
                                total.setClassName(object.optString("className"));

                                // allDoneNum and successNum are "count/total" strings. For
                                // example, "3/10" gives a count of 3 and a total of 10. The rate
                                // fields are stored as the strings received.
                                String num = object.optString("allDoneNum");
                                total.setCompleteNum(Integer.parseInt(num.split("/")[0]));
                                total.setCompleteTotal(Integer.parseInt(num.split("/")[1]));
                                total.setCompletePercent(object.optString("doneRate"));

                                String num2 = object.optString("successNum");
                                total.setSuccessNum(Integer.parseInt(num2.split("/")[0]));
                                total.setSuccessTotal(Integer.parseInt(num2.split("/")[1]));
                                total.setSuccessPercent(object.optString("successRate"));

                                subList.add(total);
                            }
                            // classList is cleared only when a pull started this load. The first
                            // load appends the parsed rows to the current contents.
                            if (sl_class.isRefreshing()) {
                                sl_class.setRefreshing(false);
                                classList.clear();
                            }
                            classList.addAll(subList);
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.activity_sign_empty, null);
                            ImageView iv_sign = (ImageView) emptyView.findViewById(R.id.iv_sign);
                            TextView tv_sign = (TextView) emptyView.findViewById(R.id.tv_sign);
                            iv_sign.setImageResource(R.drawable.bell);
                            tv_sign.setText("当前无数据!");
                            classAdapter.setEmptyView(emptyView);
                            classAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sl_class.setRefreshing(false);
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

    /**
     * The chapter statistics result comes back through handler's dispatchMessage.
     */
    private void initChapterData() {
        ApiClient.getTaskCharterStaticData(handler);
    }

    /**
     * The class statistics result comes back through handler2's dispatchMessage.
     */
    private void initClassData() {
        ApiClient.getClasTaskStaticData(handler2);
    }
}
