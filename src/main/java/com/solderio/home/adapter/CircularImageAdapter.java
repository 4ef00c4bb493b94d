/*
 * Shows praise avatars as circular images in an AdapterView, one row per PraiseBean, loading each
 * avatar URL through the supplied ImageLoader. The limit flag of the four-argument constructor and
 * of the two-argument refresh decides the length: false caps the list at its first 8 entries, and
 * true keeps it whole. Rows are reused through a ViewHolder kept in the view tag.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import cn.trinea.android.common.service.impl.ImageSDCardCache;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CircularImageAdapter extends BaseAdapter  {
	private Context context;
	private ArrayList<Integer> data;
	private ImageSDCardCache imageSDCardCache;
	private ImageLoader mImageLoader;
	private AppContext mAppContext;


	private List<PraiseBean> praiseList;

	/**
	 * Sets only the context; the list, the loader and AppContext stay null.
	 */
	public CircularImageAdapter(Context context) {
		this.context = context;
	}

	public CircularImageAdapter(Context context, List<PraiseBean> praiseList,
								ImageLoader mImageLoader) {
		this.context = context;
		this.praiseList = praiseList;
		mAppContext = (AppContext) context.getApplicationContext();
		this.mImageLoader = mImageLoader;
	}

	public CircularImageAdapter(Context context, List<PraiseBean> praiseList,
								ImageLoader mImageLoader, boolean limit) {
		this.context = context;
		// Example: 12 entries with limit false keep entries 0 to 7, while limit true, or 8 or
		// fewer entries, uses the list as given. subList returns a view backed by the caller's
		// list, so later structural changes to that list make it fail.
		if (limit||praiseList.size()<=8){
			this.praiseList = praiseList;
		}else {
			this.praiseList = praiseList.subList(0, 8);
		}
		mAppContext = (AppContext) context.getApplicationContext();
		this.mImageLoader = mImageLoader;
	}

	/**
	 * Uses the list without the 8-entry cap, the same as refresh with limit true.
	 */
	public void refresh(List<PraiseBean> praiseList) {
		this.praiseList = praiseList;
		notifyDataSetChanged();
	}
	public void refresh(List<PraiseBean> praiseList, boolean limit) {
			if (limit||praiseList.size() <=8){
				this.praiseList = praiseList;
			}else {
				this.praiseList = praiseList.subList(0, 8);
			}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.praiseList.size();
	}

	@Override
	public PraiseBean getItem(int arg0) {
		return praiseList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.praise_list_layout, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		PraiseBean model = getItem(position);
		mImageLoader.displayImage(model.getAvatarImg(), holder.img,
				mAppContext.getOptions(1));
		return view;
	}

	static class ViewHolder {
		public CircularImage img;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
