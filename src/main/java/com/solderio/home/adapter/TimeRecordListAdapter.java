/*
 * Feeds a list of TimeRecord beans to an AdapterView, one row per record, and reuses inflated rows
 * through a ViewHolder stored as the row's tag. getView fills each row from its record. It sizes
 * an image grid by image count and gives the grid its own ImageAdapter, plus a click handler that
 * passes the images and the tapped index to Helper.SeeBigImg. It also picks a header icon by
 * column type and formats the creation time into month and year text. The list and ImageLoader are
 * kept as passed to the constructor.
 */
package com.solderio.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ScreenUtils;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.TimeRecord;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("NewApi")
public class TimeRecordListAdapter extends BaseAdapter {
	private Context context;
	private List<TimeRecord> list;
	private AppContext mAppContext;
	public ImageLoader mImageLoader;

	public TimeRecordListAdapter(Context context, List<TimeRecord> list,
			ImageLoader imageLoader) {
		this.context = context;
		this.list = list;
		this.mImageLoader = imageLoader;
		// The application context is cast to AppContext, so the cast fails in an app whose
		// Application is another class; the field is used only for dp-to-pixel conversion.
		mAppContext = (AppContext) context.getApplicationContext();
	}

	public int getCount() {
		return list.size();
	}

	public TimeRecord getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Row ids are plain positions, so an id does not follow its record if the list is
		// reordered.
		return position;
	}

	public static class ViewHolder {
		@InjectView(R.id.gridView_img)
		public GridViewForScrollView gridView_img;
		@InjectView(R.id.tv_time)
		public TextView tv_time;
		@InjectView(R.id.tv_content)
		public TextView tv_content;
		@InjectView(R.id.img_headpic)
		public CircularImage img_headpic;
		@InjectView(R.id.tv_title_ModuleTitle)
		public TextView tv_title_ModuleTitle;
		@InjectView(R.id.tv_time_year)
		public TextView tv_time_year;
		@InjectView(R.id.tv_title)
		public TextView tv_title;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A row is inflated only when there is none to recycle; otherwise the holder saved in the
		// tag is reused, so every view below must be set on each call to overwrite the previous
		// record's values.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_timerecord, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final TimeRecord bean = getItem(position);
		// four images are laid out as a 2x2 grid, anything else in three columns
		ViewGroup.LayoutParams linearParams = mHolder.gridView_img
				.getLayoutParams();
		// Widths are dp converted to pixels for the screen: 181 dp for two columns, 272 dp for
		// three. A record with zero, one or five images takes the three-column branch.
		if (bean.getImageList().size() == 4) {
			linearParams.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
			mHolder.gridView_img.setLayoutParams(linearParams);
			mHolder.gridView_img.setNumColumns(2);
		} else {
			linearParams.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
			mHolder.gridView_img.setLayoutParams(linearParams);
			mHolder.gridView_img.setNumColumns(3);
		}
		// A new ImageAdapter is built on every bind, because a recycled grid still holds the
		// adapter of the record it last showed.
		ImageAdapter imagAdapter = new ImageAdapter(context,
				bean.getImageList(), mImageLoader);
		mHolder.gridView_img.setAdapter(imagAdapter);
		mHolder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This position is the tapped image's index within the grid and shadows the row
				// position; bean is final, so the listener keeps this bind's record.
				Helper.SeeBigImg(context, bean.getImageList(), mImageLoader, position, null);
			}
		});
		mHolder.tv_content.setText(bean.getSummary());
		String module = bean.getModuleTitle();
		// header icon depends on the record's column type
		switch (bean.getColumnType()) {
		case 1:
			mHolder.img_headpic
					.setImageResource(R.drawable.icon_time_bbs);
			break;
		case 2:
			mHolder.img_headpic
					.setImageResource(R.drawable.icon_time_photo);
			break;
		case 3:
			mHolder.img_headpic
					.setImageResource(R.drawable.icon_time_nursery);
			break;
		case 4:
			mHolder.img_headpic
					.setImageResource(R.drawable.icon_time_home);
			break;
		case 5:
			mHolder.img_headpic
					.setImageResource(R.drawable.icon_time_treasure);
			break;
		case 6:
			mHolder.img_headpic
					.setImageResource(R.drawable.icon_time_collection);
			break;
		// Column types outside 1 to 6 fall back to the default head picture.
		default:
			mHolder.img_headpic.setImageResource(R.drawable.default_headpic);
			break;
		}
		mHolder.tv_title_ModuleTitle.setText("[" + module + "]");
		mHolder.tv_title.setText(bean.getTitle());
		// The raw creation time is kept as the view's tag, next to the formatted month text.
		mHolder.tv_time.setTag(bean.getCreateTime());
		mHolder.tv_time.setText(StringUtilsExt.getMonth(context, bean.getCreateTime()));
		// A 年 suffix is appended to whatever getYear returns.
		mHolder.tv_time_year.setText(StringUtilsExt.getYear(context, bean.getCreateTime())+"年");
		return convertView;
	}

}
