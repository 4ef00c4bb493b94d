/*
 * Shows a paged list of shared posts fetched with ApiClient.getTeacherShareList, with pull-down
 * reload and pull-up load-more. Every response arrives as a Message on the handler built in
 * onAttach: what 269484032 carrying a NaughtyCircleList replaces or extends mList, and 269484033
 * reports a failure. mList, mCurrentPage and isLoadMoreData are shared between the refresh
 * listener and that handler. Row clicks and matching EventBus events both open
 * NaughtyCircleAnaDetailActivity for the chosen post. onAttach must run before any request,
 * because it sets up handler and mAppContext.
 */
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.NaughtyCircleAnaDetailActivity;
import com.solderio.home.adapter.NaughtyCircleListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.tools.ConfigUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ResourcesTeacherFragment extends BaseFragment implements MainActivity.OnMainListener {
    public static final String MAINTHREEFRAGMENT_NEW_MES = "MainThreeFragment_new_mes";
    /**
     * Replaced with a new empty map on every onCreateView. Because it is static, all instances
     * share the one map.
     */
    public static HashMap<Integer, Boolean> isselected;
    /**
     * Request code passed to startActivityForResult whenever the detail screen is opened.
     */
    protected static final int NAUGHTY_CIRCLE_DETAIL_RESULT = 10001;
    private Context mContext;
    private Handler handler;
    private AppContext mAppContext;
    public PullToRefreshListView mListView;
    private NaughtyCircleListAdapter mAdapter;
    private NaughtyCircleList mNaughtyCircleList;
    /**
     * The page most recently requested. It resets to 1 on a reload, rises by one on each
     * load-more, and drops back by one when a load-more fails.
     */
    private int mCurrentPage;
    /**
     * True from a pull-up request until its response arrives. The success branch reads it to
     * decide whether to append to mList or replace it.
     */
    private boolean isLoadMoreData;
    private List<NaughtyCircle> mList;
    private ListView actualListView;
    public ImageView iv_empty;
    private View view;
    private int type = 0;
    /**
     * MainActivity's handler. It is given to the list adapter and is notified of scroll-state
     * changes.
     */
    private Handler mActivityHandler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // The cast requires the application object to be an AppContext.
        mAppContext = (AppContext) mContext.getApplicationContext();
        initHandler();
        // The host must be a MainActivity, otherwise this cast throws ClassCastException.
        mActivityHandler = ((MainActivity) activity).getHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<NaughtyCircle>();
        isLoadMoreData = false;
        mCurrentPage = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_resources_teacher, container, false);
        ButterKnife.inject(this, view);
        // Registered once per view and unregistered in onDestroyView, so each registration matches
        // one view's lifetime.
        EventBus.getDefault().register(this);
        isselected = new HashMap<Integer, Boolean>();
        // Passes literals, so this always asks for page 1 of type 0. The reply reaches handler as
        // 269484032.
        initData(1, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(1, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTextView(TextViewClickEvent textViewClickEvent) {
        // Only events whose context has the same class as this fragment's host activity are
        // handled. Events from other screens fall through.
        boolean equals = textViewClickEvent.getContext().getClass().equals(mContext.getClass());
        Debug.e("equals",equals + "");
        if (equals) {
            if (textViewClickEvent.getModuName().equals("taoqiquan")) {
                Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
                Bundle bundle = new Bundle();
                // The event position indexes mList directly, with no header offset, and mList.get
                // throws if the position is out of range.
                bundle.putSerializable("detail", mList.get(textViewClickEvent.getPosition()));
                bundle.putInt("position", textViewClickEvent.getPosition());
                bundle.putString("class", getClass().getName());
                intent.putExtras(bundle);
                startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the new-message count, then reloads page 1 with the current type.
        initNewMsgCount();
        mCurrentPage = 1;
        ApiClient.getTeacherShareList(mAppContext, 1, type, handler);
    }

    private void initHandler() {
        // The switch runs first. After it, any pending refresh animation is stopped and the
        // message is passed on to AppHandler.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    // Reloads page 1, then shows a dialog through the activity's platform fragment
                    // manager. Skipped once detached, since getActivity() is then null.
                    case 20481:
                        if (getActivity() == null) break;
                        ApiClient.getTeacherShareList(mAppContext, 1, type, handler);
                        LotteryFragment lotteryFragment = LotteryFragment.newInstance("回复成功");
                        lotteryFragment.show(getActivity().getFragmentManager(), "");
                        break;
                    // The new-message success also uses this code, but its obj is an Integer, so
                    // the instanceof check skips it and only a NaughtyCircleList is applied.
                    case 269484032:
                        if (msg.obj instanceof NaughtyCircleList) {
                            iv_empty.setVisibility(View.GONE);
                            mNaughtyCircleList = (NaughtyCircleList) msg.obj;
                            // Load-more branch: the new page is appended to the rows already
                            // shown.
                            if (isLoadMoreData) {
                                isLoadMoreData = false;
                                mList.addAll(mNaughtyCircleList.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Reload branch: the existing adapter keeps the same list object,
                                // so clearing and refilling mList followed by notifyDataSetChanged
                                // is enough.
                                if (mList.size() > 0) {
                                    mList.clear();
                                    mList.addAll(mNaughtyCircleList.getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Taken whenever mList is empty when a reply arrives. An empty
                                    // result therefore makes the next reply build a new adapter
                                    // and register the pull-to-refresh listeners again.
                                    mList.clear();
                                    mList.addAll(mNaughtyCircleList.getList());
                                    mAdapter = new NaughtyCircleListAdapter(mContext, mList, mImageLoader, mActivityHandler);
                                    mListView.setAdapter(mAdapter);
                                    initPullRefreshView();
                                }
                            }
                        }
                        break;
                    case 269484033:
                        ToastUitl.showLong("教师圈  " + msg.obj);
                        // Failures of the new-message request also land here and show the empty
                        // image when the list is empty.
                        if (isLoadMoreData) {
                            isLoadMoreData = false;
                            // Rolls the page back after a failed load-more. For example, if page 3
                            // fails, mCurrentPage returns to 2, so the next pull-up asks for page
                            // 3 again.
                            mCurrentPage -= 1;
                        }
                        if (mList.isEmpty()) {
                            iv_empty.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Runs for every message code, so the spinner also stops after new-message and
                // unrelated messages.
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initPullRefreshView() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top reloads page 1 and replaces the list. A pull from the bottom
                // requests the next page and sets the flag so the reply is appended.
                if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    mCurrentPage = 1;
                    ApiClient.getTeacherShareList(mAppContext, 1, type, handler);
                } else {
                    mCurrentPage += 1;
                    isLoadMoreData = true;
                    ApiClient.getTeacherShareList(mAppContext, mCurrentPage, type, handler);
                }
                String label = DateUtils.formatDateTime(
                        mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // BOTH enables pull-down reload and pull-up load-more.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = mListView.getRefreshableView();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NaughtyCircleAnaDetailActivity.class);
                Bundle bundle = new Bundle();
                // Row positions run one ahead of mList indexes (the pull-to-refresh header), so
                // position 1 opens mList[0].
                bundle.putSerializable("detail", mList.get(position - 1));
                bundle.putInt("position", position - 1);
                bundle.putString("class", getClass().getName());
                intent.putExtras(bundle);
                startActivityForResult(intent, NAUGHTY_CIRCLE_DETAIL_RESULT);
            }
        });
        actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll-state change, whether it starts or stops a scroll, sends this fixed
                // code to the activity's handler.
                mActivityHandler.sendEmptyMessage(269549825);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so calling this never changes
     * mCurrentPage or type.
     */
    private void initData(int mCurrentPage, int type) {
        ApiClient.getTeacherShareList(mAppContext, mCurrentPage, type, handler);
    }

    private void initNewMsgCount() {
        ApiClient.getNewMsgCount(mAppContext, handler, new JsonHttpResponseHandler() {
            // One Message is obtained when this callback object is created and is reused by
            // whichever callback fires.
            Message message = handler.obtainMessage();

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 269484033;
                handler.sendMessage(message);
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 269484033;
                handler.sendMessage(message);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A reply such as Status 200 with Data 3 becomes what 269484032 with obj 3, which
                // the list case ignores. A missing Status or any other status becomes 269484033,
                // which shows a toast and may show the empty image.
                if (response.has("Status")) {
                    int status = response.optInt("Status");
                    if (status == 200) {
                        int data = response.optInt("Data");
                        message.what = 269484032;
                        message.obj = data;
                    } else {
                        message.what = 269484033;
                    }
                } else {
                    message.what = 269484033;
                }
                handler.sendMessage(message);
                super.onSuccess(statusCode, headers, response);
            }
        });
    }

    @Override
    public void onMainAction() {
        // Requires a successful list reply first, because mAdapter stays null until the first one
        // builds it.
        mAdapter.notifyDataSetChanged();
        // A nonzero IsPopup setting in the config file makes this also call addLotteryRecord,
        // which is given this fragment's handler.
        int popup = ConfigUtil.getConfigFile().getInt("IsPopup", 0);
        if (popup != 0)
            ApiClient.addLotteryRecord(handler);
    }

    @Override
    public void refresh() {
        // Reloads page 1 with the current type, but leaves the mCurrentPage field and
        // isLoadMoreData unchanged.
        initData(1, type);
    }
}
