/*
 * Shows the temperature rows of the user in mUser for one date, lets them be edited, and submits
 * them. onCreate injects the views, builds two AppHandler callbacks and fills the screen from the
 * user and the intent. The list lives in mData and is shown by StuOnShowChangeAdapter, whose
 * footer, like iv_add, appends a blank row. tijiao reads the rows back from the adapter and checks
 * abnormal ones against the stored normal range. It then posts one comma-joined string per row,
 * and handler2 either closes the screen or re-enables submit.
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

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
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

public class StuTiWenAddActivity extends BaseFragmentActivity {
    public static boolean isOpenRecipes;
    public TextView mTitleView;
    public TextView tv_ok;
    public ImageView iv_add;
    public TextView tv_stu_name;
    public TextView tv_date;
    public RecyclerView rv_tiwen_list;
    public TextView tv_tips;
    private StuOnShowChangeAdapter mAdapter;
    private LinearLayout footview;
    private SimpleDateFormat mDateFormat;
    private String mTime="";

    private Context mContext;
    private String mUserId;
    private Handler handler;
    private GetStuTempListByDateBean getStuTempListByDateBean;
    private List<GetStuTempListByDateBean.DataListBean> mData = new ArrayList<GetStuTempListByDateBean.DataListBean>();
    private AppHandler handler2;
    private Double minTW;
    private Double maxTW;
    private String mClassId;
    /**
     * Date prefixed to every check time built here; mTime holds the same value for the request and
     * for tv_date.
     */
    private String mTime0 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_add_tiwen);
        // Injection must follow setContentView so the ids resolve, and precede initView, which
        // uses the bound fields.
        ButterKnife.inject(this);
        mContext=this;
        initHandler();
        initView();
    }

    /**
     * Requests the stored rows for mTime, mClassId and mUserId with the auth token; the answer
     * arrives on handler, which rebuilds the list.
     */
    private void initData() {

        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSTUTEMPLISTBYDATE, handler, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetStuTempListByDateUriParams(mTime, mClassId, mUserId), null);
    }

    private void initView() {
        Intent intent=getIntent();
        String stuName=mUser.getTrueName();
        mTime0=intent.getStringExtra("mDate");
        mUserId=String.valueOf(mUser.getUserId());
        mClassId=String.valueOf(mUser.getClassId());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time=simpleDateFormat.format(new Date());
        // The date read from the intent is used when present; otherwise the shown date defaults
        // to today as yyyy-MM-dd.
        if (mTime0 == null || mTime0.equals("")) {
            mTime0=time+"";
		}
        mTime = mTime0;
        tv_stu_name.setText(stuName);
        tv_date.setText(mTime);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tiwen_list.setLayoutManager(linearLayoutManager);
        // The footer is inflated once and reattached to each new adapter; a tap appends a blank
        // row exactly as toAdd does.
        footview = (LinearLayout) LinearLayout.inflate(mContext,R.layout.activity_teacher_tiwen_show_class_change_one_footview,null);
        footview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetStuTempListByDateBean.DataListBean dataListBean=new GetStuTempListByDateBean.DataListBean();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                String time = dateFormat.format(Calendar.getInstance().getTime());
                time=mTime0+" "+time;
                dataListBean.setCheckTime(time);
                dataListBean.setIsNormal(1);
                dataListBean.setTemp(0.0);
                dataListBean.setIndext(mData.size()+1);
                mData.add(dataListBean);
                mAdapter.notifyDataSetChanged();
            }
        });
        // The normal range is stored as text, defaulting to 35 and 38, and is shown in tv_tips;
        // tijiao reads it again at submit time.
        minTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,SPKey.MINTIWEN, "35"));
        maxTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,SPKey.MAXTIWEN, "38"));
        tv_tips.setText("正常体温为"+minTW+"℃ - "+maxTW+"℃；其他体温请选择异常。");
        // The adapter is built over the same list object as mData, so rows appended to mData
        // appear after notifyDataSetChanged.
        mAdapter = new StuOnShowChangeAdapter(mData);
        mAdapter.addFooterView(footview);
        rv_tiwen_list.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void initHandler() {
        handler = new AppHandler(mContext){

            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032:// 请求成功

                         // The response replaces the list outright: its rows are renumbered by
                         // position (three rows get 0, 1, 2), and a fresh adapter with the footer
                         // is bound to the new list object.
                         getStuTempListByDateBean = JsonUtil.json2Bean(msg.obj + "",GetStuTempListByDateBean.class);
                        mData.clear();
                        mData = getStuTempListByDateBean.getDataList();
                        if (mData != null && mData.size()>0){
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setIndext(i);
                            }
                        }
                        mAdapter = new StuOnShowChangeAdapter(mData);
                        mAdapter.addFooterView(footview);
                        rv_tiwen_list.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);// 取数据失败
                        break;

                }
                // super.dispatchMessage runs after the switch for every message, so AppHandler's
                // own handling still happens.
                super.dispatchMessage(msg);
            }
        };
        handler2=new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:// 请求成功
                        ToastUtils.show(mContext,"提交成功");
                        // The caller receives RESULT_OK only after a successful post; on failure
                        // the submit view that tijiao disabled becomes clickable again.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);// 取数据失败
                        tv_ok.setClickable(true);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    public void back(View v) {
        finish();
    }
    public void toAdd(View v) {
        // Adds a row marked normal with temperature 0.0 and a check time of mTime0 plus the
        // current HH:mm:ss. Its index is the prior size plus one, so with three rows the new one
        // gets 4.
        GetStuTempListByDateBean.DataListBean dataListBean=new GetStuTempListByDateBean.DataListBean();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = dateFormat.format(Calendar.getInstance().getTime());
        time=mTime0+" "+time;
        dataListBean.setCheckTime(time);
        dataListBean.setIsNormal(1);
        dataListBean.setTemp(0.0);
        dataListBean.setIndext(mData.size()+1);
        mData.add(dataListBean);
        mAdapter.notifyDataSetChanged();
    }
    public void tijiao(){
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = dateFormat.format(Calendar.getInstance().getTime());
        String checkDate=mTime0+" "+time;
        // This local list shadows the field and is taken from the adapter, so the adapter's rows
        // are what get checked and sent.
        List<GetStuTempListByDateBean.DataListBean> mData = mAdapter.getMData();
        List<String> dataList=new ArrayList<>();
        UpdateTempCheckData2 updateTempCheckData=new UpdateTempCheckData2();
        updateTempCheckData.setCheckDate(checkDate);
        updateTempCheckData.setUserId(Integer.parseInt(mUserId));
        Double minTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,SPKey.MINTIWEN, "35"));
        Double maxTW = Double.valueOf(SharedPreferencesUtil.getString(mContext,SPKey.MAXTIWEN, "38"));
        // Submit is disabled before validation; every path that does not finish the screen
        // (rejected row, JSON error, failed post) re-enables it.
        tv_ok.setClickable(false);
        if (mData.size()>0){
            boolean isSuc=true;
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean dataListBean=mData.get(i);
                // Only rows with a null or empty attendance type are validated and sent; other
                // rows are skipped entirely.
                if (dataListBean.getAttendanceType() == null || dataListBean.getAttendanceType().equals("")) {
                    if (dataListBean.getIsNormal() == 0) {
                        double temp = dataListBean.getTemp();
                        // A row marked abnormal must lie outside the range and not be 0. With 35
                        // and 38, a value of 36.5 or 0 is rejected and reset to 0.0, while 39.2
                        // passes. The loop keeps going, so every bad row is reset in one pass.
                        if (temp >= minTW && temp <= maxTW || temp == 0) {
                            ToastUtils.show("输入异常体温不能在" + minTW + "-" + maxTW + "之间");
                            tv_ok.setClickable(true);
                            isSuc = false;
                            dataListBean.setTemp(0.0);
                            mData.set(i,dataListBean);
                        }
                    }
                    String checkTime = dataListBean.getCheckTime();
                    // Check times with a T separator are changed to the space-separated form
                    // before joining.
                    if (checkTime.contains("T")) {
                        checkTime = checkTime.replace("T", " ");
                    }
                    // Each row becomes userId,checkTime,temp,isNormal, for example 7,D
                    // 08:30:00,39.2,0 where D is the date part.
                    String s=mUserId+","+checkTime+","+dataListBean.getTemp()+","+dataListBean.getIsNormal();
                    dataList.add(s);
                }
            }
                // If any row was rejected, nothing is posted; the adapter's list is stored back
                // into the field and redrawn so the reset temperatures show.
                if (isSuc==false){
                    this.mData = mData;
                    mAdapter.notifyDataSetChanged();
                    return;
                }
        }
        // With no rows, or only skipped ones, an empty dataList is still posted along with
        // checkDate and userId.
        updateTempCheckData.setDataList(dataList);
        String json=JsonUtil.javaBean2Json(updateTempCheckData);
        try {
            // The bean is serialized and reparsed into a JSONObject for the post; a parse failure
            // shows an error toast and re-enables submit.
            JSONObject jsonObject = new JSONObject(json);
            ApiClientNew.okHttpPostObjectBuild3(mContext, URLs.UPDATETEMPCHECKDATA, handler2, ApiClientNew.setAuthTokenParams(),null, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(mContext,"提交数据出错");
            tv_ok.setClickable(true);
        }
    }
}
