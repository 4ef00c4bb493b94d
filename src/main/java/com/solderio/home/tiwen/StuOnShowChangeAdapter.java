/*
 * Binds one student's temperature records to rows, matched by the indext field. Each row shows the
 * check time as hours and minutes, a normal/abnormal choice with an input for an abnormal
 * temperature, and a delete icon, or only the attendance type text when one is set. Row state
 * lives in the beans of mData, which setNewData points at the base adapter's list, so lookups,
 * edits and deletion act on the displayed beans. The reused EditText carries tag_first for the
 * bound indext and tag_second for its current watcher, which is swapped on every bind.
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

public class StuOnShowChangeAdapter extends BaseQuickAdapter<GetStuTempListByDateBean.DataListBean, BaseViewHolder> {


    /**
     * Set by the constructor and reassigned to the base adapter's list in setNewData; setmData
     * reassigns only this field.
     */
    private List<GetStuTempListByDateBean.DataListBean> mData;

    public StuOnShowChangeAdapter(List<GetStuTempListByDateBean.DataListBean> mData) {
        super(R.layout.item_stu_one_show_change, mData);
        this.mData = mData;
    }


    public List<GetStuTempListByDateBean.DataListBean> getMData() {
        return mData;
    }

    public void setmData(List<GetStuTempListByDateBean.DataListBean> mData) {
        this.mData = mData;
    }

    /**
     * 通过indext获取对应的体温
     */
    public Double getTemp(int indext) {
        // Linear scan by indext that returns the stored double of the first match; an empty list
        // or no match gives 0.0, which convert treats as "no temperature".
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean listBean = mData.get(i);
                if (listBean.getIndext() == indext) {
                    return listBean.getTemp();
                }
            }
        }
        return 0.0;
    }

    /**
     * 通过indext设置体温
     */
    public void setTemp(int indext, double ti_wen, boolean isNormal) {
        Debug.e("setTemp", "" + ti_wen);
        // Updates every bean with this indext; the normal flag is stored as an int, 1 for normal
        // and 0 for abnormal.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuTempListByDateBean.DataListBean listBean = mData.get(i);
                if (listBean.getIndext() == indext) {
                    listBean.setTemp(ti_wen);
                    listBean.setIsNormal(isNormal ? 1 : 0);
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
        // Re-points the lookup list at the list the base adapter now shows, so getTemp, setTemp
        // and the delete handler use the displayed beans.
        this.mData = getData();
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStuTempListByDateBean.DataListBean item) {

        final int indext = item.getIndext();
        final LinearLayout llNoJia = helper.getView(R.id.no_jia);
        final TextView tvType = helper.getView(R.id.tv_type);

        String dateStr = item.getCheckTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // A time with "T" between date and time is parsed after the T is replaced by a space.
        // Either form must match "yyyy-MM-dd HH:mm:ss"; a time part of 08:30:00 is shown as 08:30.
        if (dateStr.contains("T")) {
            dateStr = dateStr.substring(dateStr.indexOf("T"));
            Date date;
            try {
                date = simpleDateFormat.parse(item.getCheckTime().replace("T", " "));
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.US);
                helper.setText(R.id.tv_name, "" + simpleDateFormat2.format(date));
            } catch (ParseException e) {
                // On a parse failure tv_name is not set in this bind, so a recycled row keeps the
                // text from its previous binding.
                e.printStackTrace();
            }
        } else {
            Date date;
            try {
                date = simpleDateFormat.parse(dateStr);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.US);
                helper.setText(R.id.tv_name, "" + simpleDateFormat2.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        final LinearLayout llNormal = helper.getView(R.id.ll_normal);
        final ImageView iv_normal = helper.getView(R.id.iv_normal);
        final TextView tv_normal = helper.getView(R.id.tv_normal);
        final LinearLayout ll_normal_false_tiwen = helper.getView(R.id.ll_normal_false_tiwen);
        final LinearLayout llNormalFalse = helper.getView(R.id.ll_normal_false);
        final ImageView iv_normal_false = helper.getView(R.id.iv_normal_false);
        final ImageView ivDelete = helper.getView(R.id.del_iv);
        final TextView tv_normal_false = helper.getView(R.id.tv_normal_false);
        final EditText et_ti_wen = helper.getView(R.id.et_ti_wen);
        // Marks the field with this row's indext; the watcher and the refill code compare against
        // it before touching data.
        et_ti_wen.setTag(R.id.tag_first, indext);
        et_ti_wen.clearFocus();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field leaves the stored temperature
                // unchanged.
                if (!TextUtils.isEmpty(s)) {
                    Double min = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "36"));
                    Double max = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38"));
                    String tiwen = et_ti_wen.getText().toString();
                    // The watcher from an earlier binding is removed from a reused field. Only
                    // the watcher whose indext matches the tag stores a value.
                    int id = (int) et_ti_wen.getTag(R.id.tag_first);
                    if (id == indext) {
                        if (("" + tiwen).equals("") || ("" + tiwen).equals("null")) {
                            ToastUtils.show("请填写异常体温");
                        } else {
                            double ti_wen;
                            try {
                                ti_wen = Double.parseDouble(tiwen);
                            } catch (NumberFormatException e) {
                                // 输入尚未完成（如只有"."）时不处理
                                return;
                            }
                            // The range is inclusive. With the default limits 36 and 38, 37.0
                            // shows the warning but is still stored as abnormal below.
                            if (ti_wen >= min && ti_wen <= max) {
                                ToastUtils.show("输入异常体温不能在" + min + "-" + max + "之间");
                            }
                            setTemp(item.getIndext(), ti_wen, false);
                        }
                    }
                }

            }
        };
        // Removes the watcher from the field's previous binding so only this row's watcher is
        // active.
        Object oldWatcher = et_ti_wen.getTag(R.id.tag_second);
        if (oldWatcher instanceof TextWatcher) {
            et_ti_wen.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_ti_wen.addTextChangedListener(textWatcher);
        et_ti_wen.setTag(R.id.tag_second, textWatcher);

        // A null or empty attendance type shows the temperature controls and the delete icon; any
        // other value shows only the type text and hides the delete icon.
        if (item.getAttendanceType() == null || item.getAttendanceType().equals("")) {
            llNoJia.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);


            ivDelete.setVisibility(View.VISIBLE);

            if (item.getIsNormal() == 1) {
                iv_normal.setImageResource(R.drawable.zhengchang);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                iv_normal_false.setImageResource(R.drawable.danxuan);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.GONE);
            } else {
                // Double.toString gives "0.0" for a stored 0.0, which is shown as an empty field.
                String et_iwen = getTemp(indext).toString();
                int id = (int) et_ti_wen.getTag(R.id.tag_first);
                if (id == indext) {
                    if (et_iwen.equals("0") || et_iwen.equals("0.0")) {
                        // The watcher is attached already, so setText runs afterTextChanged; a
                        // number is stored again for this indext as abnormal, and empty text is
                        // ignored.
                        et_ti_wen.setText("");
                    } else {
                        et_ti_wen.setText("" + et_iwen);
                    }
                }
                iv_normal_false.setImageResource(R.drawable.yichang);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                iv_normal.setImageResource(R.drawable.danxuan);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.VISIBLE);
            }
            llNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setIsNormal(1);
                    // The temperature is reset to 0.0 both in mData through setTemp and on the
                    // bound item, so a value typed earlier is dropped once the row is marked
                    // normal.
                    setTemp(indext, 0.0, true);
                    item.setTemp(0.0);
                    iv_normal.setImageResource(R.drawable.zhengchang);
                    tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                    iv_normal_false.setImageResource(R.drawable.danxuan);
                    tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                    ll_normal_false_tiwen.setVisibility(View.GONE);
                }
            });

            llNormalFalse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setIsNormal(0);
                    iv_normal_false.setImageResource(R.drawable.yichang);
                    tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                    iv_normal.setImageResource(R.drawable.danxuan);
                    tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                    ll_normal_false_tiwen.setVisibility(View.VISIBLE);
                    // Refills the field from the stored value so switching back to abnormal shows
                    // what was typed before, or nothing for 0.0.
                    String et_iwen = getTemp(indext).toString();
                    int id = (int) et_ti_wen.getTag(R.id.tag_first);
                    if (id == indext) {
                        if (et_iwen.equals("0") || et_iwen.equals("0.0")) {
                            et_ti_wen.setText("");
                        } else {
                            et_ti_wen.setText("" + et_iwen);
                        }
                    }
                    // Saves the current temperature again with flag 0 so every bean with this
                    // indext is marked abnormal, even while the field is still empty.
                    setTemp(indext, getTemp(indext), false);
                }
            });
        } else {
            llNoJia.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            tvType.setText(item.getAttendanceType());
        }

        // Bound on every row, but it can only be tapped where the icon is visible, that is, on
        // rows without an attendance type.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("删除此条信息");
                // Uses the holder's current adapter position rather than the position at bind
                // time, so the removed bean matches the row tapped after earlier deletions; the
                // full refresh then rebinds every row.
                StuOnShowChangeAdapter.this.mData.remove(helper.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }


}
