/*
 * Binds one row per temperature record for editing. Each row shows the check time as HH:mm. When
 * the record has an attendance type, the row shows that type and hides the input controls.
 * Otherwise the row shows normal and abnormal toggles and a temperature field. Rows are keyed by
 * each record's getIndext value, not by list position. getTemp and setTemp look up and change
 * records in mData by that key. A TextWatcher stored under tag_second is swapped on each bind, so
 * that the field a recycled view shows writes only to its current record.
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

public class StuChangeTiWenAdapter extends BaseQuickAdapter<GetStuTempListByDateBean.DataListBean, BaseViewHolder> {


    /**
     * The list passed to the constructor, the same reference given to the base adapter. getTemp,
     * setTemp and the delete click read and change it. setmData swaps only this field and leaves
     * the base adapter's list as it was.
     */
    private List<GetStuTempListByDateBean.DataListBean> mData;


    public StuChangeTiWenAdapter(List<GetStuTempListByDateBean.DataListBean> data) {
        super(R.layout.item_stu_one_show_change, data);
        mData = data;
    }

    public List<GetStuTempListByDateBean.DataListBean> getMData() {
        return mData;
    }

    public void setmData(List<GetStuTempListByDateBean.DataListBean> mData) {
        this.mData = mData;
    }

    /**
     * Scans mData for the first record whose getIndext equals the key and returns its temperature.
     * It returns 0.00 when the list is null or empty or no record matches. For example, getTemp(3)
     * with no record keyed 3 gives 0.00.
     */
    public Double getTemp(int position) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean dataListBean = mData.get(i);
                if (dataListBean.getIndext() == position) {
                    return dataListBean.getTemp();
                }
            }
        }
        return 0.00;
    }

    /**
     * Writes the temperature and the 1/0 normal flag into every record whose getIndext matches,
     * not only the first. Nothing changes when no record matches.
     */
    public void setTemp(int position, double temp, boolean isNormal) {
        Debug.e("setTemp", "" + temp);
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean dataListBean = mData.get(i);
                if (dataListBean.getIndext() == position) {
                    dataListBean.setTemp(temp);
                    dataListBean.setIsNormal(isNormal ? 1 : 0);
                }
            }
        }
    }

    /**
     * These overrides only delegate to the base adapter; none of them updates this class's mData
     * field.
     */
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
    protected void convert(BaseViewHolder helper, GetStuTempListByDateBean.DataListBean item) {
        // Captured as final so the watcher and click listeners made below keep the key of the
        // record they were bound for.
        final int indext = item.getIndext();
        final boolean allowEdit = item.isAllowEdit();

        LinearLayout no_jia = helper.getView(R.id.no_jia);
        TextView tv_type = helper.getView(R.id.tv_type);
        String checkTime = item.getCheckTime();
        // Check times come in two forms. A T-separated value has its T replaced by a space and is
        // then parsed with this pattern. For example, a value ending in T08:30:00 shows as 08:30.
        // If parsing fails, the stack trace is printed and tv_name is left unset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        if (checkTime.contains("T")) {
            String yyyyMMdd = checkTime.substring(checkTime.indexOf("T"));
            try {
                String replace = item.getCheckTime().replace("T", " ");
                Date date = sdf.parse(replace);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                helper.setText(R.id.tv_name, sdf2.format(date) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Date date = sdf.parse(checkTime);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                helper.setText(R.id.tv_name, sdf2.format(date) + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        LinearLayout ll_normal = helper.getView(R.id.ll_normal);
        ImageView iv_normal = helper.getView(R.id.iv_normal);
        TextView tv_normal = helper.getView(R.id.tv_normal);



        LinearLayout ll_normal_false_tiwen = helper.getView(R.id.ll_normal_false_tiwen);
        LinearLayout ll_normal_false = helper.getView(R.id.ll_normal_false);
        ImageView iv_normal_false = helper.getView(R.id.iv_normal_false);
        final ImageView del_iv=helper.getView(R.id.del_iv);
        TextView tv_normal_false = helper.getView(R.id.tv_normal_false);
        final EditText et_ti_wen = helper.getView(R.id.et_ti_wen);
        // tag_first marks which row the recycled EditText currently belongs to
        et_ti_wen.setTag(R.id.tag_first, indext);
        // Clears any focus the recycled field kept from its previous row before it is refilled.
        et_ti_wen.clearFocus();
        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s)){
                    // The allowed range comes from preferences, defaulting to 36 and 38. It is
                    // read on each text change, so a change to the stored range applies right
                    // away.
                    Double min = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "36"));
                    Double max = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38"));
                    String trim = et_ti_wen.getText().toString();
                    // The watcher from the earlier bind is removed when the view is rebound. This
                    // check lets only the watcher of the row currently bound act.
                    if ((int) et_ti_wen.getTag(R.id.tag_first) == indext) {
                        if (("" + trim).equals("") || ("" + trim).equals("null")) {
                            ToastUtils.show("请填写异常体温");
                        } else {
                            double temp;
                            // Input that is not a number, such as "-" or ".", returns here and
                            // stores nothing.
                            try {
                                temp = Double.parseDouble(trim);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The check is inclusive and only warns. With the defaults, typing
                            // 37.5 shows the toast, yet the next line still stores 37.5 as
                            // abnormal.
                            if (temp >= min && temp <= max) {
                                ToastUtils.show("输入异常体温不能在" + min + "-" + max + "之间");
                            }
                            // Writes to mData by the record's key, so the value is kept even after
                            // this view is recycled for another row.
                            setTemp(item.getIndext(), temp, false);
                        }
                    }
                }

            }

        };
        // Without removing the watcher added at the previous bind, a recycled field would collect
        // one watcher per bind, and each would write to an old record.
        Object oldWatcher = et_ti_wen.getTag(R.id.tag_second);
        if (oldWatcher instanceof TextWatcher) {
            et_ti_wen.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The watcher is attached before the setText calls below, so filling the field fires
        // afterTextChanged, which stores the same value again and may show the range toast.
        et_ti_wen.addTextChangedListener(watcher);
        et_ti_wen.setTag(R.id.tag_second, watcher);
        // A non-empty attendance type replaces the whole input area with a text label, and the row
        // cannot be deleted.
        if (item.getAttendanceType() != null && !item.getAttendanceType().equals("")) {
            no_jia.setVisibility(View.GONE);
            tv_type.setVisibility(View.VISIBLE);
            del_iv.setVisibility(View.GONE);
            tv_type.setText(item.getAttendanceType());
        } else {
            no_jia.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.GONE);
            // A flag of 1 means the normal toggle is selected and the temperature box is hidden;
            // any other value is shown as abnormal.
            if (item.getIsNormal() == 1) {
                iv_normal.setImageResource(R.drawable.zhengchang);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                iv_normal_false.setImageResource(R.drawable.danxuan);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.GONE);


            } else {
                // A stored 0.00 becomes the string "0.0" and is shown as an empty field rather
                // than as a number.
                String temp = getTemp(indext).toString();
                if ((int) et_ti_wen.getTag(R.id.tag_first) == indext) {
                    if (temp.equals("0") || temp.equals("0.0")) {
                        et_ti_wen.setText("");
                    } else {
                        et_ti_wen.setText("" + temp);
                    }
                }
                iv_normal_false.setImageResource(R.drawable.yichang);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                iv_normal.setImageResource(R.drawable.danxuan);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.VISIBLE);
            }
            // Editable rows get click listeners. Each listener updates both the item and mData,
            // then redraws the toggle state right away without waiting for a rebind.
            if (allowEdit) {
                del_iv.setVisibility(View.VISIBLE);
                et_ti_wen.setVisibility(View.VISIBLE);
                ll_normal_false.setVisibility(View.VISIBLE);
                ll_normal.setVisibility(View.VISIBLE);
                et_ti_wen.setFocusable(true);
                et_ti_wen.setEnabled(true);
                // Choosing normal sets the flag to 1 and the temperature to 0.00, both in the
                // bound item and in the mData record with the same key.
                ll_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsNormal(1);
                        setTemp(indext, 0.00, true);
                        item.setTemp(0.00);
                        iv_normal.setImageResource(R.drawable.zhengchang);
                        tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                        iv_normal_false.setImageResource(R.drawable.danxuan);
                        tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                        ll_normal_false_tiwen.setVisibility(View.GONE);
                    }
                });
                // Choosing abnormal refills the field from the stored value, then writes that same
                // value back flagged as abnormal. A stored 0.00 stays 0.00 with flag 0.
                ll_normal_false.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsNormal(0);
                        iv_normal_false.setImageResource(R.drawable.yichang);
                        tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                        iv_normal.setImageResource(R.drawable.danxuan);
                        tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                        ll_normal_false_tiwen.setVisibility(View.VISIBLE);
                        String temp = getTemp(indext).toString();
                        if ((int) et_ti_wen.getTag(R.id.tag_first) == indext) {
                            if (temp.equals("0") || temp.equals("0.0")) {
                                et_ti_wen.setText("");
                            } else {
                                et_ti_wen.setText("" + temp);
                            }
                        }
                        setTemp(indext, getTemp(indext), false);
                    }
                });
                // Removes the entry at the holder's current adapter position from mData and then
                // redraws the whole list.
                del_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("删除此条信息");
                        mData.remove(helper.getAdapterPosition());
                        notifyDataSetChanged();

                    }
                });
            } else {
                // Click listeners are cleared because the recycled view may still hold the ones
                // set when it showed an editable row.
                del_iv.setVisibility(View.GONE);
                ll_normal_false.setOnClickListener(null);
                ll_normal.setOnClickListener(null);
                et_ti_wen.setFocusable(false);
                et_ti_wen.setEnabled(false);
                // Read-only rows show only the toggle that is selected, and the temperature field
                // appears only for abnormal records.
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

        }


    }
}
