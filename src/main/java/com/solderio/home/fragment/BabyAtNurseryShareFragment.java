package com.solderio.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyAtNurseryShareNewMsgListActivity;
import com.solderio.home.adapter.BabyAtNurseryShareAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paged list of shared nursery posts. It reloads page 1 on every resume, appends later pages on
 * pull-up, and filters by evaluateType and the search box text.
 */
public class BabyAtNurseryShareFragment extends BaseFragment {

    public PullToRefreshListView mPullRefreshListView;
    public CircularImage headpic_notice;
    public TextView tv_notice;
    public RelativeLayout rl_count;

    public LinearLayout ll_search;
    //状态：0全部，1未评，2已评
    public TextView tv_status;
    public EditText et_content;
    //搜索
    public TextView tv_search;

    //当前页
    private int mCurrentPage = 1;
    private ListView actualListView;
    private BabyAtNurseryShareAdapter mAdapter;
    private GrowthNurseryList mNurseryList = new GrowthNurseryList();
    private List<GrowthNursery> mList = new ArrayList<>();
    private Handler mActivityHandler;
    /**
     * Each onAttach replaces it; ApiClient responses reach this fragment's latest handler.
     */
    private Handler handler;
    private AppHandler handlerUpdata;
    /**
     * Set only just before a pull-up request. The list handler reads it to choose between
     * appending and replacing, then clears it.
     */
    private boolean isLoadMoreData;  // 是否是加载更多
    private Context mContext;
    //评分状态
    private int evaluateType = 1;

