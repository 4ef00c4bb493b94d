/*
 * Shows one student's temperature checks for one date and lets a teacher add rows and submit them.
 * onCreate runs initHandler before initData because the GET request is handed the handler field,
 * and initView reads the intent extras that initData sends. The success branch of handler rebuilds
 * mData and mAdapter; until then toAdd and tijiao return at once because mAdapter is null. tijiao
 * checks rows against the stored min/max range, packs them as strings into UpdateTempCheckData2
 * and posts them with handler2, whose success posts a MyEvent and closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherTiWenShowClassOneChangeActivity extends BaseFragmentActivity {
    public static boolean isOpenRecipes = false;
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
    private String mTime = "";
    /**
     * Rows shown in the list; replaced on each successful load and appended to by the footer click
     * and toAdd.
     */
    private List<GetStuTempListByDateBean.DataListBean> mData = new ArrayList<>();
    private GetStuTempListByDateBean getStuTempListByDateBean;
    private TeaChangeOneTiWenAdapter mAdapter;
    private LinearLayout footview;
    /**
     * Set by initHandler; initData passes this activity's instance when the request is made.
     */
    private Handler handler;
    private AppHandler handler2;
    private SimpleDateFormat mDateFormat;
    private String mUserId;
    private String mClassId;
    private Double minTW;
    private Double maxTW;
    /**
     * Read from the same extra as mTime; every new row's check time and the submitted CheckDate
     * are built from this value.
     */
    private String mTime0 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_tiwen_show_class_change_one);
        ButterKnife.inject(this);
        this.mContext = this;
        // Must run before initData, or the request would be given a null handler.
        initHandler();
        initView();
        initData();
    }

    private void initData() {
        // 传用户id  班级id 日期  获取该人的体温
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUTEMPLISTBYDATE, handler,
                ApiClientNew.setAuthTokenParams(), ApiClientNew.GetStuTempListByDateUriParams(mTime,
                        mClassId, mUserId), null);
    }

    private void initView() {
        Intent intent = getIntent();
        String trueName = intent.getStringExtra("trueName");
        // mTime fills the date label and the request, and mTime0 prefixes the check times.
        mTime = intent.getStringExtra("mDate");
        mTime0 = intent.getStringExtra("mDate");
        mUserId = intent.getStringExtra("UserId");
        mClassId = intent.getStringExtra("ClassId");
        tv_stu_name.setText(trueName);
        tv_date.setText(mTime);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tiwen_list.setLayoutManager(linearLayoutManager);
        //添加脚布局
         footview = (LinearLayout) LinearLayout.inflate(mContext,
                R.layout.activity_teacher_tiwen_show_class_change_one_footview, null);
        // The footer is only attached once a load succeeds, so mAdapter is set whenever this can
        // be clicked.
        footview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetStuTempListByDateBean.DataListBean dataListBean = new GetStuTempListByDateBean.DataListBean();
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
                String date = df.format(curDate);
                // The chosen date plus the current clock time, e.g. mTime0 plus " " plus
                // "HH:mm:ss" of now.
                String datetime_str = mTime0 + " " + date;
                dataListBean.setCheckTime(datetime_str);
                // New rows start marked normal with temperature 0.0; unlike toAdd, this path also
                // marks the row editable.
                dataListBean.setIsNormal(1);
                dataListBean.setTemp(0.0);
                dataListBean.setAllowEdit(true);
                // With three loaded rows indexed 0 to 2, the new row gets index 4.
                dataListBean.setIndext(mData.size()+1);
                mData.add(dataListBean);
                mAdapter.notifyDataSetChanged();
            }
        });
        // The defaults "35" and "38" are passed in for when no value is stored; Double.valueOf
        // throws if the stored string is not a number.
        minTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,
                SPKey.MINTIWEN, "35"));
        maxTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,
                SPKey.MAXTIWEN, "38"));
        // The tip text quotes the same range that tijiao later checks against.
        tv_tips.setText("正常体温为"+minTW+"℃ - "+maxTW+"℃；其他体温请选择异常。\n您可以修改自己" +
                "提交的数据");
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    /** 获取成功 **/
                    case 269484032:
                        // The response text is msg.obj turned into a string and mapped onto
                        // GetStuTempListByDateBean.
                        getStuTempListByDateBean = JsonUtil.json2Bean(msg.obj + "", GetStuTempListByDateBean.class);

                        // This clears the old list before the field is pointed at the new one.
                        mData.clear();
                        // If the response has no list, mData becomes an empty list.
                        mData = getStuTempListByDateBean.getDataList();
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }

                        if (mData !=null && mData.size()>0) {
                            // Loaded rows get 0-based indexes in server order.
                            for (int i=0;i<mData.size();i++){
                                mData.get(i).setIndext(i);
                            }
                        }

                        // The adapter is rebuilt on each load, and the footer is added each time
                        // so rows can be appended.
                        mAdapter = new TeaChangeOneTiWenAdapter(mData);
                        mAdapter.addFooterView(footview);
                        rv_tiwen_list.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        break;
                    /** 获取失败 **/
                    case 269484033:
                        // Both branches show the same toast, whether or not the failure carries a
                        // message.
                        if (null != msg.obj) {
                            ToastUtils.show(mContext, R.string.get_data_fail);
                        } else {
                            ToastUtils.show(mContext, R.string.get_data_fail);
                        }
                        break;
                }
                // AppHandler's own handling still runs for every message after the switch.
                super.dispatchMessage(msg);
            }
        };
        handler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    /** 获取成功 **/
                    case 269484032:
                        ToastUtils.show(mContext, "提交成功");
                        // Posted before finish so that a subscriber can refresh its temperature
                        // list.
                        MyEvent myEvent = new MyEvent();
                        myEvent.setUpdataTiWenOne(true);
                        EventBus.getDefault().post(myEvent);
                        TeacherTiWenShowClassOneChangeActivity.this.finish();
                        break;
                    /** 获取失败 **/
                    case 269484033:
                        if (null != msg.obj) {
                            ToastUtils.show(mContext, R.string.get_data_fail);
                            // Re-enables the submit button that tijiao disabled, so the user can
                            // retry.
                            tv_ok.setClickable(true);
                        } else {
                            ToastUtils.show(mContext, R.string.get_data_fail);
                            tv_ok.setClickable(true);
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void toAdd(View view) {
        // Nothing can be added before the first successful load creates the adapter.
        if (mAdapter == null) {
            return;
        }
        GetStuTempListByDateBean.DataListBean dataListBean = new GetStuTempListByDateBean.DataListBean();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
        String date = df.format(curDate);
        String datetime_str = mTime0 + " " + date;
        dataListBean.setCheckTime(datetime_str);
        dataListBean.setIsNormal(1);
        dataListBean.setTemp(0.0);
        // Unlike the footer path, this row is not marked editable.
        dataListBean.setIndext(mData.size()+1);
        mData.add(dataListBean);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_ok)
    public void tijiao() {
        if (mAdapter == null) {
            return;
        }
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
        String date = df.format(curDate);
        String datetime_str = mTime0 + " " + date;
        // The checks and the request use the list returned by the adapter's getMData, not mData.
        List<GetStuTempListByDateBean.DataListBean> mData2 = mAdapter.getMData();
        List<String> mDataList2 = new ArrayList();

        UpdateTempCheckData2 updateTempCheckData = new UpdateTempCheckData2();
        updateTempCheckData.setCheckDate(datetime_str);
        // parseInt throws NumberFormatException if the UserId extra is null or not a number.
        updateTempCheckData.setUserId(Integer.parseInt(mUserId));
        Double minTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,
                SPKey.MINTIWEN, "35"));
        Double maxTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,
                SPKey.MAXTIWEN, "38"));
        // Disabled to block repeat submits; only a rejected row, a JSON error or a handler2
        // failure turns it back on, and success finishes the activity.
        tv_ok.setClickable(false);
        if (mData2.size() > 0) {

            boolean isok = true;

            for (int i = 0; i < mData2.size(); i++) {
                GetStuTempListByDateBean.DataListBean dataListBean = mData2.get(i);
                // Rows with a non-empty AttendanceType are neither checked nor sent.
                if (dataListBean.getAttendanceType() == null || dataListBean.getAttendanceType().equals("")) {

                    // A row marked abnormal (0) must carry a temperature outside the normal range.
                    // With 35 and 38, a temperature of 36.5 or 0 is rejected and 39 passes.
                    if (dataListBean.getIsNormal() == 0) {
                        double temp = dataListBean.getTemp();
                        if (temp >= minTW && temp <= maxTW || temp == 0) {
                            ToastUtils.show("输入异常体温不能在"+minTW+"-"+maxTW+"之间");
                            tv_ok.setClickable(true);
                            // The rejected temperature is reset to 0.0 so the redrawn list shows
                            // which row failed.
                            dataListBean.setTemp(0.0);
                            mData2.set(i, dataListBean);
                            isok = false;
                        }
                    }

                    String replace = dataListBean.getCheckTime();
                    // Every "T" in the check time becomes a space, so a date and time joined by
                    // "T" are sent space-separated.
                    if (replace.contains("T")) {
                        replace = replace.replace("T", " ");
                    }
                    // For example "12,<checkTime>,39.0,0" for user 12 with an abnormal reading of
                    // 39.0.
                    String str = mUserId + "," + replace
                            + "," + dataListBean.getTemp() + "," + dataListBean.getIsNormal();
                    mDataList2.add(str);
                }
            }
            // The loop checks every row before aborting, so all bad rows are reset in one pass and
            // nothing is sent.
            if (!isok) {
                mData = mData2;
                mAdapter.notifyDataSetChanged();
                return;
            }

        }
        // When no row qualifies, an empty DataList is still posted.
        updateTempCheckData.setDataList(mDataList2);
        String jsonString = JsonUtil.javaBean2Json(updateTempCheckData);
        try {
            // The bean is serialized and then parsed back into a JSONObject because the post call
            // takes a JSONObject.
            JSONObject jsonObject = new JSONObject(jsonString);
            ApiClientNew.okHttpPostObjectBuild3(mContext, URLs.UPDATETEMPCHECKDATA, handler2,
                    ApiClientNew.setAuthTokenParams(), null, jsonObject);
        } catch (JSONException e) {
            // If the JSON cannot be built, no request is sent and the button is enabled again.
            e.printStackTrace();
            ToastUtils.show(mContext,"提交数据出错");
            tv_ok.setClickable(true);
        }
    }
}
