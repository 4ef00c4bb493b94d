/*
 * Shows a paged list of Bbs items, fetched with MainFragmentApi.getStudentListData and delivered
 * back as Messages to an AppHandler. onCreate builds the handler first, then the list, adapter and
 * pull listeners, and then init shows a progress dialog and asks for the first page. Pull-down and
 * pull-up both go through initData. isLoadMoreData, set before the request, tells dispatchMessage
 * whether the arriving list replaces mList or is appended to it. mCurrentPage only moves forward
 * when a load-more result arrives, and tapping a row opens a screen chosen by the row's info type.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.MainFragmentAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.MainFragmentApi;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemidList;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SystemTipsToStudentActivity extends BaseActivity
{

    public static final String FLASH_LIST = "com.solderio.home.activity.SystemTipsActivity.flash_list";
    public static Context mContext;
    private AppContext mAppContext;
    private AppHandler handler;
    private DialogFragment progressDialog;
    private List<Bbs> mList;
    private MainFragmentAdapter mAdapter;
    public PullToRefreshListView mListView;
    private ListView actualListView;
    /**
     * True only while a pull-up request is pending; it is cleared when that result or the
     * empty-data message is handled.
     */
    private boolean isLoadMoreData = false;
    /**
     * Highest page shown in mList; a pull-up asks for mCurrentPage + 1.
     */
    private int mCurrentPage = 1;

    private static final String FLAG = "showAttendanceButton";


    /**
     * Puts the boolean under FLAG and adds no NEW_TASK flag; Android needs that flag when starting
     * from a non-Activity context, so this overload suits Activity callers.
     */
    public static void start(Context context, boolean flag)
	{
		Intent intent = new Intent(context, SystemTipsToStudentActivity.class);
		intent.putExtra(FLAG, flag);
		context.startActivity(intent);
	}

	/**
	 * Adds FLAG_ACTIVITY_NEW_TASK so the screen can be started from a non-Activity context, and
	 * passes no FLAG extra.
	 */
	public static void start(Context context)
	{
		Intent intent = new Intent(context, SystemTipsToStudentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_tips_to_student);
        ButterKnife.inject(this);
        // Static. The adapter and the click code read mContext, so it must be set
        // before initPullRefreshView builds the adapter.
        mContext = this;
        mAppContext = (AppContext) getApplicationContext();
        // The handler must exist before initPullRefreshView, which hands it to the adapter's
        // constructor; swapping these two calls would give the adapter a null handler.
        initHandler();
        initPullRefreshView();
        // Runs last because it starts the first request, and that result needs the handler, mList
        // and mAdapter in place.
        init();

    }

    private void initHandler()
    {
        this.handler = new AppHandler(this)
        {
            @Override
            public void dispatchMessage(Message msg)
            {
                // A List payload under this code updates mList; any other payload type under this
                // code changes nothing here.
                if (msg.what == 269484032)
                {
                    if (msg.obj instanceof List)
                    {
                        dismissDialog(progressDialog);
                        List<Bbs> list = (List<Bbs>) msg.obj;
                        // Example: page 1 is shown and the user pulls up, so onRefresh sets
                        // isLoadMoreData and asks for page 2; when that list arrives here,
                        // mCurrentPage becomes 2 and the items are appended. Otherwise the result
                        // is a fresh first page, so mList is replaced and the view scrolls to the
                        // top.
                        if (isLoadMoreData)
                        {
                            isLoadMoreData = false;
                            mCurrentPage++;
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else
                        {
                            mCurrentPage = 1;
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mListView.getRefreshableView().smoothScrollToPosition(0);
                        }
                    }

                } else if (msg.what == 285217025)
                {
                    dismissDialog(progressDialog);
                    // Clearing the flag without touching mCurrentPage means a later pull-up asks
                    // for the same next page again, and the next arriving list is treated as a
                    // replacement.
                    isLoadMoreData = false;
                    ToastUtils.show(SystemTipsToStudentActivity.this, "暂无数据");
                } else if (msg.what == 269484033)
                {
                    dismissDialog(progressDialog);
                    if (msg.obj instanceof String)
                    {
                        String obj = (String) msg.obj;
                        ToastUtils.show(SystemTipsToStudentActivity.this, obj);
                    }
                } else
                {
                    dismissDialog(progressDialog);
                }
                // Runs for every message, so the pull indicator stops whatever the outcome.
                if (mListView.isRefreshing())
                    mListView.onRefreshComplete();
                // Keeps the base AppHandler's own dispatching after the handling above.
                super.dispatchMessage(msg);
            }

        };
    }

    /**
     * 初始化下拉刷新视图
     */
    private void initPullRefreshView()
    {
        mList = new ArrayList<>();
        mAdapter = new MainFragmentAdapter(mContext, mList, mImageLoader, handler);
        mListView.setAdapter(mAdapter);

        // Set the Refreshing Listener
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // With Mode.BOTH set below, any mode other than PULL_FROM_START here means a pull
                // from the end, which loads more.
                if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
                {
                    // A pull-down empties the list at once and then reloads page 1.
                    isLoadMoreData = false;
                    mCurrentPage = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    initData(1);
                } else
                {
                    // mCurrentPage is not raised here; dispatchMessage raises it only when the
                    // page actually arrives, so a failed request does not skip a page.
                    isLoadMoreData = true;
                    initData(mCurrentPage + 1);
                }
                // The label records when the latest pull happened and is shown in the pull header.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = mListView.getRefreshableView();

        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                position -= 1; // 修复由于开头添加headView导致position不正确问题
                int postId = mList.get(position).getPostsId();
                openDetailsMessage(position, postId);
            }
        });
    }

    /**
     * position indexes mList and postId is that row's posts id; info types without a case do
     * nothing.
     */
    private void openDetailsMessage(int position, int postId)
    {
        // 跳转相对应的页面
        Bbs bbs = mList.get(position);
        Intent intent = null;
        int type = bbs.getInfoType();
        switch (type)
        {
            case 15://智趣闯年关
                intent = new Intent(mContext, ResourceShowActivity.class);
                // The token for the app context is appended to URLs.YEAR; request code 9999 is not
                // one that onActivityResult acts on.
                intent.putExtra("url", URLs.YEAR + ApiClient.getToken(AppContext.appContext));
                intent.putExtra("title", "智趣闯年关");
                startActivityForResult(intent, 9999);
                break;
            case 9:
                AttendanceStudentActivity.start(mContext);
                break;
            case 19:
                intent = new Intent(mContext, ReviseDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("ReviseId", postId);
                startActivity(intent);
                break;
            case 11:
                intent = new Intent(mContext, AttendanceBestStudent.class);
                // The month extra is derived from the post's date string by
                // StringUtilsExt.parseJsonDate6.
                String month = StringUtilsExt.parseJsonDate6(bbs.getPostDatetime());
                intent.putExtra("month", month);
                startActivity(intent);
                break;
            case 12:
            case 13:
                // Types 12 and 13 share this target; falling into default afterwards only breaks.
                startActivity(new Intent(mContext, ViewActivity.class));
            default:
                break;
        }
    }

    /**
     * Sends the read mark for workRemind through ApiClient with this screen's handler; every
     * response callback is empty, so the outcome does not change this screen.
     */
    public void setIsRead(final WorkRemind workRemind)
    {
        ApiClient.setWorkRemindIsRead(mAppContext, workRemind, handler, new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
            {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
            {
            }
        });
    }


    private WorkRemidList workRemidList;

    public void init()
    {
        // The dialog is kept in a field so that dispatchMessage can dismiss it when the response
        // arrives.
        progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "数据加载中");
        initData(mCurrentPage);
    }

    /**
     * 初始化
     */
    private void initData(int page)
    {
        // This call is asynchronous: it returns nothing, and the page result reaches the handler
        // as a Message.
        MainFragmentApi.getStudentListData(mAppContext, page, 1, handler);
    }


    public void back(View v)
    {
        this.finish();
    }

    @Override
    protected void onDestroy()
    {
        // Clears the static reference only if it still points at this instance, so destroying an
        // older instance does not wipe a newer one's context.
        if (mContext == this)
            mContext = null;
        super.onDestroy();
    }

    public void checkTimeSheet(View v)
    {
        TimeSheet.start(this);
    }

    public void activity(View v)
    {
        // Opens the same screen as rows of info types 12 and 13.
        Intent intent = new Intent(mContext, ViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Reloads from page 1 only for the WORK_REMIN_SIGN request with result 12290; all results
        // still go on to the superclass.
        if (requestCode == WORK_REMIN_SIGN && resultCode == 12290)
        {
            mCurrentPage = 1;
            init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected static final int WORK_REMIN_SIGN = 1030;
    protected static final int WORK_REMIN_DETAIL = 1010;
    protected static final int WORK_REMIN_SHENPI = 1020;
    protected static final int WORK_REMIN_DOWNFILE_DETAIL = 1040;

}
