/*
 * Shows a list of checkable names and writes each check change back into the item map as the
 * string "true" or "false", so the caller reads the selection from the data list.
 */
package com.solderio.home.adapter;

import android.widget.CompoundButton;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ExplorationCommentAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public ExplorationCommentAdapter(List<Map<String, String>> data) {
        super(R.layout.item_exploration_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.cb_name, item.get("name"));
        // Boolean.parseBoolean treats anything other than "true" (ignoring case), including null,
        // as unchecked.
        helper.setChecked(R.id.cb_name, Boolean.parseBoolean(item.get("checked")));
        helper.setOnCheckedChangeListener(R.id.cb_name, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the change happens, so the write goes to the map now
                // at this holder's place.
                getData().get(helper.getAdapterPosition()).put("checked", isChecked ? "true" : "false");
            }
        });
    }
}
