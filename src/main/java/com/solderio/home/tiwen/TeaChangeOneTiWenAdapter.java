/*
 * Binds one student's temperature records for a day, one row per record, so an editor can mark
 * each record normal or abnormal, type an abnormal reading, or delete the row. Each row finds its
 * record in mData by the record's indext value, not by position. getTemp and setTemp search mData
 * by that value, and the row's EditText watcher and click listeners write through setTemp. Rows
 * whose record has an attendance type show only that type text. Rows the editor may not change are
 * drawn read-only, showing just the chosen state.
 */
package com.solderio.home.tiwen;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.bean.SPKey;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TeaChangeOneTiWenAdapter extends BaseQuickAdapter<GetStuTempListByDateBean.DataListBean, BaseViewHolder> {

    /**
     * The list given to the constructor or to setmData. getTemp, setTemp and the delete button
     * read and change this list, and getMData returns it.
     */
    private List<GetStuTempListByDateBean.DataListBean> mData;

    public TeaChangeOneTiWenAdapter(List<GetStuTempListByDateBean.DataListBean> data) {
        super(R.layout.item_stu_one_show_change, data);
        this.mData = data;
    }

    public List<GetStuTempListByDateBean.DataListBean> getMData() {
        return mData;
    }

    public void setmData(List<GetStuTempListByDateBean.DataListBean> mData) {
        this.mData = mData;
    }

    /**
     * Returns the temperature of the first record whose indext matches. It returns 0.0 when mData
     * is null or empty or has no match, so a missing record looks the same as a stored zero.
     * Example: with records indext 1 holding 36.5 and indext 2 holding 37.8, getTemp(2) gives 37.8
     * and getTemp(5) gives 0.0.
     */
    public Double getTemp(int indext) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean dataListBean = mData.get(i);
                if (dataListBean.getIndext() == indext) {
                    return dataListBean.getTemp();
                }
            }
        }
        return 0.0;
    }

    /**
     * Updates every matching record, not only the first, and stores isNormal as 1 or 0. When there
     * is no match, or mData is null or empty, nothing changes.
     */
    public void setTemp(int indext, double temp, boolean isNormal) {
        Debug.e("setTemp",temp+"");
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean dataListBean = mData.get(i);
                if (dataListBean.getIndext() == indext) {
                    dataListBean.setTemp(temp);
                    dataListBean.setIsNormal(isNormal ? 1 : 0);
                }
            }
        }
    }

    @Override
    public void setData(int index, GetStuTempListByDateBean.DataListBean data) {
        super.setData(index, data);
    }

    @Override
    public void replaceData(Collection<? extends GetStuTempListByDateBean.DataListBean> newData) {
        super.replaceData(newData);
    }

    @Override
    public void setNewData(List<GetStuTempListByDateBean.DataListBean> data) {
        super.setNewData(data);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GetStuTempListByDateBean.DataListBean item) {
        // Captured as final so the listeners built below keep writing to the record bound now.
        final int indext = item.getIndext();
        final boolean isAllowEdit = item.isAllowEdit();
        final LinearLayout ll_no_jia = (LinearLayout) helper.getView(R.id.no_jia);
        final TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        String checkTime = item.getCheckTime();
        // The T in the check time is replaced by a space so that one pattern parses it, and only
        // HH:mm is shown. For example, a time part of 08:05:30 displays as 08:05. On
        // ParseException the trace is printed and tv_name is not set.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date parse;
        String time = "";
        if (checkTime.contains("T")) {
            checkTime = checkTime.substring(checkTime.indexOf("T"));
            try {
                parse = sdf1.parse(item.getCheckTime().replace("T", " "));
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                String format = sdf2.format(parse);
                time = format;
                helper.setText(R.id.tv_name, time + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                parse = sdf1.parse(checkTime);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                String format = sdf2.format(parse);
                time = format;
                helper.setText(R.id.tv_name, time + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        final LinearLayout ll_normal = (LinearLayout) helper.getView(R.id.ll_normal);
        final ImageView iv_normal = (ImageView) helper.getView(R.id.iv_normal);
        final TextView tv_normal = (TextView) helper.getView(R.id.tv_normal);
        final LinearLayout ll_normal_false_tiwen = (LinearLayout) helper.getView(R.id.ll_normal_false_tiwen);
        final LinearLayout ll_normal_false = (LinearLayout) helper.getView(R.id.ll_normal_false);
        final ImageView iv_normal_false = (ImageView) helper.getView(R.id.iv_normal_false);
        final ImageView del_iv = (ImageView) helper.getView(R.id.del_iv);
        final TextView tv_normal_false = (TextView) helper.getView(R.id.tv_normal_false);
        final EditText et_ti_wen = (EditText) helper.getView(R.id.et_ti_wen);
        // Records which record this recycled field belongs to now. The watcher and the code that
        // fills the field compare this tag with indext before they touch data or text.
        et_ti_wen.setTag(R.id.tag_first, indext);
        et_ti_wen.clearFocus();
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field is ignored, so clearing the field keeps the last stored value.
                // The bounds are read as strings, with defaults "36" and "38", and are parsed on
                // every edit.
                if (!TextUtils.isEmpty(editable)) {
                    Double minT = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "36"));
                    Double maxT = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38"));
                    String tiwen = et_ti_wen.getText().toString();
                    if ((int) et_ti_wen.getTag(R.id.tag_first) == indext) {
                        if ((tiwen + "").equals("") || (tiwen + "").equals("null")) {
                            ToastUtils.show("请填写异常体温");
                        } else {
                            Double num;
                            // Input that is not a number, such as a lone "-" or ".", returns
                            // without storing anything.
                            try {
                                num = Double.parseDouble(tiwen);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The normal range is inclusive. A value inside it only triggers a
                            // warning toast and is still stored with isNormal 0. Example: with
                            // bounds 36 and 38, typing 37.2 warns and saves 37.2, while 38.5 saves
                            // with no warning.
                            if (num >= minT && num <= maxT) {
                                ToastUtils.show("输入异常体温不能在" + minT + "-" + maxT + "之间");
                            }
                            setTemp(item.getIndext(), num, false);
                        }
                    }
                }
            }
        };
        // The watcher from the previous bind is kept in tag_second and removed first. Without
        // this, watchers would pile up on the recycled field, one per bind, and all of them would
        // run on each edit.
        Object oldWatcher = et_ti_wen.getTag(R.id.tag_second);
        if (oldWatcher instanceof TextWatcher) {
            et_ti_wen.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_ti_wen.addTextChangedListener(mTextWatcher);
        et_ti_wen.setTag(R.id.tag_second, mTextWatcher);
        // A null or empty attendance type means an ordinary temperature record with the normal and
        // abnormal controls. Any other value shows only that text and hides the controls and the
        // delete button.
        if (item.getAttendanceType() == null || item.getAttendanceType().equals("")) {
            ll_no_jia.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.GONE);
            if (item.getIsNormal() == 1) {
                iv_normal.setImageResource(R.drawable.zhengchang);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                iv_normal_false.setImageResource(R.drawable.danxuan);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.GONE);

            } else {
                // This setText fires the watcher attached above, which stores the same value back
                // with isNormal 0. A stored 0.0 is shown as an empty field.
                String temp = getTemp(indext) + "";
                if ((int) (et_ti_wen.getTag(R.id.tag_first)) == indext) {
                    if (!temp.equals("0") && !temp.equals("0.0")) {
                        et_ti_wen.setText(temp + "");
                    } else {
                        et_ti_wen.setText("");
                    }
                }

                iv_normal_false.setImageResource(R.drawable.yichang);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                iv_normal.setImageResource(R.drawable.danxuan);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.VISIBLE);
            }
            if (isAllowEdit) {
                del_iv.setVisibility(View.VISIBLE);
                et_ti_wen.setFocusable(true);
                et_ti_wen.setEnabled(true);
                et_ti_wen.setVisibility(View.VISIBLE);
                ll_normal.setVisibility(View.VISIBLE);
                ll_normal_false.setVisibility(View.VISIBLE);
                // Zeroes the temperature and sets isNormal to 1 on every record with this indext,
                // and also directly on item. It then hides the temperature input.
                ll_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsNormal(1);
                        setTemp(indext, 0.0, true);
                        item.setTemp(0.0);
                        iv_normal.setImageResource(R.drawable.zhengchang);
                        tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                        iv_normal_false.setImageResource(R.drawable.danxuan);
                        tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                        ll_normal_false_tiwen.setVisibility(View.GONE);
                    }
                });
                // Refills the field from the stored temperature, or leaves it empty for 0.0. The
                // setTemp call writes back that same value, so only isNormal changes, to 0.
                ll_normal_false.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsNormal(0);
                        iv_normal_false.setImageResource(R.drawable.yichang);
                        tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                        iv_normal.setImageResource(R.drawable.danxuan);
                        tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                        ll_normal_false_tiwen.setVisibility(View.VISIBLE);
                        String temp = getTemp(indext) + "";
                        if ((int) (et_ti_wen.getTag(R.id.tag_first)) == indext) {
                            if (temp.equals("0") || temp.equals("0.0")) {
                                et_ti_wen.setText("");
                            } else {
                                et_ti_wen.setText(temp + "");
                            }
                        }
                        setTemp(indext, getTemp(indext), false);
                    }
                });
                del_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("删除此条信息");
                        // Uses the holder's current position rather than the one at bind time, so
                        // earlier deletions do not shift the delete onto another record. The whole
                        // list is then redrawn.
                        mData.remove(helper.getAdapterPosition());
                        notifyDataSetChanged();
                    }
                });
            } else {

                // Clears listeners set by an earlier bind of this recycled view and disables the
                // field. The row then shows the normal choice for isNormal 1, and otherwise the
                // abnormal choice with its temperature.
                del_iv.setVisibility(View.GONE);
                ll_normal_false.setOnClickListener(null);
                ll_normal.setOnClickListener(null);
                et_ti_wen.setFocusable(false);
                et_ti_wen.setEnabled(false);
                if (item.getIsNormal() == 1) {
                    et_ti_wen.setVisibility(View.GONE);
                    ll_normal_false.setVisibility(View.GONE);
                    ll_normal.setVisibility(View.VISIBLE);
                } else {
                    et_ti_wen.setVisibility(View.VISIBLE);
                    ll_normal_false.setVisibility(View.VISIBLE);
                    ll_normal.setVisibility(View.GONE);
                }
            }
        } else {//	tv_type
            ll_no_jia.setVisibility(View.GONE);
            tv_type.setVisibility(View.VISIBLE);
            del_iv.setVisibility(View.GONE);
            tv_type.setText(item.getAttendanceType());
        }
    }
}
