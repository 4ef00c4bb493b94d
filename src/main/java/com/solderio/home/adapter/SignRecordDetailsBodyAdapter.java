/*
 * Binds a grid of people as checkboxes, one per map, with the "userName" key as the label and the
 * "checked" string as the state. The status passed in by the parent detail adapter decides the
 * checkbox drawable. Toggling a box writes the new state back into that person's map.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class SignRecordDetailsBodyAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        this.notifyDataSetChanged();
    }

    /**
     * Uses a single layout for every row. The status given here is read on each bind.
     */
    public SignRecordDetailsBodyAdapter(List<Map<String, String>> data, int status) {
        super(R.layout.item_sign_check_details_body_item, data);
        this.status = status;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Map<String, String> item) {
        CheckBox tv_name = (CheckBox) helper.getView(R.id.tv_name);
        tv_name.setText(item.get("userName"));
        // Status 0 removes the compound drawable and status 1 sets the check selector. Any other
        // value leaves whatever drawable the view already has.
        if (status == 0) {
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else if (status == 1) {
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.notice_sender_check_sl);
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(nav_up, null, null, null);
        }
        // A missing or non-"true" "checked" value shows the box unchecked.
        tv_name.setChecked(Boolean.parseBoolean(item.get("checked")));
        tv_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the state as the string "true" or "false" in the map at the row's current
                // adapter position, the same format the header checkbox loop writes.
                getData().get(helper.getAdapterPosition()).put("checked", String.valueOf(isChecked));
            }
        });
    }
}
