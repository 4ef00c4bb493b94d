/*
 * Binds a list of student temperature beans to rows that show the student's name, a selection
 * icon, and either a normal/abnormal choice with an input for an abnormal temperature or, when an
 * attendance type is set, only that type's text. The beans in mData hold all row state. Click
 * handlers and the text watcher write back to them through setTemp and setIsSelected, which find a
 * bean by userId. Each reused EditText carries two tags: tag_first holds the userId bound to it
 * now, and tag_second holds its current watcher. convert removes that watcher before attaching a
 * new one.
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

import java.util.Collection;
import java.util.List;

public class StuClassListAdapter extends BaseQuickAdapter<GetStuListByClassBean.DataListBean, BaseViewHolder> {


    /**
     * Same list that the constructor hands to the base adapter; the lookup methods below scan this
     * field, and setmData reassigns only this field.
     */
    private List<GetStuListByClassBean.DataListBean> mData;

    public StuClassListAdapter(List<GetStuListByClassBean.DataListBean> mData) {
        super(R.layout.item_stu_class_list, mData);
        this.mData = mData;
    }


    public List<GetStuListByClassBean.DataListBean> getMData() {
        return mData;
    }

    public void setmData(List<GetStuListByClassBean.DataListBean> mData) {
        this.mData = mData;
    }

    /**
     * 通过stuId获取对应的体温
     */
    public Double getTemp(int userId) {
        // Linear scan by userId that returns the parsed temperature string of the first match,
        // e.g. "37.5" gives 37.5; an empty list or no match falls through to 0.0.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuListByClassBean.DataListBean classBean = mData.get(i);
                if (classBean.getUserId() == userId) {
                    return Double.parseDouble(classBean.getTemp());
                }
            }
        }
        // 0.0 serves as "no temperature"; convert and the abnormal click handler show it as an
        // empty input field.
        return 0.0;
    }

    /**
     * 通过stuId设置体温
     */
    public void setTemp(int userId, double ti_wen, boolean isNormal) {
        Debug.e("setTemp", "" + ti_wen);
        // Does not stop at the first match, so every bean with this userId is updated; the value
        // is stored as text, e.g. 38.2 becomes "38.2" and 0.0 becomes "0.0".
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuListByClassBean.DataListBean classBean = mData.get(i);
                if (classBean.getUserId() == userId) {
                    classBean.setTemp(String.valueOf(ti_wen));
                    classBean.setNormal(isNormal);
                }
            }
        }
    }

    /**
     * 通过stuId设置是否选中
     */
    public void setIsSelected(int userId, boolean isSelected) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                GetStuListByClassBean.DataListBean classBean = mData.get(i);
                if (classBean.getUserId() == userId) {
                    classBean.setSelected(isSelected);
                    // Writes the same bean object back at its own index after setting its flag.
                    mData.set(i, classBean);
                }
            }
        }
    }

    @Override
    public void setData(int index, GetStuListByClassBean.DataListBean data) {
        super.setData(index, data);
    }


    @Override
    public void replaceData(Collection<? extends GetStuListByClassBean.DataListBean> newData) {
        super.replaceData(newData);
    }

    @Override
    public void setNewData(List<GetStuListByClassBean.DataListBean> data) {
        super.setNewData(data);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final GetStuListByClassBean.DataListBean item) {

        helper.getLayoutPosition();
        // Captured at bind time and used only in the debug log lines.
        final int adapterPosition = helper.getAdapterPosition();
        final int userId = item.getUserId();
        helper.setText(R.id.tv_name, "" + item.getTrueName());
        final LinearLayout llNormal = helper.getView(R.id.ll_normal);
        final LinearLayout llNoJia = helper.getView(R.id.no_jia);
        final TextView tvType = helper.getView(R.id.tv_type);

        final ImageView iv_selector = helper.getView(R.id.iv_selector);
        final ImageView iv_normal = helper.getView(R.id.iv_normal);
        final TextView tv_normal = helper.getView(R.id.tv_normal);
        final LinearLayout ll_normal_false_tiwen = helper.getView(R.id.ll_normal_false_tiwen);
        final LinearLayout llNormalFalse = helper.getView(R.id.ll_normal_false);
        final ImageView iv_normal_false = helper.getView(R.id.iv_normal_false);
        final TextView tv_normal_false = helper.getView(R.id.tv_normal_false);
        // Recomputed on every bind because a recycled row may still show the icon of the student
        // it held before.
        if (item.isSelected()) {
            iv_selector.setImageResource(R.drawable.temperature_per_selected);
        } else {
            iv_selector.setImageResource(R.drawable.temperature_per_normal);
        }
        iv_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag, then setIsSelected applies the same value to any bean in
                // mData with this userId.
                item.setSelected(!item.isSelected());
                setIsSelected(item.getUserId(), item.isSelected());
                if (item.isSelected()) {
                    iv_selector.setImageResource(R.drawable.temperature_per_selected);
                } else {
                    iv_selector.setImageResource(R.drawable.temperature_per_normal);
                }
            }
        });


        // tag_first 记录当前绑定的学生，防止复用的输入框把体温写到别的学生上
        final EditText et_ti_wen = helper.getView(R.id.et_ti_wen);
        et_ti_wen.setTag(R.id.tag_first, item.getUserId());

        // Drops any focus the recycled field kept from its previous binding before a new watcher
        // is attached.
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
                Debug.e("afterTextChanged", helper.getLayoutPosition() + "      " + adapterPosition + "    " + item.getTemp() + item.isNormal() + item.getTrueName());
                // Empty text is ignored, so clearing the field leaves the stored temperature
                // unchanged.
                if (!TextUtils.isEmpty(s)) {
                    // Limits are read from shared preferences on every text change, with defaults
                    // 36 and 38, so a changed setting takes effect without rebinding.
                    Double min = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MINTIWEN, "36"));
                    Double max = Double.valueOf(SharedPreferencesUtil.getString(mContext, SPKey.MAXTIWEN, "38"));
                    String tiwen = et_ti_wen.getText().toString();
                    // The watcher from an earlier binding is removed before a new one is added.
                    // Comparing the tag with this item's userId lets only the watcher of the
                    // current student store a value.
                    int id = (int) et_ti_wen.getTag(R.id.tag_first);
                    if (id == item.getUserId()) {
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
                            // The range is inclusive. With the defaults, 37.0 shows the warning
                            // but is still stored as abnormal by the next call, while 39.1 is
                            // stored without a warning.
                            if (ti_wen >= min && ti_wen <= max) {
                                ToastUtils.show("输入异常体温不能在" + min + "-" + max + "之间");
                            }
                            // Every accepted value is saved with isNormal false, because the input
                            // is only visible in the abnormal state.
                            setTemp(item.getUserId(), ti_wen, false);
                        }
                    }
                }

            }
        };
        // Without this removal, each rebinding would add another watcher to the recycled field and
        // earlier students' watchers would keep firing.
        Object oldWatcher = et_ti_wen.getTag(R.id.tag_second);
        if (oldWatcher instanceof TextWatcher) {
            et_ti_wen.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_ti_wen.addTextChangedListener(textWatcher);
        et_ti_wen.setTag(R.id.tag_second, textWatcher);

        // A null or empty attendance type means the temperature controls are shown; any other
        // value hides them and shows the type text instead.
        if (item.getAttendanceType() == null || item.getAttendanceType().equals("")) {
            llNoJia.setVisibility(View.VISIBLE);

            tvType.setVisibility(View.GONE);

            if (item.isNormal()) {
                iv_normal.setImageResource(R.drawable.zhengchang);
                tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal));
                iv_normal_false.setImageResource(R.drawable.danxuan);
                tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                ll_normal_false_tiwen.setVisibility(View.GONE);
            } else {
                // Double.toString gives "0.0" for the 0.0 returned when no value is stored, which
                // the check below maps to an empty field.
                String et_iwen = getTemp(userId).toString();
                // The tag was set to this item's userId earlier in the same convert call, so this
                // check passes here.
                int id = (int) et_ti_wen.getTag(R.id.tag_first);
                if (id == item.getUserId()) {
                    if (et_iwen.equals("0") || et_iwen.equals("0.0")) {
                        // The watcher is already attached at this point, so setText runs
                        // afterTextChanged: empty text is ignored, and a number is stored again
                        // for this userId with isNormal false.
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
            // Choosing normal resets the stored temperature to 0.0, so a value typed earlier is
            // not kept once the row is marked normal.
            llNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setNormal(true);
                    setTemp(item.getUserId(), 0.0, true);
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
                    item.setNormal(false);
                    iv_normal_false.setImageResource(R.drawable.yichang);
                    tv_normal_false.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg_selector_normal_false));
                    iv_normal.setImageResource(R.drawable.danxuan);
                    tv_normal.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tiwen_item_bg));
                    ll_normal_false_tiwen.setVisibility(View.VISIBLE);
                    Debug.e("ll_normal_false.setOnClickListener", helper.getLayoutPosition() + "      " + adapterPosition + "    " + item.getTemp() + item.isNormal() + item.getTrueName());
                    // Refills the field from mData so that switching back to abnormal shows the
                    // value stored before, or an empty field for 0.0.
                    String et_iwen = getTemp(userId).toString();
                    int id = (int) et_ti_wen.getTag(R.id.tag_first);
                    if (id == item.getUserId()) {
                        if (et_iwen.equals("0") || et_iwen.equals("0.0")) {
                            et_ti_wen.setText("");
                        } else {
                            et_ti_wen.setText("" + et_iwen);
                        }
                    }
                    // Saves the current temperature again with isNormal false so every bean with
                    // this userId carries the abnormal flag, even while the field is still empty.
                    setTemp(item.getUserId(), getTemp(item.getUserId()), false);
                }
            });
        } else {
            // Rows with an attendance type get no new click listeners; only the type text is
            // shown.
            llNoJia.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getAttendanceType());
        }
    }


}
