package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solderio.home.R;

import java.util.List;
import java.util.Map;

/**
 * Antibiotic choices of a sick leave (LeaveStudent, RevisedRequestFragment): one check box per map
 * of the list ("id", "name", and a Boolean "checked"). Ticking a box writes "checked" back into its
 * map, where the screen reads it on submit.
 */
public class AntibioticAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> list;

    public AntibioticAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sick_status, parent, false);
            convertView.findViewById(R.id.rb_radio).setVisibility(View.GONE);
        }
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_check);
        final Map<String, Object> map = getItem(position);
        // The old listener goes first, so setting the state of a recycled box does not write into
        // the previous row's map.
        check.setOnCheckedChangeListener(null);
        check.setText(String.valueOf(map.get("name")));
        Object checked = map.get("checked");
        check.setChecked(checked instanceof Boolean && (Boolean) checked);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.put("checked", isChecked);
            }
        });
        return convertView;
    }
}
