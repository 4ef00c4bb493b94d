/*
 * Lets the user pick illness symptoms from a grid of check boxes and hands the picks back to the
 * caller. onCreate reads earlier picks from the launching intent, either as joined ids or as a
 * serialized list. initData then fetches the full symptom list from the server and marks an item
 * checked when it matches either source. The adapter keeps each item's check flag in step with its
 * check box, and onSubmit collects the checked items into selectorList and returns them as the
 * activity result.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetIllnessSymptomBean;
import com.solderio.home.view.GridViewForScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class LeaveStudentSelectedIlLness extends BaseActivity {

    @InjectView(R.id.List3)
    public GridViewForScrollView illSymptom;

    @InjectView(R.id.submit)
    public TextView mSubmit;
    @InjectView(R.id.tv_back)
    public TextView tvBack;
    /**
     * Holds the last parsed server response; only its data list is used, through the adapter.
     */
    private GetIllnessSymptomBean getIllnessSymptomBean;

    private GridAdapter2 adapter2;

    /**
     * Starts as the caller's earlier selection, is emptied once the server list arrives, and is
     * refilled with the checked items on submit.
     */
    public List<GetIllnessSymptomBean.DataBean> selectorList = new ArrayList<>();
    private String  SymptomId = "";//已选择
    /**
     * Null until a non-empty SymptomId extra is split; isHasId treats null as no ids.
     */
    private String[] symptomIdList = null;
    private Context mContext;
    private Handler mHandler;

    /**
     * 默认跳转
     */
    public static void start(Context context) {
        // Starts the screen with no extras, so nothing is preselected.
        Intent intent = new Intent(context, LeaveStudentSelectedIlLness.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_student_selector_illness);
        ButterKnife.inject(this);
        mContext = this;
        Intent intent = getIntent();

        // The SymptomId extra is split on its separator character into id strings; an empty extra
        // leaves symptomIdList null.
        if(intent!=null && intent.hasExtra("SymptomId")){
            SymptomId = intent.getStringExtra("SymptomId");
            if(SymptomId.length()>0) {
                symptomIdList = SymptomId.split("ì");
            }
            Debug.e("SymptomId",SymptomId);
        }

        // The selector extra replaces the empty default list with the caller's earlier picks,
        // which getChecked compares by illness id.
        if(intent!=null && intent.hasExtra("selector")){
            selectorList = (List)intent.getSerializableExtra("selector");
        }

        initData();
    }


    private void initData() {

        adapter2 = new GridAdapter2();
        // The adapter is attached empty, so the grid shows nothing until the response fills
        // dataList3.
        illSymptom.setAdapter(adapter2);
        RequestParams params = new RequestParams();

        ApiClient.getIllnessSymptom(this,  params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String result = response.toString();
                Debug.e("GetIllnessSymptom",result);
                // optInt yields 0 when Status is missing, so such a response, like any code other
                // than 200 or 201, changes nothing on screen.
                int Status = response.optInt("Status");
                if (Status == 200) {
                    getIllnessSymptomBean = JsonUtil.json2Bean(result, GetIllnessSymptomBean.class);
                    List<GetIllnessSymptomBean.DataBean> data = getIllnessSymptomBean.getData();
                                Debug.e("GetIllnessSymptomdata", (data != null ? data.size() : 0) + "");
                    if(data!=null && data.size()>0){

                        for(int i=0;i<data.size();i++){
                            GetIllnessSymptomBean.DataBean dbean = data.get(i);

                            dbean.getIllnessTitle();
                            // already selected before, or its id was passed in
                            if(getChecked(dbean) || isHasId(dbean)){
                                dbean.setCheck(true);
                            }else dbean.setCheck(false);
                            data.set(i,dbean);
                        }
                        adapter2.dataList3 = data;

                        // The earlier picks have now been folded into the check flags, so the list
                        // is emptied here; onSubmit refills it from those flags without
                        // duplicates.
                        selectorList.clear();
                        adapter2.notifyDataSetChanged();
                        illSymptom.setVisibility(View.VISIBLE);
                    }
                }else if(Status==201){
                    ToastUitl.showLong("暂无疾病相关数据");
                }
            }
        });


    }

    /**
     * Compares each passed-in id string with the item's id turned into a string. For example, ids
     * {"3","7"} and an item with id 7 give "7" equals "7", so the result is true.
     */
    private boolean isHasId(GetIllnessSymptomBean.DataBean dbean) {
        boolean hasid = false;
        if(symptomIdList!=null && symptomIdList.length>0){
            for(int k=0;k<symptomIdList.length;k++){
                if(symptomIdList[k].equals(""+dbean.getIllnessId())){
                    hasid = true;
                }
            }
        }

        return hasid;
    }

    /**
     * True when any earlier picked item has the same illness id; a null or empty selectorList
     * gives false.
     */
    private boolean getChecked(GetIllnessSymptomBean.DataBean dbean) {

        boolean canAdd = false;
            if (selectorList == null || selectorList.size() <= 0) {
                canAdd = false;
            } else {
                for (int i = 0; i < selectorList.size(); i++) {
                    if (selectorList.get(i).getIllnessId() == dbean.getIllnessId()) {
                        canAdd = true;
                    }
                }
            }

        return canAdd;
    }

    @OnClick(R.id.tv_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.submit)
    public void onSubmit() {
        // If the server list has not arrived, dataList3 is empty and selectorList was never
        // cleared, so the caller's earlier selection goes back unchanged.
        if(adapter2.dataList3.size()>0){
            for(int i =0;i<adapter2.dataList3.size();i++){
                GetIllnessSymptomBean.DataBean dbean = adapter2.dataList3.get(i);
                if(dbean.isCheck()){
                    selectorList.add(dbean);
                }
            }
        }
        // Reuses the launching intent as the result, so any extras it arrived with go back
        // alongside the new selector list.
        Intent intent = getIntent();
        intent.putExtra("selector", (Serializable) selectorList);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Grid adapter over dataList3, where each item's check flag alone decides whether its row
     * shows as checked.
     */
    class GridAdapter2 extends BaseAdapter {

        public GridAdapter2() {

        }

        public List<GetIllnessSymptomBean.DataBean> dataList3 = new ArrayList<>();

        @Override
        public int getCount() {
            return dataList3.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList3.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder2 mHolder = null;
            // Row views are recycled: a new one is inflated only when none is offered, and its
            // holder is kept in the view tag for reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_sick_status2, null);
                mHolder = new ViewHolder2(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder2) convertView.getTag();
            }


            // Rows in this layout show only the check box; the radio button stays hidden.
            mHolder.radio.setVisibility(View.GONE);
            mHolder.check.setVisibility(View.VISIBLE);



            final GetIllnessSymptomBean.DataBean dataBean = dataList3.get(position);
            mHolder.check.setText(dataBean.getIllnessTitle());





            final Drawable check_on = AppContext.appContext.getResources().getDrawable(R.drawable.notice_sender_checkon);
            check_on.setBounds(0, 0, check_on.getMinimumWidth(), check_on.getMinimumHeight());
            final Drawable check_off = AppContext.appContext.getResources().getDrawable(R.drawable.notice_sender_checkoff);
            check_off.setBounds(0, 0, check_on.getMinimumWidth(), check_on.getMinimumHeight());
            // The old listener is removed before setChecked; otherwise a recycled row would report
            // this item's state to the listener bound to the previous item and position.
            mHolder.check.setOnCheckedChangeListener(null);
            mHolder.check.setChecked(dataBean.isCheck());
            if(dataBean.isCheck()){
                mHolder.check.setCompoundDrawables(check_on,null,null,null);
            } else mHolder.check.setCompoundDrawables(check_off,null,null,null);


            final ViewHolder2 finalMHolder = mHolder;
            // Ticking or unticking writes the flag back to the item and swaps the left icon.
            // notifyDataSetChanged then redraws the grid, so getView re-applies the flag.
            mHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b) {

                        dataBean.setCheck(true);
                        dataList3.set(position,dataBean);
                        finalMHolder.check.setCompoundDrawables(check_on,null,null,null);
                        notifyDataSetChanged();
                    }else{
                        dataBean.setCheck(false);
                        dataList3.set(position,dataBean);
                        finalMHolder.check.setCompoundDrawables(check_off,null,null,null);
                        notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Holds one row's views; ButterKnife fills both fields from the row in the constructor.
     */
    static class ViewHolder2 {

        @InjectView(R.id.rb_radio)
        public RadioButton radio;

        @InjectView(R.id.cb_check)
        public CheckBox check;

        public ViewHolder2(View v) {
            ButterKnife.inject(this, v);
        }
    }

}
