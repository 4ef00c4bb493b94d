package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solderio.home.tools.TimeUtils;

import java.util.List;
import java.util.Map;

/**
 * Crystal account history (CrystalRecordActivity): per record its source, who caused it, the time
 * and the number of crystals gained (green) or spent (red). Each map holds "Source", "Operator",
 * "AddTime" and "CrystalCount".
 */
public class CrystalRecordAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, String>> list;

    public CrystalRecordAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonRowHolder h = PersonRowHolder.of(context, convertView, parent);
        Map<String, String> item = getItem(position);
        h.avatar.setVisibility(View.GONE);
        h.title.setText(PersonRowHolder.text(item.get("Source")));
        String operator = PersonRowHolder.text(item.get("Operator"));
        String time = TimeUtils.parseJsonDate(item.get("AddTime"));
        h.sub.setText(operator.length() > 0 ? operator + "  " + time : time);
        int count = 0;
        try {
            count = Integer.parseInt(PersonRowHolder.text(item.get("CrystalCount")));
        } catch (NumberFormatException ignored) {
            // shown as 0
        }
        h.right.setText(count > 0 ? "+" + count : String.valueOf(count));
        h.right.setTextColor(count >= 0 ? Color.parseColor("#FF4CAF50") : Color.parseColor("#FFF44336"));
        return h.root();
    }
}
