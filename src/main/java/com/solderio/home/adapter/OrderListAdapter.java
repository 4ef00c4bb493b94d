/*
 * Lists orders with title, unit price, quantity and subtotal, plus a checkbox whose state comes
 * from a selection map keyed by position. The map starts all false and is rebuilt whenever refresh
 * swaps in a new list, so selections do not carry over. getIsSelected exposes the live map, and
 * getView reads it on every bind.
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
import com.solderio.home.bean.OrderListInfo;
import com.solderio.home.tools.Helper;

import java.util.HashMap;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	private List<OrderListInfo> list;
	private Context context;
	private HashMap<Integer, Boolean> isSelected;
	
	public OrderListAdapter(Context context, List<OrderListInfo> list) {
		this.context = context;
		this.list = list;
		initDate();
	}

	/**
	 * Marks positions 0 to size minus one as unselected. getView unboxes the entry for its own
	 * position, so every shown position needs a key here.
	 */
	private void initDate() {
		isSelected = new HashMap<Integer, Boolean>();
		for(int i=0;i<list.size();i++){
			isSelected.put(i, false);
		}
	}
	
	public void refresh(List<OrderListInfo> list){
		this.list = list;
		notifyDataSetChanged();
		initDate();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public OrderListInfo getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		OrderListInfo info = getItem(i);
		viewHolder.tv_title.setText(info.getSubject());
		// Price and amount are both formatted through Helper.transform and placed between fixed
		// labels and a currency suffix.
		viewHolder.tv_price.setText("单价:" + Helper.transform(info.getPrice()) + "元");
		viewHolder.tv_count.setText("数量:" + info.getNumber());
		viewHolder.tv_subtotal.setText("小计:" + Helper.transform(info.getOrderAmount()) + "元");
		
		// The checkbox is set on every bind, both ways, because a recycled row still carries the
		// previous item's checked state.
		if(!isSelected.get(i)){  
			viewHolder.img_check.setChecked(false);
		} else {  
			viewHolder.img_check.setChecked(true);
		} 
		
		
		return convertView;
	}
	
	/**
	 * Returns the live map rather than a copy, so changes made through it are what getView shows
	 * on the next bind.
	 */
	public HashMap<Integer, Boolean> getIsSelected() {  
        return isSelected;  
    } 

	public static class ViewHolder{
		@InjectView(R.id.img_check)
        public CheckBox img_check;
		@InjectView(R.id.tv_title)
        public TextView tv_title;
		@InjectView(R.id.tv_price)
        public TextView tv_price;
		@InjectView(R.id.tv_count)
        public TextView tv_count;
		@InjectView(R.id.tv_subtotal)
        public TextView tv_subtotal;
		public ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
	}
}
