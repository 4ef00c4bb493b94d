/*
 * Lets the current user view, add and edit temperature readings for one day, then submit them.
 * onCreate builds two handlers, reads the date and user ids, and sends a GET; its reply on handler
 * replaces the row list and installs a new StuChangeTiWenAdapter with an add-row footer. New rows
 * come from toAdd or the footer. tijiao checks the adapter's rows against the stored normal range,
 * packs them into an UpdateTempCheckData2 and POSTs it, and handler2 closes the activity on
 * success. tv_ok is disabled while a submission is pending and re-enabled on each failure path.
 */
package com.solderio.home.tiwen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StuTiWenChangeActivity extends BaseFragmentActivity {

    @InjectView(R.id.textView1)
    public TextView mTitleView;
    @InjectView(R.id.tv_ok)
    public TextView tv_ok;
    @InjectView(R.id.iv_add)
    public ImageView iv_add;
    @InjectView(R.id.tv_stu_name)
    public TextView tv_stu_name;
    @InjectView(R.id.tv_date)
    public TextView tv_date;
    @InjectView(R.id.rv_tiwen_list)
    public RecyclerView rv_tiwen_list;
    @InjectView(R.id.tv_tips)
    public TextView tv_tips;


    private Context mContext;
    private String mUserId, mClassId; //用户id、班级id;
    /**
     * Row list for the adapter; a successful load clears it and swaps in the server's list, so
     * rows added before the first reply are lost.
     */
    private List<GetStuTempListByDateBean.DataListBean> mData = new ArrayList<>();
    private GetStuTempListByDateBean getStuTempListByDateBean;
    private Handler handler;
    /**
     * Receives only the submit reply, so load and save replies lead to different actions.
     */
    private AppHandler handler2;
    private StuChangeTiWenAdapter mAdapter;
    /**
     * 体温 正常值
     */
    private Double minTW, maxTW;
    /**
     * 体温日期
     */
    private String checkDate = "";
    private SimpleDateFormat mDateFormat;
    private LinearLayout footview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_change_tiwen);
        ButterKnife.inject(this);
        mContext = this;
        // Order matters: handler must exist before initData passes it to the request, and initView
        // fills checkDate, mUserId and mClassId, which initData sends.
        initHandler();
        initView();
        initData();
    }

    private void initData() {
        Debug.e("checkDate", checkDate);
        // The reply arrives on handler, which creates the adapter; until then mAdapter is null.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUTEMPLISTBYDATE, handler, ApiClientNew.setAuthTokenParams(), ApiClientNew.GetStuTempListByDateUriParams(checkDate, mClassId, mUserId), null);
    }

    private void initView() {
        Intent intentData = getIntent();
        String name = mUser.getTrueName();
        // A checkDate passed by the caller wins; if none or an empty one is given, today's date in
        // yyyy-MM-dd is used.
        if (intentData.hasExtra("checkDate"))
            checkDate = intentData.getStringExtra("checkDate");
        mUserId = String.valueOf(mUser.getUserId());
        mClassId = String.valueOf(mUser.getClassId());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr = dateFormat.format(new Date());//获取当前系统时间
        if (checkDate.equals(""))
            checkDate = dateNowStr;
        tv_stu_name.setText(name);
        tv_date.setText(checkDate);

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tiwen_list.setLayoutManager(llm);
        // Inflated once here and attached as the footer of each adapter the success handler
        // builds.
        footview = (LinearLayout) LinearLayout.inflate(mContext, R.layout.activity_teacher_tiwen_show_class_change_one_footview, null);
        footview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends a blank editable row stamped with checkDate and the current time, with
                // isNormal 1 and temp 0.0. Its indext is size+1, so after three loaded rows
                // indexed 0 to 2 the new row gets 4.
                GetStuTempListByDateBean.DataListBean data = new GetStuTempListByDateBean.DataListBean();
                SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat mDateFormat2 = new SimpleDateFormat("HH:mm:ss");
                Date curDate = Calendar.getInstance().getTime();
                String time = mDateFormat2.format(curDate);
                data.setCheckTime(StuTiWenChangeActivity.this.checkDate + " " + time);//提交数据格式
                data.setIsNormal(1);
                data.setTemp(0.0);
                data.setAllowEdit(true);
                data.setIndext(StuTiWenChangeActivity.this.mData.size() + 1);
                mData.add(data);
                mAdapter.notifyDataSetChanged();
            }
        });

        //设置 体温 上下限
        minTW = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "35"));
        maxTW = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38"));
        // The limits are stored in preferences as strings, defaulting to "35" and "38", and
        // Double.valueOf throws on a non-numeric value. With the defaults the tip shows 35.0℃ -
        // 38.0℃, because Doubles print with a decimal.
        tv_tips.setText("正常体温为" + minTW + "℃ - " + maxTW + "℃；其他体温请选择异常。\n您可以修改自己提交的数据");

    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:// 请求成功
                        String result = "" + msg.obj;
                        getStuTempListByDateBean = JsonUtil.json2Bean(result, GetStuTempListByDateBean.class);
                        // The old list is emptied before the field points at the server's list. A
                        // missing dataList becomes an empty list, so the adapter never gets null.
                        mData.clear();
                        mData = getStuTempListByDateBean.getDataList();
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }
                        if (mData != null && mData.size() > 0) {
                            // Loaded rows are renumbered from 0 in list order.
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setIndext(i);
                            }
                        }
                        // A new adapter is built for each successful load and shares the same list
                        // object as mData, so later appends to mData appear on
                        // notifyDataSetChanged.
                        mAdapter = new StuChangeTiWenAdapter(mData);
                        mAdapter.addFooterView(footview);
                        rv_tiwen_list.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:// 请求失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }

                super.dispatchMessage(msg);
            }
        };

        handler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:// 请求成功
                        ToastUtils.show(mContext, "提交成功");
                        // RESULT_OK tells the opening screen that data was saved before this one
                        // closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    case 269484033:// 请求失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        // Re-enables submit, which tijiao disabled before sending.
                        tv_ok.setClickable(true);//可以点击
                        break;
                }

                super.dispatchMessage(msg);
            }
        };

    }

    public void back(View v) {
        finish();
    }


    /**
     * Works like the footer click but does not call setAllowEdit, and it accepts a null mAdapter
     * before the first load.
     */
    public void toAdd(View v) {
        GetStuTempListByDateBean.DataListBean data = new GetStuTempListByDateBean.DataListBean();
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mDateFormat2 = new SimpleDateFormat("HH:mm:ss");
        Date curDate = Calendar.getInstance().getTime();
        String time = mDateFormat2.format(curDate);
        data.setCheckTime(checkDate + " " + time);//提交数据格式
        data.setIsNormal(1);
        data.setTemp(0.0);
        data.setIndext(mData.size() + 1);
        mData.add(data);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }


    /**
     * 保存
     */
    public void tijiao() {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mDateFormat2 = new SimpleDateFormat("HH:mm:ss");
        Date curDate = Calendar.getInstance().getTime();
        String time = mDateFormat2.format(curDate);
        // Timestamp sent as the batch checkDate: the page's date plus the current clock time.
        String currentDateTime = checkDate + " " + time;//提交数据格式
        // With no loaded adapter nothing is sent, and tv_ok stays clickable because this runs
        // before it is disabled.
        if (mAdapter == null)
            return;
        // Reads the rows, including any edits, from the adapter; this local hides the mData field.
        List<GetStuTempListByDateBean.DataListBean> mData = mAdapter.getMData();
        List<String> dataList = new ArrayList<String>();
        UpdateTempCheckData2 updateTempCheckData2 = new UpdateTempCheckData2();
        updateTempCheckData2.setCheckDate(currentDateTime);
        updateTempCheckData2.setUserId(Integer.parseInt(mUserId));
        // Limits are read again here, separately from minTW and maxTW.
        Double ming_tiwen = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "35"));
        Double maxg_tiwen = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38"));

        boolean isRight = true;
        tv_ok.setClickable(false);//禁止点击

        if (mData.size() > 0) {
            for (int j = 0; j < mData.size(); j++) {
                GetStuTempListByDateBean.DataListBean dataListBean = mData.get(j);
                // Rows with a non-empty attendanceType are left out of the upload.
                if (dataListBean.getAttendanceType() == null || dataListBean.getAttendanceType().equals("")) {
                    // An abnormal row must carry a temperature outside the normal range and must
                    // not be 0. With limits 35 and 38, 37.0 or 0 is rejected and reset to 0.0,
                    // while 39.2 passes. The loop keeps going, so every bad row is reset in one
                    // pass.
                    if (dataListBean.getIsNormal() == 0) {
                        double temp = dataListBean.getTemp();
                        if ((temp >= ming_tiwen && temp <= maxg_tiwen) || temp == 0) {
                            ToastUtils.show("输入异常体温不能在" + ming_tiwen + "-" + maxg_tiwen + "之间");
                            tv_ok.setClickable(true);//可以点击
                            dataListBean.setTemp(0.0);
                            mData.set(j, dataListBean);
                            isRight = false;
                        }
                    }
                    String checkTime = dataListBean.getCheckTime();
                    // A 'T' separator in the stored time becomes a space before upload.
                    if (checkTime.contains("T"))
                        checkTime = checkTime.replace("T", " ");
                    // Each row is sent as the string userId,checkTime,temp,isNormal.
                    dataList.add(mUserId + "," + checkTime + "," + dataListBean.getTemp() + "," + dataListBean.getIsNormal());
                }


            }

            // Any rejected row stops the send; the list is written back and the view refreshed so
            // the reset temperatures show.
            if (!isRight) {
                this.mData = mData;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }


        // If there are no rows, an empty list is still posted.
        updateTempCheckData2.setDataList(dataList);
        String gsstring = JsonUtil.javaBean2Json(updateTempCheckData2);

        try {
            // The bean goes through a JSON string into a JSONObject for the POST helper, whose
            // reply goes to handler2.
            JSONObject entity = new JSONObject(gsstring);
            ApiClientNew.okHttpPostObjectBuild3(mContext, URLs.UPDATETEMPCHECKDATA, handler2, ApiClientNew.setAuthTokenParams(), null, entity);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "提交数据出错");
            tv_ok.setClickable(true);//可以点击
        }
    }

    public static boolean isOpenRecipes = false;
}
