/*
 * Shows a paged list of leave requests fetched from the server and lets the user act on each row.
 * initData requests the current page and appends each parsed row, as a map of strings, to mData,
 * which is the same list the adapter draws from; pulling up at the end of the list loads the next
 * page. getView picks the status label, escalate button and cancel button from each row's Status,
 * AuditId, IsAuditToOrg and UserId. onActivityResult and updateStatus patch rows in mData in place
 * and redraw. A back-to-top button is shown or hidden from the scroll direction and scroll state.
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

public class TeacherLeaveListFragment extends BaseFragment {
    public PullToRefreshListView listView;
    private MyAdapter adapter;
    /**
     * Next page number to request. It starts at 1, rises only after a page that returned rows, and
     * is never reset, so the list only grows.
     */
    private int page = 1;
    // 是否有分页请求正在进行
    private boolean loading = false;
    private Context context;
    private Handler mHandler;

    /**
     * Together with top, the scroll position the back-to-top button returns to; the idle-scroll
     * check also compares the first visible row against index.
     */
    private int index;
    private ListView mListView;
    private int top;
    public Button toTopBtn;// 回到顶部按钮

    /**
     * Context passed into onCancelLeave; it is used to build the confirm dialog and to send the
     * cancel request.
     */
    private Context parcontext;

    /**
     * String form of the current user's id, compared with each row's UserId to decide whether the
     * cancel button is offered.
     */
    private String UserId;
    /**
     * True only while the finger is dragging the list; onScroll changes the back-to-top button
     * only while it is set.
     */
    private boolean scrollFlag = false;// 标记是否滚动
    /**
     * Shared by reference with MyAdapter, so adapter positions are indexes into this list; rows
     * are appended by initData and changed in place by onActivityResult and updateStatus.
     */
    private List<Map<String, String>> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_leave_list_fragemt, container, false);
        context = getActivity();
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        toTopBtn = (Button) view.findViewById(R.id.to_top_btn);
        mHandler = new AppHandler(context);
        initView();
        initData();
        UserId = mUser.getUserId() + "";
        return view;
    }

    private void initView() {
        adapter = new MyAdapter(mData);
        listView.setAdapter(adapter);
        // Only pulling up from the bottom triggers onRefresh, and onRefresh fetches the next page
        // rather than reloading the first.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelectionFromTop(index, top);// 滚动到首部
                toTopBtn.setVisibility(View.GONE);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the
                // request has answered by then.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        mListView = listView.getRefreshableView();
        // The back-to-top target is captured only here, at setup, and is not updated afterwards.
        markPosition(mListView);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // First visible index seen at the last direction change during a drag, used to tell
            // scrolling down from scrolling up.
            int cfirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // At rest the button hides only when the first visible row is index and
                        // its top edge sits exactly at 0; any other resting position shows it.
                        if (view.getFirstVisiblePosition() == index && view.getChildAt(0).getTop() == 0)
                            toTopBtn.setVisibility(View.GONE);
                        else
                            toTopBtn.setVisibility(View.VISIBLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only during a drag and once ScreenUtils reports the view's bottom at or
                // beyond the screen height. Example: the first visible row moving from 3 to 5
                // shows the button and stores 5; moving from 5 back to 3 hides it and stores 3; an
                // unchanged value returns early without storing.
                if (scrollFlag && ScreenUtils.getScreenViewBottomHeight(view) >= ScreenUtils.getScreenHeight(context)) {
                    if (firstVisibleItem > cfirstVisibleItem) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        if (firstVisibleItem >= cfirstVisibleItem) {
                            return;
                        }
                        toTopBtn.setVisibility(View.GONE);
                    }
                    cfirstVisibleItem = firstVisibleItem;
                }
            }
        });
    }

    private void initData() {
        // A pull made while a request is pending is ignored; onFinish clears the flag after
        // success and after failure alike.
        if (loading) {
            return;
        }
        loading = true;
        ApiClient.getTeacherLeaveList(context, page, new JsonHttpResponseHandler() {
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
                // Rows are used only when the HTTP code is 200 and the body's Status is 200;
                // Status 201 shows the no-data message, and any other Status only redraws the
                // list.
                if (statusCode == 200 && response != null) {
                    Debug.e("statusCode", statusCode + "");
                    Debug.e("response.optInt(\"Status\", 0)", response.optInt("Status", 0) + "");
                    Debug.e("response", response.toString());
                    if (response.optInt("Status", 0) == 200) {
                        // An absent or empty list shows a toast and returns before page is
                        // incremented, so the next pull asks for the same page again.
                        JSONArray jsonArray = response.optJSONObject("Data").optJSONArray("list");
                        if (jsonArray == null || jsonArray.length() == 0) {
                            Toast.makeText(getActivity(), "数据加载完成", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataObject = jsonArray.optJSONObject(i);
                            if (dataObject != null) {
                                Map<String, String> map = new HashMap<>();
                                map.put("AskForLeaveId", dataObject.optString("AskForLeaveId"));
                                map.put("TrueName", dataObject.optString("TrueName"));
                                map.put("AvatarImg", dataObject.optString("AvatarImg"));
                                map.put("UserId", dataObject.optString("UserId"));
                                map.put("CreateTime", dataObject.optString("CreateTime"));
                                map.put("StartTime", dataObject.optString("StartTime"));
                                map.put("EndTime", dataObject.optString("EndTime"));
                                map.put("AskforleaveType", dataObject.optString("AskforleaveType"));
                                map.put("Status", dataObject.optString("Status"));
                                // Numbers are stored as strings and optInt defaults to 0, so a
                                // missing Days field becomes "0"; IsAuditToOrg becomes "true" or
                                // "false", which getView compares as text.
                                map.put("Days", dataObject.optInt("Days") + "");
                                map.put("Hours", dataObject.optInt("Hours") + "");
                                map.put("Minutes", dataObject.optInt("Minutes") + "");
                                map.put("IsAuditToOrg", dataObject.optBoolean("IsAuditToOrg") + "");
                                map.put("AuditId", dataObject.optInt("AuditId") + "");
                                mData.add(map);
                            }
                        }
                        // Advanced only after at least one row was read, so each pull asks for the
                        // page after the last one that returned data.
                        page++;
                    } else if (response.optInt("Status", 0) == 201) {
                        ToastUtils.show(context, R.string.no_data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据获取失败,请重试！");
                }
            }
        });
    }

    /**
     * Request code for the escalate screen opened from getView; onActivityResult acts only on
     * results carrying it.
     */
    public static final int LEADER_AUDIT_UP = 0x2726;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs both extras and a position inside mData; the position is the row index put into
        // the intent in getView. When IsAuditToOrg is "true" the row is marked as escalated and
        // its Status set to "1", so it redraws as pending with the escalate button hidden;
        // otherwise the list is only redrawn.
        if (requestCode == LEADER_AUDIT_UP && resultCode == Activity.RESULT_OK && data.hasExtra("position") && data.hasExtra("IsAuditToOrg")) {
            int position = data.getIntExtra("position", -1);
            String isAuditToOrg = data.getStringExtra("IsAuditToOrg");
            if (position >= 0 && position < mData.size()) {
                Map<String, String> maps = mData.get(position);
                if (TextUtils.equals("true", isAuditToOrg)) {
                    maps.put("IsAuditToOrg", "true");
                    maps.put("Status", "1");
                }
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 增加时间片元,解决时间半角，AutoSplitTextView换行问题
    private Spanned charMosaic(String startTime, String endTime, String dates, String hours, String minutes) {
        // Builds HTML with the start and end times in a gold colour, then a total. Spaces inside
        // each formatted time become &#160; so a line cannot break inside one timestamp. Example:
        // dates "1", hours "2", minutes "30" end the text with 共1天2小时30分.
        StringBuffer s = new StringBuffer();
        s.append("<font color='#c5ad68'>");
        s.append(TimeUtils.parseJsonDate4(startTime).replace(" ", "&#160;"));
        s.append("</font>");
        s.append("至");
        s.append("<font color='#c5ad68'>");
        s.append(TimeUtils.parseJsonDate4(endTime).replace(" ", "&#160;"));
        s.append("</font>");
        s.append("共").append(dates).append("天").append(hours).append("小时").append(minutes).append("分");
        Spanned spanned = Html.fromHtml(s.toString());
        return spanned;
    }

    /**
     * Draws the rows of the list it is given; getItemId returns the position itself, so ids are
     * not stable when rows move.
     */
    class MyAdapter extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(final int position, View convertview, ViewGroup parents) {
            ViewHolder holder;
            View view;
            // Row views are recycled, so every branch below must set visibility, text and click
            // listeners again, or a reused row keeps the previous row's state.
            if (convertview == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.leaveteacherlist_ill_list_item, null);
                holder.mAvatarImg = (CircularImage) view.findViewById(R.id.img_headpic);
                holder.mTrueName = (TextView) view.findViewById(R.id.name);
                holder.mLeaveType = (TextView) view.findViewById(R.id.leaveType);
                holder.mCreateTime = (TextView) view.findViewById(R.id.mCreateTiem);
                holder.leave_up = (TextView) view.findViewById(R.id.leave_up);
                holder.mTime = (AutoSplitTextView2) view.findViewById(R.id.mTime);
                holder.cancel = (Button) view.findViewById(R.id.cancel);
                holder.leavestatus = (TextView) view.findViewById(R.id.leave_status);
                holder.leavecontent = (LinearLayout) view.findViewById(R.id.leave_content);
                view.setTag(holder);
            } else {
                view = convertview;
                holder = (ViewHolder) convertview.getTag();
            }
            Map<String, String> map = data.get(position);
            holder.mTrueName.setText(map.get("TrueName"));
            holder.mLeaveType.setText(map.get("AskforleaveType"));
            mImageLoader.displayImage(map.get("AvatarImg"), holder.mAvatarImg, mAppContext.getOptions(1));
            holder.mCreateTime.setText(TimeUtils.parseJsonDate2(map.get("CreateTime")));
            holder.mTime.setText(charMosaic(map.get("StartTime"), map.get("EndTime"), map.get("Days"), map.get("Hours"), map.get("Minutes")));

            final String id = map.get("AskForLeaveId");
            final String state = map.get("Status");

            Drawable drawable = null;
            // Status "0" and "1" both show the pending label and icon, "2" approved, "3" rejected;
            // the unconditional setVisibility after these branches shows the label again, so it
            // ends hidden only in the Status "4" branch of the cancel block.
            holder.leavestatus.setVisibility(View.VISIBLE);
            // 审核中
            if ("0".equals(state)) {
                drawable = ContextCompat.getDrawable(context, R.drawable.leave_started);
                holder.leavestatus.setText("审核中");
                holder.leavestatus.setTextColor(Color.rgb(155, 180, 17));
                holder.leave_up.setVisibility(View.GONE);
            } else if ("1".equals(state)) {
                drawable = ContextCompat.getDrawable(context, R.drawable.leave_started);
                holder.leavestatus.setText("审核中");
                holder.leavestatus.setTextColor(Color.rgb(155, 180, 17));
                holder.leave_up.setVisibility(View.GONE);
            } else if ("2".equals(state)) {// 审核成功
                drawable = ContextCompat.getDrawable(context, R.drawable.leave_ok);
                holder.leavestatus.setText("审核通过");
                holder.leavestatus.setTextColor(Color.rgb(241, 105, 5));
                String isAuditToOrg = map.get("IsAuditToOrg");
                String auditId = map.get("AuditId");
                Debug.e("ccccccc", mUser.getUserId() + "    " + auditId + "           " + isAuditToOrg);
                // The escalate button appears only on an approved row whose AuditId equals the
                // current user's id and which is not yet escalated. Its click opens LeaderAuditUp
                // with the row position and id, and the result comes back through
                // onActivityResult.
                if (TextUtils.equals(mUser.getUserId() + "", auditId) && TextUtils.equals("false", isAuditToOrg)) {
                    holder.leave_up.setVisibility(View.VISIBLE);
                    holder.leave_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LeaderAuditUp.class);
                            intent.putExtra("position", position);
                            intent.putExtra("id", id + "");
                            startActivityForResult(intent, LEADER_AUDIT_UP);
                        }
                    });
                } else {
                    holder.leave_up.setVisibility(View.GONE);
                }
            } else if ("3".equals(state)) {
                holder.leave_up.setVisibility(View.GONE);
                // 审核失败
                Drawable rejectDrawable = ContextCompat.getDrawable(context, R.drawable.file_audit_reject);
                // The rejected icon is drawn at its full minimum size, while the pending and
                // approved icons set below are halved, for example a 40×40 minimum becomes 20×20.
                rejectDrawable.setBounds(0, 0, rejectDrawable.getMinimumWidth(), rejectDrawable.getMinimumHeight());
                holder.leavestatus.setCompoundDrawables(rejectDrawable, null, null, null);
                holder.leavestatus.setText("审核未通过");
                holder.leavestatus.setTextColor(Color.rgb(241, 105, 5));
            } else {
                holder.leave_up.setVisibility(View.GONE);
                holder.leavestatus.setVisibility(View.GONE);
            }

            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                holder.leavestatus.setCompoundDrawables(drawable, null, null, null);
            }
            holder.leavestatus.setVisibility(View.VISIBLE);

            // 判断是否要显示取消请假按钮
            final Date date = new Date();
            // Cancel is offered only on the user's own request, with Status "0" and a start time,
            // parsed as yyyy-MM-dd HH:mm:ss, still later than now.
            Date parseDate = TimeUtils.parseDate(map.get("StartTime"), "yyyy-MM-dd HH:mm:ss");
            if (UserId.equals(map.get("UserId")) && "0".equals(map.get("Status")) && date.getTime() < parseDate.getTime()) {
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel.setBackgroundResource(R.drawable.cancel_leave);
                holder.cancel.setText("取消");
                holder.cancel.setTextColor(Color.rgb(255, 255, 255));
                holder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancelLeave(context, id, state, position);
                    }
                });
            } else if ("4".equals(map.get("Status"))) {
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
            } else {
                holder.cancel.setVisibility(View.GONE);
            }

            // Tapping the row body opens the detail screen with this fragment, the row's state, id
            // and position.
            holder.leavecontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LeaveTeacherContent.start(context, TeacherLeaveListFragment.this, state, id, position);
                }
            });
            return view;
        }
    }

    /**
     * Holds the looked-up child views of one row view, stored as its tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        public CircularImage mAvatarImg;
        public TextView mTrueName;
        public TextView mLeaveType;
        public TextView mCreateTime;
        public AutoSplitTextView2 mTime;
        public Button cancel;
        public TextView leave_up;
        public TextView leavestatus;
        public LinearLayout leavecontent;
    }

    /**
     * 取消请假
     */
    public void onCancelLeave(Context context, final String id, final String state, final int position) {
        parcontext = context;

        if ("4".equals(state)) {
            return;
        }
        AlertDialog diaLog = new AlertDialog.Builder(parcontext).setMessage("要取消请假吗？").setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApiClient.postCancelLeave(parcontext, id, state, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        if (response.optInt("Status") == 200) {
                            new AlertDialog.Builder(TeacherLeaveListFragment.this.context).setPositiveButton("确定", null).setTitle("提示").setMessage("请假申请已取消！").show();
                            updateStatus(position);
                        } else {
                            new AlertDialog.Builder(TeacherLeaveListFragment.this.context).setTitle("提示").setPositiveButton("确定", null).setMessage(response.opt("Message") + "").show();
                        }
                    }
                });
            }
        }).create();
        diaLog.show();
    }

    /**
     * 更新填录
     */
    public void updateStatus(int position) {
        // The bounds check skips positions that no longer exist in mData; a valid row gets Status
        // "4" and redraws as cancelled.
        if (position >= 0 && position < mData.size()) {
            mData.get(position).put("Status", "4");
            adapter.notifyDataSetChanged();
        }
    }

    private void markPosition(ListView listView2) {
        index = listView2.getFirstVisiblePosition();
        View v = listView2.getChildAt(0);
        // With no child view yet laid out, the offset falls back to 0.
        top = (v == null) ? 0 : v.getTop();
    }

}
