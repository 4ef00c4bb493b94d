/*
 * Shows the students for one habit task on one date, lets the user toggle each one's check, and
 * submits the checked students in a batch. onCreate reads the "Hid" and "currentDate" extras and
 * uses today's date when no date was given. It then builds both handlers and requests the student
 * list. The list handler parses the response, builds the adapter with a toggle-on-tap listener and
 * attaches it to the RecyclerView. The ok text posts Hid, CurrentDate and the comma-joined ids of
 * checked students through handler2. When handler2 gets the first message code, the screen ends
 * with RESULT_OK.
 */
package com.solderio.home.habit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.adapter.StuListSigTaskAdapter;
import com.solderio.home.habit.bean.GetHabitTaskStuListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuSigAtYuanListActivity extends BaseActivity {


    /**
     * Public so the generated injector can assign them; they are null until ButterKnife.inject
     * runs.
     */
    public TextView tv_ok;
    public TextView tv_back;
    public RecyclerView stu_rv;

    /**
     * Both start empty and are filled from the intent extras; the list request and the save
     * request both send these two values.
     */
    private String Hid = "";
    private String CurrentDate = "";

    private AppHandler handler;
    private GetHabitTaskStuListBean getHabitTaskStuListBean;
    private List<GetHabitTaskStuListBean.UserListBean> userList = new ArrayList<>();
    private StuSigAtYuanListActivity mContext;
    private AppHandler handler2;
    /**
     * Stays null until the list response arrives, which is how onViewClicked tells that nothing
     * has loaded yet.
     */
    private StuListSigTaskAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_sign_at_yuan);
        mContext = this;
        ButterKnife.inject(this);
        // Today's date as yyyy-MM-dd. It is the fallback when no currentDate extra was passed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String time = sdf.format(calendar.getTime());
        System.out.println("完整的日期： " + time);

        // hasExtra is checked first, so a missing extra keeps the empty default.
        if (StuSigAtYuanListActivity.this.getIntent() != null && StuSigAtYuanListActivity.this.getIntent().hasExtra("Hid")) {
            Hid = StuSigAtYuanListActivity.this.getIntent().getExtras().getString("Hid");
        }
        if (StuSigAtYuanListActivity.this.getIntent() != null && StuSigAtYuanListActivity.this.getIntent().hasExtra("currentDate")) {
            CurrentDate = StuSigAtYuanListActivity.this.getIntent().getExtras().getString("currentDate");
        }
        // default to today when no date was passed in
        if (CurrentDate.equals("")) {
            CurrentDate = time;
        }
        // The handlers must exist before initData, which passes handler to the request that
        // delivers the list.
        initHandler();
        initData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Tapping ok before the list has loaded does nothing.
                if (mAdapter == null) {
                    break;
                }
                // The adapter's data is read at tap time, so it includes the check states toggled
                // in the list.
                List<GetHabitTaskStuListBean.UserListBean> mData = mAdapter.getMData();
                JsonObject params = new JsonObject();
                try {
                    params.addProperty("Hid", Hid);
                    params.addProperty("CurrentDate", CurrentDate);
                    String userIds=  "";
                    JSONArray array = new JSONArray();
                    if (mData != null && mData.size() > 0) {
                        for (int i = 0; i < mData.size(); i++) {
                            GetHabitTaskStuListBean.UserListBean userListBean=mData.get(i);
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("UserId",userListBean.getUserId());
                            jsonObj.put("TrueName",userListBean.getTrueName());
                            jsonObj.put("NowIsCheck",userListBean.getNowIsCheck());
                            array.put(jsonObj);
                            // Only students with NowIsCheck equal to 1 go into UserIds. For
                            // example, ids 5 and 9 checked and 8 unchecked build "5,9,".
                            if(userListBean.getNowIsCheck()==1){
                                userIds+=userListBean.getUserId()+",";
                            }
                        }
                    }
                    // drop the trailing comma
                    if(userIds.length()>0){
                        // The trailing comma is cut, so "5,9," becomes "5,9"; with nobody checked
                        // the string stays empty and UserIds is sent as "".
                        userIds=userIds.substring(0,userIds.length()-1);
                    }
                    params.addProperty("UserIds", userIds);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The save result comes back to handler2, not to the list handler.
                ApiClientNew.okHttpPostBuildAll(mContext, URLs.BATCHADDSIGNIN, handler2,
                        ApiClientNew.setAuthTokenParams(), null, params, null);

                break;
            case R.id.tv_back:
                StuSigAtYuanListActivity.this.finish();
                break;
        }
    }

    private void initHandler() {
        // Handles the save response: the first code closes the screen, the second shows a long
        // toast and keeps the screen open.
        handler2 = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On this value, the screen finishes with RESULT_OK and returns the same
                    // intent that started it.
                    case 269484032:
                        ToastUitl.showShort("操作成功");
                        Intent intent = StuSigAtYuanListActivity.this.getIntent();
                        StuSigAtYuanListActivity.this.setResult(RESULT_OK, intent);
                        StuSigAtYuanListActivity.this.finish();
                        break;
                    case 269484033:
                        ToastUitl.showLong("操作失败");
                        break;
                    default:
                        break;
                }
                // The base AppHandler still gets every message after the switch, including the
                // ones handled above.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Handles the list response and builds the whole list UI when the data arrives.
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // msg.obj is turned into a string by concatenation before being parsed
                        // into the bean.
                        getHabitTaskStuListBean = JsonUtil.json2Bean(msg.obj + "", GetHabitTaskStuListBean.class);
                        userList = getHabitTaskStuListBean.getUserList();

                        // Each successful load builds a new adapter over the freshly parsed
                        // userList.
                        mAdapter = new StuListSigTaskAdapter(userList);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);

                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes userList, so this relies on userList being the
                                // list the adapter shows.
                                GetHabitTaskStuListBean.UserListBean userListBean = userList.get(position);
                                int nowIsCheck = userListBean.getNowIsCheck();
                                // toggle the check state of the tapped student
                                mAdapter.setCheck(userListBean.getUserId(),nowIsCheck == 1 ? 0 : 1);
                               userListBean.setNowIsCheck(nowIsCheck == 1 ? 0 : 1);
                               userList.set(position,userListBean);
                                // Redraws every row so the changed check shows at once.
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        // The RecyclerView gets its layout manager and adapter only after data has
                        // arrived, so it stays empty until then.
                        stu_rv.setLayoutManager(manager);
                        stu_rv.setAdapter(mAdapter);
                        break;
                    case 269484033:
                        ToastUitl.showLong("获取数据失败");
                        break;
                    default:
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

    private void initData() {
        // Sends Hid and CurrentDate as URI parameters; the response reaches handler.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETHABITTASKSTULIST, handler, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetHabitTaskStuListUriParams(Hid, CurrentDate), null);
    }

}