    public static BabyAtNurseryShareFragment newInstance() {
        BabyAtNurseryShareFragment fragment = new BabyAtNurseryShareFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The handlers and mActivityHandler are set here, before onCreateView, because
     * initPullRefreshView passes mActivityHandler to the adapter. The host must be a
     * BabyAtNurseryActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        initHandler();
        mActivityHandler = ((BabyAtNurseryActivity) activity).getHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_baby_at_nursery, container, false);
        ButterKnife.inject(this, mView);
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // gone.
        EventBus.getDefault().register(this);
        // 初始化listView
        initPullRefreshView();
        // The status filter and keyword box appear only for role id 28. Other roles cannot reach
        // evaluate() or search() from the UI, so their requests keep evaluateType 1.
        ll_search.setVisibility(mUser.getRoleId() == 28 ? View.VISIBLE : View.GONE);
        return mView;
    }

    /**
     * A publish screen reports new content, so page 1 is reloaded. The counter reset means the
     * next pull-up asks for page 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MyEvent myEvent) {
        if (myEvent.isBabyAtNurseryPulishActivityChangeNew()) {
            initData(1);
            mCurrentPage = 1;
        }
    }

    /**
     * Row taps from inside adapter items arrive as bus events. Only events whose context class
     * matches the host and whose module is "baobaozaiyuanfenxiang" are handled. Their position
     * indexes mList directly, with no header offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(TextViewClickEvent textViewClickEvent) {
        //如果类相同，模块名相同
        if (textViewClickEvent.getContext().getClass().equals(mContext.getClass()) && "baobaozaiyuanfenxiang".equals(textViewClickEvent.getModuName())) {
            Intent intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
            intent.putExtra("nursery", mList.get(textViewClickEvent.getPosition()));
            intent.putExtra("position", textViewClickEvent.getPosition());
            intent.putExtra("class", this.getClass().getName());
            startActivityForResult(intent, 10010);
        }
    }

    // 状态评级
    public void evaluate(View v) {
        PopupMenu popupMenu = new PopupMenu(mContext, v);
        popupMenu.getMenuInflater().inflate(R.menu.evaluate_pop_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.unevaluated:
                    //未评
                    evaluateType = 1;
                    tv_status.setText("未评");
                    search();
                    break;
                case R.id.evaluated:
                    //已评
                    evaluateType = 2;
                    tv_status.setText("已评");
                    search();
                    break;
                case R.id.all:
                    //全部
                    evaluateType = 0;
                    tv_status.setText("全部");
                    search();
                    break;
            }
            return true;
        });
    }

    // 搜索
    public void search() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        initData(1);
        mCurrentPage = 1;
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every resume drops any extra pages already loaded, reloads page 1 and refreshes the unread
     * count.
     */
    @Override
    public void onResume() {
        super.onResume();
        update();
        initNewMsgCount();
    }

    public void count() {
        startActivity(new Intent(mContext, BabyAtNurseryShareNewMsgListActivity.class));
    }

    /**
     * handlerUpdata merges updated items into mList by id. handler is the one given to ApiClient;
     * it replaces or appends pages and shows the unread count.
     */
    private void initHandler() {
        handlerUpdata = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                if (msg.what == 269484032) {
                    if (msg.obj instanceof GrowthNurseryList) {
                        mNurseryList = (GrowthNurseryList) msg.obj;
                        if (mNurseryList.getList() != null && mNurseryList.getList().size() > 0) {
                            for (int i = 0; i < mNurseryList.getList().size(); i++) {
                                GrowthNursery mGrowthNursery = mNurseryList.getList().get(i);
                                if (mList != null && mList.size() > 0) {
                                    // A match by id is replaced in place, so row positions stay
                                    // the same.
                                    for (int k = mList.size() - 1; k > 0; k--) {
                                        if (mList.get(k).getId() == mGrowthNursery.getId()) {
                                            mList.set(k, mGrowthNursery);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (msg.obj instanceof Integer) {
                        int msgCount = (Integer) msg.obj;
                        if (0 != msgCount) {
                            rl_count.setVisibility(View.VISIBLE);
                            tv_notice.setText("您收到" + msgCount + "条信息");
                            mImageLoader.displayImage(mUser.getAvatarImg(), headpic_notice, mAppContext.getOptions(1));
                        } else {
                            rl_count.setVisibility(View.GONE);
                        }
                        Message message = new Message();
                        message.what = 269484032;
                        message.obj = msgCount;
                        mActivityHandler.sendMessage(message);
                    }
                }
                // This runs for every message, including failure codes, so a pull-to-refresh
                // spinner is ended even when a request fails.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                if (msg.what == 269484032) {
                    if (msg.obj instanceof GrowthNurseryList) {
                        mNurseryList = (GrowthNurseryList) msg.obj;
                        // A pull-up response is appended, and an empty page brings the "no more
                        // data" toast. Any other response replaces the whole list.
                        if (isLoadMoreData) {
                            isLoadMoreData = false;
                            mList.addAll(mNurseryList.getList());
                            if (mNurseryList.getList().isEmpty()) {
                                ToastUtils.show(mContext, "没有更多数据");
                            }
                        } else {
                            mList.clear();
                            mList.addAll(mNurseryList.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (msg.obj instanceof Integer) {
                        int msgCount = (Integer) msg.obj;
                        if (0 != msgCount) {
                            rl_count.setVisibility(View.VISIBLE);
                            tv_notice.setText("您收到" + msgCount + "条信息");
                            mImageLoader.displayImage(mUser.getAvatarImg(), headpic_notice, mAppContext.getOptions(1));
                        } else {
                            rl_count.setVisibility(View.GONE);
                        }
                        Message message = new Message();
                        message.what = 269484032;
                        message.obj = msgCount;
                        mActivityHandler.sendMessage(message);
                    }
                }
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * The keyword is the trimmed search text, or empty when the box or its text is null.
     */
    private void initData(final int currentPage) {
        String isEmpty = ((et_content == null) || (et_content.getText() == null)) ? "" : et_content.getText().toString().trim();
        ApiClient.getBabyKgShareList(mAppContext, currentPage, evaluateType, isEmpty, handler);
    }


    /**
     * The three failure overloads and a non-200 Status all post what 269484033, which only ends
     * the refresh animation. On success, Data is posted as an Integer, and optInt gives 0 when it
     * is absent.
     */
    private void initNewMsgCount() {
        ApiClient.getShareNewMsgCount(mAppContext, handler, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                Message message = handler.obtainMessage();
                message.what = 269484033;
                handler.sendMessage(message);
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                Message message = handler.obtainMessage();
                message.what = 269484033;
                handler.sendMessage(message);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                Message message = handler.obtainMessage();
                message.what = 269484033;
                handler.sendMessage(message);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject jsonObject) {
                Message message = handler.obtainMessage();
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    int msgCount = jsonObject.optInt("Data");
                    message.what = 269484032;
                    message.obj = msgCount;
                } else {
                    message.what = 269484033;
                }
                if (handler != null) {
                    handler.sendMessage(message);
                }
                super.onSuccess(statusCode, headers, jsonObject);
            }
        });
    }

    /**
     * Mode.BOTH enables both gestures. A visible header means pull-down (reload page 1); otherwise
     * it is pull-up (next page).
     */
    private void initPullRefreshView() {
        mAdapter = new BabyAtNurseryShareAdapter(mContext, mList, mActivityHandler,mUser, mImageLoader);
        mPullRefreshListView.setAdapter(mAdapter);
        // 设置上拉和下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    // 下拉刷新
                    isLoadMoreData = false;
                    initData(1);
                    mCurrentPage = 1;
                } else {
                    // 加载更多
                    mCurrentPage++;
                    isLoadMoreData = true;
                    initData(mCurrentPage);
                }
                // The label shows the time of this pull as an abbreviated date and time.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
                // The pull-to-refresh ListView holds its header at position 0, so list indexes are
                // one less.
                intent.putExtra("nursery", (Serializable) mList.get(position - 1));
                intent.putExtra("position", position - 1);
                intent.putExtra("class", this.getClass().getName());
                startActivityForResult(intent, 10010);
            }
        });
    }

    /**
     * Only RESULT_OK is handled. 10010 returns an edited item (likes, comments) to put back at its
     * index. 10011 reloads from page 1 after publishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10010:
                    //点赞、评论
                    if (data.hasExtra("position") && data.hasExtra("nursery")) {
                        int position = data.getIntExtra("position", -1);
                        GrowthNursery nursery = (GrowthNursery) data.getSerializableExtra("nursery");
                        // Positions outside the current list are dropped.
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mList.add(position, nursery);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 10011:
                    //发布
                    mCurrentPage = 1;
                    initData(mCurrentPage);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts an item back at the index it carries. Out-of-range indexes are ignored.
     */
    public void notifyDataSetChanged(GrowthNursery nursery) {
        int position = nursery.getPositionInList();
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            mList.add(position, nursery);
            mAdapter.notifyDataSetChanged();
        }
    }

    //刷新
    public void update() {
        Debug.e("update", "执行");
        mList.clear();
        mNurseryList = new GrowthNurseryList();
        mAdapter.notifyDataSetChanged();
        isLoadMoreData = false;
        mCurrentPage = 1;
        initData(mCurrentPage);
    }
}
