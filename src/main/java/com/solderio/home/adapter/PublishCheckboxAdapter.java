/*
 * Lists Classz items with one row per item, showing the class name and a checkbox that is ticked
 * when that class's id is in a list of selected ids. The ticks are kept in a map from row position
 * to boolean, built from the item list and the id list. Every change to either list rebuilds the
 * map, so each position of the current list has an entry. getView reads this map, and
 * getIsSelected hands out the same map.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.Classz;

import java.util.HashMap;
import java.util.List;

public class PublishCheckboxAdapter extends BaseAdapter {
    private List<Classz> list;
    private Context context;
    /**
     * Held by reference. setSelectedClassId empties and refills this same list object, so the
     * caller who passed it in sees the change.
     */
    private List<Integer> selectedClassId;
    /**
     * Keyed by row position 0..size-1, not by class id. getView unboxes the value, so a position
     * without an entry would throw.
     */
    private HashMap<Integer, Boolean> isSelected;

    public PublishCheckboxAdapter(Context context, List<Classz> list, List<Integer> selectedClassId) {
        this.context = context;
        this.list = list;
        this.selectedClassId = selectedClassId;
        initDate();
    }

    // 初始化isSelected的数据
    private void initDate() {
        isSelected = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // Example: with ids [3, 7] and items whose class ids are 7 and 5, the map becomes
            // {0=true, 1=false}.
            if (selectedClassId.contains(list.get(i).getClassId())) {
                isSelected.put(i, true);
            } else {

                isSelected.put(i, false);
            }
        }
    }

    public void refresh(List<Classz> list) {
        this.list = list;
        notifyDataSetChanged();
        initDate();
    }

    public void setSelectedClassId(List<Integer> selectedClassId) {
        // Copies the new ids before rebuilding. Passing the very list held here would clear it
        // first and leave nothing to copy.
        this.selectedClassId.clear();
        this.selectedClassId.addAll(selectedClassId);
        initDate();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Classz getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Classz classz=getItem(position);
        holder.img_check.setVisibility(View.VISIBLE);
        holder.tv_popup.setText(classz.getClassName());

        if (!isSelected.get(position)) {
            holder.img_check.setChecked(false);

        } else {
            holder.img_check.setChecked(true);
        }
        return convertView;

    }

    /**
     * Returns the live map rather than a copy, so writes by the caller show up the next time
     * getView runs.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }


    public static class ViewHolder {

        @InjectView(R.id.img_check)
        public CheckBox img_check;
        @InjectView(R.id.tv_popup)
        public TextView tv_popup;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
