/*
 * Shows a paged list of leave requests from ApiClient.getKindergartenLeaveList and lets the
 * current user cancel their own pending request or escalate one they approved. initData adds each
 * page's rows to mData as string maps. MyAdapter holds that same list, so a change to mData
 * followed by notifyDataSetChanged redraws the list. Each row is drawn from its Status string. Its
 * cancel, escalate and detail clicks lead either to a server call (onCancelLeave, then
 * updateStatus) or to another screen, and onActivityResult edits the matching map in place when
 * that screen returns. A scroll listener shows or hides toTopBtn, which jumps back to the position
 * recorded by markPosition.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.LeaderAuditUp;
import com.solderio.home.activity.LeaveTeacherContent;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.tools.ScreenUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.AutoSplitTextView2;
import com.solderio.home.view.CircularImage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class KindergartenLeaveListFragment extends BaseFragment {
    public PullToRefreshListView listView;
    private MyAdapter adapter;
    private Context context;
    private Context parcontext;
    public Button toTopBtn;
    private int index = 0;// 顶部部分item的坐标
    private int top = 0;// 顶部第一个View item的location

    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * Used only to close the refresh indicator after a delay.
     */
    private Handler mHandler;
    // 分页参数
    private int page = 1;
    // 是否有分页请求正在进行
    private boolean loading = false;
    /**
     * One map per leave request in server order, with every value stored as text. Row positions in
     * this list are what the click handlers, onActivityResult and updateStatus pass around.
     */
    private List<Map<String, String>> mData = new ArrayList<Map<String, String>>();
    /**
     * The current user's id as text, compared with each row's UserId to decide whether the cancel
     * button shows. It is set after initData has started the first request.
     */
    private String UserId;
    private ListView mListView;//原来的listview

    /**
     * Request code for LeaderAuditUp; onActivityResult acts only on results with this code.
     */
    public static final int LEADER_AUDIT_UP = 10022;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.teacher_leave_list_fragemt,
                container, false);
        context = getActivity();
        listView = (PullToRefreshListView) views
                .findViewById(R.id.listView);
        toTopBtn = (Button) views.findViewById(R.id.to_top_btn);
        mHandler = new AppHandler(context);
        initView();
        initData();
        UserId = mUser.getUserId() + "";
        return views;
    }



    private void initView() {
        // The adapter gets mData itself, so rows appended later appear after notifyDataSetChanged.
        adapter = new MyAdapter(mData);
        listView.setAdapter(adapter);
        // Only a pull from the end of the list triggers onRefresh. initData then asks for the next
        // page and appends it, so the pull works as load-more.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        toTopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns to the index and top captured by markPosition during setup.
                mListView.setSelectionFromTop(index, top);
                toTopBtn.setVisibility(View.GONE);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新业务代码
                initData();
                // The indicator is closed after a fixed 1000 ms, whether or not the request has
                // finished.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        listView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        // The plain ListView inside the pull-to-refresh wrapper, used directly by markPosition and
        // the to-top button.
        mListView = listView.getRefreshableView();
        // Called once here at setup, so index and top keep these values afterwards.
        markPosition(mListView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // First visible item at the last direction change during a drag; onScroll compares
            // against it to tell scrolling down from scrolling up.
            int cfirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 当没有滚动时调用
                        scrollFlag = false;
                        // When scrolling stops, the button is hidden only if the list sits at the
                        // recorded index with its first child flush at the top. In any other
                        // position it is shown.
                        if (view.getFirstVisiblePosition() == index
                                && view.getChildAt(0).getTop() == 0) {
                            toTopBtn.setVisibility(View.GONE);
                        } else {
                            toTopBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 触摸滚动时调用
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 快速滚动时调用
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Only drags change the button, because scrollFlag is false during flings and when
                // idle.
                if (scrollFlag) {
                    // Nothing changes while ScreenUtils.getScreenViewBottomHeight is below the
                    // screen height. Otherwise a later first item shows the button and an earlier
                    // one hides it, e.g. 3 to 5 shows it and 5 to 4 hides it.
                    if (ScreenUtils.getScreenViewBottomHeight(view) < ScreenUtils
                            .getScreenHeight(context)) {

                    } else {
                        if (firstVisibleItem > cfirstVisibleItem) {
                            toTopBtn.setVisibility(View.VISIBLE);
                        } else if (firstVisibleItem < cfirstVisibleItem) {
                            toTopBtn.setVisibility(View.GONE);
                        } else {
                            // An unchanged first item returns early, leaving cfirstVisibleItem as
                            // it was.
                            return;
                        }
                        cfirstVisibleItem = firstVisibleItem;
                    }
                }
            }
        });
    }

    private void initData() {
        // While a request is in flight, further calls do nothing. loading is cleared in onFinish,
        // which the handler calls after success or failure.
        if (loading) {
            return;
        }
        loading = true;
        // page is sent as it stands and is advanced only after a non-empty page has been added.
        ApiClient.getKindergartenLeaveList(context, page, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                loading = false;
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtils.show("数据获取失败,请重试！");

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (statusCode == 200 && response != null) {
                    Debug.e("response", response.toString());
                    // The body's own Status decides: 200 carries rows and 201 means no data. Any
                    // other value adds nothing, but the adapter is still notified.
                    if (response.optInt("Status", 0) == 200) {
                        JSONArray infos = response.optJSONObject("Data").optJSONArray("list");
                        // An empty or missing list returns before page is advanced and before the
                        // adapter is notified, so the next pull asks for the same page again.
                        if (infos == null || infos.length() == 0) {
                            Toast.makeText(getActivity(), "数据加载完成", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        for (int i = 0; i < infos.length(); i++) {
                            JSONObject person = infos.optJSONObject(i);
                            // Null entries in the array are skipped.
                            if (person != null) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("AskForLeaveId", person.optString("AskForLeaveId"));
                                map.put("TrueName", person.optString("TrueName"));
                                map.put("AvatarImg", person.optString("AvatarImg"));
                                map.put("UserId", person.optString("UserId"));

                                map.put("CreateTime", person.optString("CreateTime"));
                                map.put("StartTime", person.optString("StartTime"));
                                map.put("EndTime", person.optString("EndTime"));
                                map.put("AskforleaveType", person.optString("AskforleaveType"));
                                map.put("Status", person.optString("Status"));
                                // Numbers and booleans are stored as text, e.g. Days 2 becomes "2"
                                // and a missing Days becomes "0". getView compares against these
                                // strings.
                                map.put("Days", person.optInt("Days") + "");
                                map.put("Hours", person.optInt("Hours") + "");
                                map.put("Minutes", person.optInt("Minutes") + "");
                                map.put("KindergartenName", person.optString("KindergartenName") + "");
                                map.put("IsAuditToOrg", person.optBoolean("IsAuditToOrg") + "");
                                map.put("AuditId", person.optInt("AuditId") + "");
                                mData.add(map);
                            }

                        }
                        // Advanced once per non-empty page, e.g. after page 1 returns rows, the
                        // next call asks for page 2.
                        page++;

                    } else if (response.optInt("Status", 0) == 201) {
                        ToastUtils.show(context, "下属机构/园列表暂无数据");

                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据获取失败,请重试！");
                }

            }
        });
    }

    /**
     * 格式化时间
     */
    private Spanned charMosaic(String StartTime, String EndTime, String Days, String Hours,
                               String Minutes) {

        // Spaces become &#160; so that Html.fromHtml keeps them instead of collapsing them, and
        // the time stays beside its date.
        StartTime = TimeUtils.parseJsonDate4(StartTime).replace(" ", "&#160;");
        EndTime = TimeUtils.parseJsonDate4(EndTime).replace(" ", "&#160;");
        // Start and end are coloured alike and followed by the total length, e.g. Days "1", Hours
        // "2" and Minutes "30" end the text with 共1天2小时30分.
        Spanned text = Html
                .fromHtml("<font color='#c5ad68'>" + StartTime + "</font>" + "至" + "<font color='#c5ad68'>"
                        + EndTime + "</font>" + "共"+Days+"天"+Hours+"小时"+Minutes+"分");
        return text;
    }

    /**
     * 列表list
     */
    class MyAdapter extends BaseAdapter {
        /**
         * The same list object as mData.
         */
        private List<Map<String, String>> data;

        public MyAdapter(List<Map<String, String>> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and their children are cached in a ViewHolder tag. Recycled
            // rows reuse it, so the code below resets visibility, text and listeners on each bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.leaveteacherlist_ill_list_item, null);

                holder.mAvatarImg = (CircularImage) convertView.findViewById(R.id.img_headpic);
                holder.mTrueName = (TextView) convertView.findViewById(R.id.name);
                holder.mLeaveType = (TextView) convertView.findViewById(R.id.leaveType);
                holder.mCreateTime = (TextView) convertView.findViewById(R.id.mCreateTiem);
                holder.mTime = (AutoSplitTextView2) convertView
                        .findViewById(R.id.mTime);
                holder.cancel = (Button)convertView
                        .findViewById(R.id.cancel);
                holder.leavestatus = (TextView) convertView.findViewById(R.id.leave_status);
                holder.leave_up = (TextView)convertView.findViewById(R.id.leave_up);
                holder.leavecontent = (LinearLayout)convertView.findViewById(R.id.leave_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, String> map = data.get(position);
            // The name and kindergarten share one line, separated by two spaces.
            holder.mTrueName.setText(map.get("TrueName") + "  " + map.get("KindergartenName"));
            holder.mLeaveType.setText(map.get("AskforleaveType"));
            mImageLoader.displayImage(map.get("AvatarImg"), holder.mAvatarImg, mAppContext.getOptions(1));
            holder.mCreateTime.setText(TimeUtils.parseJsonDate2(map.get("CreateTime")));
            holder.mTime.setText(charMosaic(map.get("StartTime"),
                    map.get("EndTime")
                    , map.get("Days"),
                    map.get("Hours"),
                    map.get("Minutes")));

            Drawable drawable = null;
            // Kept as finals for the click listeners below, which run after this bind has
            // returned.
            final  String id = map.get("AskForLeaveId");
            final String state = map.get("Status");
            holder.leavestatus.setVisibility(View.VISIBLE);
            // Statuses "0" and "1" both show as under review, "2" as approved and "3" as rejected;
            // any other value hides the label in this branch.
            if("0".equals(state)){
                drawable =  ContextCompat.getDrawable(context, R.drawable.leave_started);

                holder.leavestatus.setText("审核中");

                holder.leavestatus.setTextColor(Color.rgb(155, 180, 17));
                holder.leave_up.setVisibility(View.GONE);
            }else if("1".equals(state)){
                drawable =  ContextCompat.getDrawable(context, R.drawable.leave_started);

                holder.leavestatus.setText("审核中");
                holder.leavestatus.setTextColor(Color.rgb(155, 180, 17));
                holder.leave_up.setVisibility(View.GONE);
            }else if("2".equals(state)){
                drawable =  ContextCompat.getDrawable(context, R.drawable.leave_ok);
                holder.leavestatus.setText("审核通过");
                holder.leavestatus.setTextColor(Color.rgb(241, 105, 5));
                final String IsAuditToOrg = map.get("IsAuditToOrg");
                final String AuditId = map.get("AuditId");
                Debug.e("ccccccc",mUser.getUserId()+"    "+AuditId+"           "+IsAuditToOrg);
                // The escalate link shows only when AuditId equals the current user's id and
                // IsAuditToOrg is "false".
                if(TextUtils.equals(mUser.getUserId()+"",AuditId) && TextUtils.equals("false",IsAuditToOrg)){
                    holder.leave_up.setVisibility(View.VISIBLE);
                    holder.leave_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LeaderAuditUp.class);
                            // The row position travels with the request so onActivityResult can
                            // update the same map.
                            intent.putExtra("position",position);
                            intent.putExtra("id",id+"");
                            startActivityForResult(intent, LEADER_AUDIT_UP);
                        }
                    });
                }else {
                    holder.leave_up.setVisibility(View.GONE);
                }

            }else if("3".equals(state)){
                // 未通过的图标按原尺寸显示
                Drawable rejectDrawable =  ContextCompat.getDrawable(context, R.drawable.file_audit_reject);
                // Unlike the other statuses, this icon keeps its full minimum size.
                rejectDrawable.setBounds(0, 0, rejectDrawable.getMinimumWidth(), rejectDrawable.getMinimumHeight());
                holder.leavestatus.setCompoundDrawables(rejectDrawable, null, null, null);
                holder.leavestatus.setText("审核未通过");
                holder.leavestatus.setTextColor(Color.rgb(241, 105, 5));
                holder.leave_up.setVisibility(View.GONE);
            }else {
                holder.leavestatus.setVisibility(View.GONE);
                holder.leave_up.setVisibility(View.GONE);
            }


            if(drawable!=null) {
                // Icons for "0", "1" and "2" are drawn at half their minimum size, e.g. 40 by 40
                // becomes 20 by 20.
                drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
                holder.leavestatus.setCompoundDrawables(drawable, null, null, null);
            }
            // The label is shown again here for every status; only the "4" branch below hides it.
            holder.leavestatus.setVisibility(View.VISIBLE);
            Date now = new Date();
            // StartTime is parsed with pattern yyyy-MM-dd HH:mm:ss for the cancel check that
            // follows.
            Date starttime = TimeUtils.parseDate(map.get("StartTime"), "yyyy-MM-dd HH:mm:ss");
            // Cancel is offered only on the user's own request that is still at status "0" and
            // starts later than now.
            if(UserId.equals(map.get("UserId")) && "0".equals(map.get("Status")) && now.getTime() < starttime.getTime()){
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel.setBackgroundResource(R.drawable.cancel_leave);
                holder.cancel.setText("取消");
                holder.cancel.setTextColor(Color.rgb(255, 255, 255));
                holder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancelLeave( context, id, state,position);
                    }
                });
            }else if("4".equals(map.get("Status"))){
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel.setBackgroundResource(R.drawable.cancel_leave_2);
                holder.cancel.setText("已取消");
                holder.cancel.setTextColor(Color.parseColor("#cdcdcd"));
                holder.leavestatus.setVisibility(View.GONE);
                holder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }else{
                holder.cancel.setVisibility(View.GONE);
            }
            // Opens the detail screen with the row's status, id and position.
            holder.leavecontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LeaveTeacherContent.start(context,KindergartenLeaveListFragment.this,state,id,position);

                }
            });

            return convertView;
        }
    }

    /**
     * Child views of one row, stored as that row view's tag.
     */
    class ViewHolder {
        public CircularImage mAvatarImg;
        public TextView mTrueName;
        public TextView mLeaveType;
        public TextView mCreateTime;
        public AutoSplitTextView2 mTime;
        public Button cancel;
        public TextView leavestatus;
        public LinearLayout leavecontent;
        public TextView leave_up;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == LEADER_AUDIT_UP
                && resultCode == Activity.RESULT_OK){
            // Only an OK result that carries both position and IsAuditToOrg is applied.
            if(data.hasExtra("position") && data.hasExtra("IsAuditToOrg")){

                int position = data.getIntExtra("position", -1);
                String IsAuditToOrg = data.getStringExtra("IsAuditToOrg");
                // The default of -1, or a position past the end of the list, is ignored.
                if(position >=0 && position < mData.size()) {
                    Map<String, String> map = mData.get(position);
                    // After an escalation the row is marked IsAuditToOrg "true" and Status "1". It
                    // then redraws as under review with the escalate link hidden, and nothing is
                    // fetched again.
                    if(TextUtils.equals("true",IsAuditToOrg)) {
                        map.put("IsAuditToOrg", "true");
                        map.put("Status", "1");
                    }
                    adapter.notifyDataSetChanged();
                }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


//取消请假
    public void onCancelLeave(Context context, final String id, final String state, final int position) {
        // Kept in a field so the dialog and the request callback below can use it.
        this.parcontext = context;
        // A request already at status "4" is not cancelled again.
        if("4".equals(state))
            return;
        // Back and outside touches do not close the dialog. The request is sent only from the
        // confirm button, and the other button just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(parcontext)
                .setMessage("要取消请假吗？")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        ApiClient.postCancelLeave(parcontext,id,state,new JsonHttpResponseHandler(){

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                int Status = response.optInt("Status");
                                // On Status 200 the row is changed locally through updateStatus
                                // instead of reloading the list. Any other value shows the
                                // server's Message.
                                if (Status == 200){
                                    new AlertDialog.Builder(KindergartenLeaveListFragment.this.context)
                                            .setPositiveButton("确定", null)
                                            .setTitle("提示")
                                            .setMessage("请假申请已取消！")
                                            .show();
                                    updateStatus(position);
                                }else{
                                    new AlertDialog.Builder(KindergartenLeaveListFragment.this.context)
                                            .setTitle("提示")
                                            .setPositiveButton("确定", null)
                                            .setMessage(""+response.opt("Message") )
                                            .show();
                                }

                            }
                        });
                    }

                });
        builder.create().show();
    }
    public  void updateStatus(int position){
        // Out-of-range positions are ignored. Otherwise the row is set to status "4" and redraws
        // as cancelled.
        if (position < 0 || position >= mData.size())
        return;
        Map<String, String> map = mData.get(position);
        map.put("Status","4");
        adapter.notifyDataSetChanged();
    }
    private void markPosition(ListView mylistView) {
        index = mylistView.getFirstVisiblePosition();// 获得当前顶部可见条目的位置
        // With no child laid out yet, top falls back to 0.
        View v = mylistView.getChildAt(0);
        top = (v == null) ? 0 : v.getTop();// 获得距离父控件顶部的距离
    }
}
