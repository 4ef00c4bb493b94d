/*
 * Shows a list of Messagez items, one row per message, with title, emoji-rendered text, formatted
 * post time, avatar and a check box. Selection is kept in a map keyed by position, not in the
 * rows. getView only reads it to set each box, and callers change it through getIsSelected.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.Messagez;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class MessageEditAdapter extends BaseAdapter {
	private List<Messagez> messageList;
	private Context context;
	private AppContext mAppContext;
	private ImageLoader mImageLoader;
	/**
	 * Holds one entry per list position; for three messages, keys 0, 1 and 2 all start false.
	 * getView unboxes the value, so each position shown needs an entry.
	 */
	private HashMap<Integer, Boolean> isSelected;

	public static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
		public CircularImage img_headpic;
		public ImageView img_replay;
		public CheckBox img_check;
		public TextView tv_title;
		public TextView tv_time;
		public TextView tv_content;
		public TextView tv_all;
	}

	public MessageEditAdapter(Context context, List<Messagez> messageList, ImageLoader imageLoader) {
		super();
		this.context = context;
		mAppContext = (AppContext) context.getApplicationContext();
		this.messageList = messageList;
		initDate();
		mImageLoader = imageLoader;
	}
	private void initDate() {
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < messageList.size(); i++) {
			isSelected.put(i, false);
		}
	}
	/**
	 * Swaps the list and builds a new all-false selection map. Every selection is cleared, and a
	 * map taken earlier from getIsSelected is no longer the one getView reads.
	 */
	public void refresh(List<Messagez> list) {
		this.messageList = list;
		notifyDataSetChanged();
		initDate();
	}
	
	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public Messagez getItem(int position) {
		return messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message_edit, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_title.setText(getItem(position).getTitle());
		holder.tv_content.setText(InputHelper.displayEmoji(context.getResources(),getItem(position).getMessageName()));
		holder.tv_time.setText(StringUtilsExt.parseJsonDate3(getItem(position).getPostTime()));
		mImageLoader.displayImage(getItem(position).getAvatarImg(),
				holder.img_headpic, mAppContext.getOptions(1));
		// The box is disabled so a tap on it does not change it directly. Its state is copied from
		// isSelected on every bind, which also resets the box of a recycled row.
		holder.img_check.setEnabled(false);
		if (!isSelected.get(position)) {
			holder.img_check.setChecked(false);
		} else {
			holder.img_check.setChecked(true);
		}
		return convertView;
	}
	/**
	 * Returns the adapter's own map, not a copy, so a caller's put changes what later getView
	 * calls show.
	 */
	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}
}
