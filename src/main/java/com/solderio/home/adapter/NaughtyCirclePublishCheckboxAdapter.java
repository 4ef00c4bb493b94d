/*
 * Lists menu entries as checkbox rows and tracks which positions are checked. A map from row
 * position to Boolean is built from the ids the caller passes as already selected, and getView
 * sets each checkbox from that map. getIsSelected hands out the live map, so the caller can read
 * or change the choices directly.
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
import com.solderio.home.bean.NaughtyCircleMenu;

import java.util.HashMap;
import java.util.List;

public class NaughtyCirclePublishCheckboxAdapter extends BaseAdapter {


    private List<NaughtyCircleMenu> list;
    private List<Integer> selectedClassId;
    private Context context;
    /**
     * Keys are row positions, not menu ids, so the map describes the current list order only.
     */
    private HashMap<Integer,Boolean> isSelected;

    public NaughtyCirclePublishCheckboxAdapter(Context context, List<NaughtyCircleMenu> list, List<Integer> selectedClassId) {
        this.context=context;
        this.list=list;
        this.selectedClassId=selectedClassId;
        initDate();
    }

    /**
     * Every position gets an entry: with menu ids 5, 7 and 9 and selected ids containing only 7,
     * the map becomes {0=false, 1=true, 2=false}.
     */
    private void initDate() {
        isSelected=new HashMap<Integer,Boolean>();
        // 初始化数据
        for (int i = 0; i < list.size(); i++) {
            // The check depends on List.contains, so it is decided by equals on the menu's id
            // value.
            if (selectedClassId.contains(list.get(i).getId())) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
    }

    /**
     * The new list is mapped against the same selected ids given to the constructor.
     */
    public void refresh(List<NaughtyCircleMenu> list){
        this.list=list;
        notifyDataSetChanged();
        initDate();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NaughtyCircleMenu getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NaughtyCircleMenu menu = getItem(position);
        // Rows are recycled, so the checkbox is made visible and its state is set again on each
        // bind rather than trusted from a previous row.
        holder.img_check.setVisibility(View.VISIBLE);
        holder.tv_popup.setText(menu.getName());
        // The map holds an entry for each position, so get returns a value for every row the
        // adapter shows.
        if(isSelected.get(position)==false){
            holder.img_check.setChecked(false);
        }else{
        holder.img_check.setChecked(true);
        }
        return convertView;

    }


    /**
     * Returns the map itself, so entries changed by the caller appear in the next getView.
     */
    public HashMap<Integer,Boolean> getIsSelected(){
        return isSelected;
    }



    public static class ViewHolder {
        @InjectView(R.id.img_check)
        public CheckBox img_check;
        @InjectView(R.id.tv_popup)
        public TextView tv_popup;
        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}
