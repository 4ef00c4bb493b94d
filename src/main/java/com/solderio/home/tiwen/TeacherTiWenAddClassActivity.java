/*
 * Lets a teacher enter temperatures for a class's students on one date and submit them as a batch.
 * onCreate reads the class name, date and class id from the launching Intent, loads the normal
 * range from preferences, then requests the student list, whose response builds mData and the
 * adapter. Edits arrive as MyEventUpClassData events and upData writes them into mData. tijiao
 * validates the rows, builds one comma-joined string per selected row and posts them; on success
 * it posts a MyEvent that makes TeacherTiWenShowClassActivity reload, then finishes.
 */
package com.solderio.home.tiwen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherTiWenAddClassActivity extends BaseFragmentActivity {
    public TextView mTitleView;

    public TextView tv_ok;

    public TextView tv_class_name;

    public TextView tv_date;

    public TextView tv_tips;

    public RecyclerView rv_tiwen_list;

    /**
     * Receives the student-list response; its first branch builds mData and mAdapter.
     */
    private Handler handler;

    /**
     * Receives the batch-submit response, kept apart from handler so the same message codes can
     * drive different actions here.
     */
    private AppHandler handler2;

    private Context mContext;

    private StuClassListAdapter mAdapter;

    public static boolean isOpenRecipes = false;

    /**
     * mTime and mTime0 both hold the mDate extra; mTime feeds the display and the request, mTime0
     * only the check time built in tijiao.
     */
    private String mTime = "";

    private String mTime0;

    private String mClassId;

    private GetStuListByClassBean getStuListByClassBean;

    private SimpleDateFormat mDateFormat;

    /**
     * Replaced by the server's list on each load and edited in place by upData and tijiao.
     */
    private List<GetStuListByClassBean.DataListBean> mData = new ArrayList<>();

    /**
     * Parsed in initView from preferences with defaults 35 and 38; a row marked abnormal must fall
     * outside this inclusive range.
     */
    private Double minTW, maxTW;//正常体温的 最大 值 和最小 值

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_tiwen_add_class);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        mContext = this;
        // initHandler and initView must precede initData: the request is given handler, and its
        // params read mTime and mClassId set by initView.
        initHandler();
        initView();
        initData();
    }

    /**
     * Delivered on the main thread, so upData may touch the RecyclerView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MyEventUpClassData event) {
        double temp = event.getTemp();
        int userId = event.getUserId();
        boolean normal = event.isNormal();
        //将数据插入集合数据
        upData(userId, temp,normal);

    }

    /**
     * Pairs with the register call in onCreate so the bus stops delivering to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The result comes back through handler rather than as a return value.
     */
    private void initData() {
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTULISTBYCLASS, handler,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetStuListByClassUriParams(mTime, mClassId),
                null);
    }

    private void initView() {
        Intent intent = getIntent();
        String className = intent.getStringExtra("className");
        mTime = intent.getStringExtra("mDate");
        mTime0 = intent.getStringExtra("mDate");
        mClassId = intent.getStringExtra("classId");

        tv_class_name.setText(className);
        tv_date.setText(mTime);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_tiwen_list.setLayoutManager(linearLayoutManager);

        // Preferences store the bounds as strings; with nothing stored the range is 35 to 38 and
        // the tip shows those numbers.
        String min = SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "35");
        String max = SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38");
        minTW = Double.valueOf(min);
        maxTW = Double.valueOf(max);
        tv_tips.setText("正常体温为" +minTW + "\u2103 - " +maxTW+ "\u2103；其他体温请选择异常。");

    }


    /**
     * 更新
     *
     * @param userId
     */
    public void upData(int userId, double temp,boolean normal) {

        // Every row whose userId matches takes the new temperature and flag, then the adapter gets
        // the whole list again; an empty or null list skips both steps.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuListByClassBean.DataListBean dataListBean = mData.get(i);

                if (dataListBean.getUserId() == userId) {
                    dataListBean.setTemp(String.valueOf(temp));
                    dataListBean.setNormal(normal);
                }
                mData.set(i,dataListBean);
            }
            //循环出userId,然后从新遍历出来。重新赋值给适配器。然后刷新。

            //如果此时适配器正在从新布局 ，则会报错
            if (rv_tiwen_list.isComputingLayout()) {
                // Posting runs setNewData after the layout pass in progress ends, since
                // RecyclerView throws when adapter data changes mid-layout.
                rv_tiwen_list.post(new Runnable() {
                    public void run() {
                        mAdapter.setNewData(mData);
                    }
                });
            }else {
                mAdapter.setNewData(mData);
            }
        }
    }

    private void initHandler() {
        // On the first code, parses msg.obj as a GetStuListByClassBean and builds a fresh
        // StuClassListAdapter around its list; the other code shows the get_data_fail toast. Until
        // this runs, upData finds mData empty and does nothing, and tijiao finds mAdapter null and
        // returns.
        handler = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        getStuListByClassBean = JsonUtil.json2Bean(msg.obj + "", GetStuListByClassBean.class);
                        mData.clear();
                        mData = getStuListByClassBean.getDataList();
                        mAdapter = new StuClassListAdapter( mData);
                        mAdapter.setmData(mData);
                        rv_tiwen_list.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                // super.dispatchMessage runs for every code, so AppHandler's own handling follows
                // these branches.
                super.dispatchMessage(msg);
            }
        };

        // On the first code, posts a MyEvent with updataTiWen set and finishes; on the other code,
        // re-enables tv_ok, which tijiao disabled before sending.
        handler2 = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        //提交成功,返回上个页面
                        ToastUtils.show(mContext, "提交成功");
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataTiWen(true);
                        EventBus.getDefault().post(myEvent);
                        finish();
                        break;
                    case 269484033:
                        tv_ok.setClickable(true);
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }


    public void back(View view) {
        finish();
    }

    public void tijiao() {
        //提交
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.US);//设置日期格式
        String strTime = df.format(Calendar.getInstance().getTime());

        // checkTime is mTime0, a space and the current clock time, e.g. mTime0 + " 14:05:09".
        String checkTime = mTime0 + " " + strTime;

        // With no adapter yet there is nothing to submit; tv_ok stays clickable because the
        // disable comes later.
        if (mAdapter == null) {
            return;
        }
        // This local list shadows the field and is the adapter's own list, so changes below alter
        // what the adapter holds.
        List<GetStuListByClassBean.DataListBean> mData = mAdapter.getMData();

        List<String> dataList = new ArrayList<>();
        BatchAddTempCheckDataBean2 batchAddTempCheckDataBean2 = new BatchAddTempCheckDataBean2();

        // Blocks a second submit while this one runs; the validation, JSON and server-error paths
        // re-enable it, and success finishes the activity.
        tv_ok.setClickable(false);

        if (mData != null && mData.size() > 0) {
            boolean isTiJiao = true;
            for (int i=0;i<mData.size();i++) {
                GetStuListByClassBean.DataListBean bean = mData.get(i);
                // Rows with a non-empty attendance type are neither validated nor submitted.
                if (bean.getAttendanceType() != null && !bean.getAttendanceType().equals("")) {
                    continue;

                } else {

                    //标记为异常体温时，输入的体温不能在正常范围内，也不能为 0
                    if (!bean.isNormal()) {
                        // This check covers every non-skipped abnormal row, selected or not. With
                        // bounds 35 and 38, 37.2 or 0 fails and 38.5 passes; a failing row is
                        // reset to 0.0 and the loop continues, so all bad rows are reset in one
                        // pass.
                        double v = Double.parseDouble(bean.getTemp());
                        if ((v >= minTW && v <= maxTW) || v == 0.0) {
                            com.solderio.home.tools.ToastUtils.show("输入异常体温不能在"+minTW+"-"+maxTW+"之间");
                            bean.setTemp(String.valueOf(0.0));
                            mData.set(i,bean);
                            isTiJiao = false;
                        }
                    }

                    // Format is userId,checkTime,temp,flag with flag 1 for normal and 0 for
                    // abnormal, e.g. user 12 at 39.1 abnormal gives "12," + checkTime + ",39.1,0".
                    String data = bean.getUserId()+","+checkTime+","+ bean.getTemp() +","+(bean.isNormal()?1:0);
                    if (bean.isSelected()) {
                        //获取这些选中的item
                        dataList.add(data);
                    }
                }


            }

            // The adapter is rebuilt over the same list so the reset 0.0 values appear on screen.
            if (isTiJiao == false) {
                this.mData = mData;
                mAdapter = new StuClassListAdapter(this.mData);
                mAdapter.setmData(this.mData);
                rv_tiwen_list.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                tv_ok.setClickable(true);
                //校验未通过，刷新列表并恢复按钮可用后返回，不提交
                return;
            }

        }


        // If the list was empty or no row was selected, an empty dataList is still posted.
        batchAddTempCheckDataBean2.setDataList(dataList);
        String bean = JsonUtil.javaBean2Json(batchAddTempCheckDataBean2);

        // The bean is serialized and re-parsed because the post call takes a JSONObject body; a
        // parse failure re-enables tv_ok and toasts instead of sending.
        try {
            JSONObject jsonObject = new JSONObject(bean);
            //走接口提交
            ApiClientNew.okHttpPostObjectBuild3(mContext, URLs.BATCHADDTEMPCHECKDATA, handler2, ApiClientNew.setAuthTokenParams(), null, jsonObject);
        } catch (JSONException e) {
            tv_ok.setClickable(true);
            e.printStackTrace();
            ToastUtils.show(mContext,"提交数据出错");
        }


    }


}
