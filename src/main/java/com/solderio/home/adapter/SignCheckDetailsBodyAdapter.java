/*
 * Binds one person per cell of the grid inside a body row. The map's "userName" entry is the
 * label, and its "checked" entry, a "true" or "false" string, is the checkbox state. Toggling a
 * cell writes the new state back into the same map, which the header's check-all in
 * SignCheckDetailsAdapter also writes.
 */
package com.solderio.home.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 一级勾选列表-二级勾选列表
 */
public class SignCheckDetailsBodyAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public SignCheckDetailsBodyAdapter(List<Map<String, String>> data) {
        super(R.layout.item_sign_check_details_body_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        CheckBox nameTv = (CheckBox) helper.getView(R.id.tv_name);
        nameTv.setText(item.get("userName"));
        // parseBoolean gives false for a missing entry, or for any text other than "true" in any
        // letter case.
        nameTv.setChecked(Boolean.parseBoolean(item.get("checked")));
        nameTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getData().get(helper.getAdapterPosition()).put("checked", String.valueOf(isChecked));
            }
        });
    }
}
