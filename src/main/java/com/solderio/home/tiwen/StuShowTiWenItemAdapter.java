/*
 * Fills one grid cell for a single temperature or attendance record. Cells the student added get a
 * yellow background and all others a white one. A record with a non-empty attendance type shows
 * only that type. Any other record shows its status text and time inside a green or red frame,
 * chosen by whether getIsNormal() is 1, and times containing "T" are cut down to hour and minute.
 */
package com.solderio.home.tiwen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StuShowTiWenItemAdapter extends
        BaseQuickAdapter<GetStuTempListBean.TotalDataListBean.DataListBean, BaseViewHolder> {

    public StuShowTiWenItemAdapter(List<GetStuTempListBean.TotalDataListBean.DataListBean> data) {
        super(R.layout.item_stu_show_tiwen_list_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetStuTempListBean.TotalDataListBean.DataListBean item) {
        LinearLayout ll_item_total = helper.getView(R.id.ll_item_total);
        LinearLayout item_ll = helper.getView(R.id.item_ll);
        TextView tv_nomarl = helper.getView(R.id.tv_nomarl);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_type = helper.getView(R.id.tv_type);
        if (item.isStuAdded()) {    //是自己添加的
            ll_item_total.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.yellow_c5));
        } else {
            ll_item_total.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.white));
        }
        // Null and "" both count as having no attendance type and send the record to the
        // status-and-time branch.
        if (item.getAttendanceType() != null && !item.getAttendanceType().equals("")) {
            tv_type.setText("" + item.getAttendanceType());
            tv_type.setVisibility(View.VISIBLE);
            tv_nomarl.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            item_ll.setVisibility(View.GONE);
            if (item.getIsNormal() == 1) { //正常
                item_ll.setBackgroundResource(R.drawable.shape_greenxu);
            } else {
                item_ll.setBackgroundResource(R.drawable.shape_redxu);
            }
        } else {
            item_ll.setVisibility(View.VISIBLE);
            tv_nomarl.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.GONE);
            if (item.getIsNormal() == 1) { //正常
                item_ll.setBackgroundResource(R.drawable.shape_greenxu);
            } else {
                item_ll.setBackgroundResource(R.drawable.shape_redxu);
            }
            // Normal records show the status description on green; abnormal ones show on red and
            // take their text according to the source type.
            if (item.getIsNormal() == 1) {  //正常
                tv_nomarl.setBackgroundColor(mContext.getResources().getColor(R.color.green_99));
                tv_nomarl.setText("" + item.getStatusDesp());
            } else {   //异常
                tv_nomarl.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                // Source type 0 shows getStatusDesp and type 1 shows getTempDesp; any other source
                // type leaves tv_nomarl's text as it was.
                if (item.getSourceType() == 0) {
                    tv_nomarl.setText("" + item.getStatusDesp());
                } else if (item.getSourceType() == 1) {
                    tv_nomarl.setText("" + item.getTempDesp());
                }

            }

            String time = item.getCheckTime();
            //带T的时间只显示时分
            if (time.contains("T")) {
                String time1 = time.substring(time.indexOf("T"));
                try {
                    String data = item.getCheckTime().replace("T", " ");
                    // Locale.US keeps parsing and the printed digits the same whatever the
                    // device's locale is.
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.US);
                    Date date = format.parse(data);
                    SimpleDateFormat format1 = new SimpleDateFormat(
                            "HH:mm", Locale.US);
                    String time2 = format1.format(date);
                    tv_time.setText("" + time2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // A time without a T is shown exactly as received.
                tv_time.setText("" + time);
            }
        }
    }
}
