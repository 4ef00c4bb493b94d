/*
 * Draws one temperature check inside a student's grid cell. The cell background is yellow_c5 when
 * isStuAdded is true and white otherwise. Ordinary checks show a status text on green or red
 * together with the time. Attendance entries show only their type.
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

public class TeaClassListShowItemAdapter extends BaseQuickAdapter<GetTempListByClassBean.DataListBean.UserTempListBean, BaseViewHolder> {

    public TeaClassListShowItemAdapter(List<GetTempListByClassBean.DataListBean.UserTempListBean> data) {
        super(R.layout.item_tea_show_class_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTempListByClassBean.DataListBean.UserTempListBean item) {
        LinearLayout item_ll = (LinearLayout) helper.getView(R.id.item_ll);
        LinearLayout ll_item_total = (LinearLayout) helper.getView(R.id.ll_item_total);
        TextView tv_nomarl = (TextView) helper.getView(R.id.tv_nomarl);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        // The background is set in both branches because the cell view is recycled.
        if (item.isStuAdded()) {
            ll_item_total.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.yellow_c5));
        } else {
            ll_item_total.setBackgroundColor(AppContext.appContext.getResources().getColor(R.color.white));
        }
        // A null or empty attendance type means an ordinary check; any other value is shown as
        // text in place of the status and time.
        if (item.getAttendanceType() == null || item.getAttendanceType().equals("")) {
            item_ll.setVisibility(View.VISIBLE);
            tv_nomarl.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.GONE);
            // isNormal 1 selects the green outline and green status; any other value selects red.
            if (item.getIsNormal() == 1) {
                item_ll.setBackgroundResource(R.drawable.shape_greenxu);
            } else {
                item_ll.setBackgroundResource(R.drawable.shape_redxu);
            }
            if (item.getIsNormal() == 1) {
                tv_nomarl.setBackgroundColor(mContext.getResources().getColor(R.color.green_99));
                tv_nomarl.setText(item.getStatusDesp() + "");
            } else {
                tv_nomarl.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                // The abnormal text depends on sourceType: 0 shows the status description and 1
                // the temperature description. Any other value sets no text.
                if (item.getSourceType() == 0) {
                    tv_nomarl.setText(item.getStatusDesp() + "");
                } else if (item.getSourceType() == 1) {
                    tv_nomarl.setText(item.getTempDesp() + "");
                }
            }
            String checkTime = item.getCheckTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date parse;
            // A null time shows an empty string. A time containing T is parsed after the T becomes
            // a space and is shown as HH:mm; for example, a time part of 14:30:00 shows 14:30. A
            // time without T is shown exactly as received. On ParseException the trace is printed
            // and the text is not set.
            if (checkTime == null) {
                tv_time.setText("");
            } else {
                if (checkTime.contains("T")) {
                    checkTime = checkTime.substring(checkTime.indexOf("T"));
                    try {
                        parse = sdf1.parse(item.getCheckTime().replace("T", " "));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                        String format = sdf2.format(parse);
                        tv_time.setText( "" + format);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_time.setText(checkTime + "");
                }
            }
        } else {//	tv_type
            // Only the type text stays visible. item_ll still gets the outline for isNormal, so it
            // is already correct when a later bind shows it.
            item_ll.setVisibility(View.GONE);
            tv_type.setText(item.getAttendanceType() + "");
            tv_type.setVisibility(View.VISIBLE);
            tv_nomarl.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            if (item.getIsNormal() == 1) {
                item_ll.setBackgroundResource(R.drawable.shape_greenxu);
            } else {
                item_ll.setBackgroundResource(R.drawable.shape_redxu);
            }
        }
    }
}
