/*
 * Fills each student row with the map's "name" entry in tv_name. No other key is shown, and a map
 * without "name" passes null to setText.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class HabitDetailsStudentAdapter extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {

    public HabitDetailsStudentAdapter(List<Map<String, String>> data) {
        super(R.layout.item_habit_details_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_name, item.get("name"));
    }
}
