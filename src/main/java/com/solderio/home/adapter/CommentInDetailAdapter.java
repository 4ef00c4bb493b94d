/*
 * Lists comments in an AdapterView, each row showing the author's name followed by a colon, the
 * content with emoji rendered by InputHelper, and a formatted add time. A constructor flag chooses
 * between the default row background and a white one, and another constructor shows only the first
 * count comments. Rows are reused through a ViewHolder kept in the view tag.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.bean.Comment;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.StringUtilsExt;

import java.util.ArrayList;
import java.util.List;

public class CommentInDetailAdapter extends BaseAdapter {

	private Context context;

	private List<Comment> list = new ArrayList<>();

	private boolean isBackground;// 为false时使用白色背景
	
	private Resources resources;

	public CommentInDetailAdapter(Context context, List<Comment> list) {
		this.context = context;
		this.list = list;
		isBackground = true;
		resources = context.getResources();
	}
	
	/**
	 * Example: count 3 with 5 comments shows the first 3, through a sublist backed by the given
	 * list. isBackground stays false here, so the rows get the white background.
	 */
	public CommentInDetailAdapter(Context context, List<Comment> comments,
			int count) {
		this.context = context;
		if(comments.size() > count){
		  this.list=comments.subList(0,count);
		}else{
			this.list = comments;
		}
		resources = context.getResources();
	}

	public CommentInDetailAdapter(Context context, List<Comment> list,
			boolean isBackground) {
		this.context = context;
		this.list = list;
		this.isBackground = isBackground;
		resources = context.getResources();
	}
	/**
	 * This does not notify the adapter, so the caller must call notifyDataSetChanged for the new
	 * list to appear.
	 */
	public void setList(List<Comment> list) {
		this.list = list;
	}
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Comment getItem(int arg0) {
		return this.list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_replay_detail, null);
			// The background is set only at inflation: the flag never changes after construction,
			// so recycled rows already carry the white background.
			if (!isBackground) {
				view.setBackgroundResource(R.color.white);
			}
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Comment model = getItem(position);
		holder.tv_replay_name.setText(model.getTrueName() + ":");

		holder.tv_replay.setText(InputHelper.displayEmoji(resources,model.getContent()));
		holder.tv_time.setText(StringUtilsExt.parseJsonDate3(model
				.getAddTime()));

		return view;
	}

	static class ViewHolder {
		TextView tv_replay_name;

		TextView tv_replay;

		TextView tv_time;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
