package com.solderio.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.bean.Messagez;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows for one message tab. tabIndex chooses the tag passed to text selection, and decides whether
 * the reply button and the unread dot appear.
 */
public class MessageAdapter extends BaseAdapter {
	private List<Messagez> list;
	private Context context;
	private Resources resources;
	private AppContext mAppContext;
	private ImageLoader mImageLoader;
	private int mMaxLines;
	private String contentAll, contentNotAll;
	private String mTag;
	private int tabIndex;
	private Handler mActivityHandler;
	private Handler handler;
	
	public MessageAdapter(Context context, List<Messagez> list, ImageLoader mImageLoader, Handler mHandler, int tabIndex) {
		super();
		this.context = context;
		this.mImageLoader = mImageLoader;
		mAppContext = (AppContext) this.context.getApplicationContext();
		initHandler();
		this.list = list;
		this.tabIndex = tabIndex;
		// Tabs 1 and 2 each get their own tag. Any other value, including 0, falls back to the
		// third tag.
		if (tabIndex == 1) {
			mTag = "gonggaojieshou";
		} else if (tabIndex == 2) {
			mTag = "gonggaofasong";
		} else {
			mTag = "gonggaocaogao";
		}
		this.mActivityHandler = mHandler;

		resources = this.context.getResources();
		// Only the first entry of the integer array is used, as the line count above which content
		// is collapsed.
		mMaxLines = resources.getIntArray(R.array.message_content_maxlines)[0];
		contentAll = resources.getString(R.string.notice_all);
		contentNotAll = resources.getString(R.string.notice_notall);
	}

	public void refresh(List<Messagez> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	private void initHandler() {
		// Shows a toast for the two reply result codes. Every other code goes straight on to the
		// parent dispatch.
		handler = new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {

				switch (msg.what) {
				case 269484048:
					ToastUtils.show(MessageAdapter.this.context, "回复成功");
					break;
				case 269484049:
					ToastUtils.show(MessageAdapter.this.context, "回复失败");
					break;
				}
				// Called after the switch, so AppHandler still sees every message, including the
				// two reply codes.
				super.dispatchMessage(msg);
			}
		};
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Messagez getItem(int position) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_dummy, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener and the posted runnable below act on this row's item.
		final Messagez messagez = getItem(position);
		
		holder.tv_title.setText(messagez.getTitle());
		holder.tv_content.setText(InputHelper.displayEmoji(resources,messagez.getMessageName()));
		new TextIsSelectableUtils(holder.tv_title, context, position, mTag);
		new TextIsSelectableUtils(holder.tv_content, context, position, mTag);
		holder.tv_time.setTag(messagez.getPostTime());
		holder.tv_time.setText(StringUtilsExt.parseJsonDate3(messagez.getPostTime()));
		
		// Read rows always hide the dot. Unread rows show it only on tab 1.
		if(messagez.isRead()){
			holder.iv_redPoint.setVisibility(View.GONE);
		}else if(1 == tabIndex){
			holder.iv_redPoint.setVisibility(View.VISIBLE);
		}
		
		if (tabIndex == 1) {
			holder.img_replay.setVisibility(View.VISIBLE);
			holder.img_replay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A reply tap does nothing here. It hands the item to the activity handler
					// under code 269549824.
					Message msgFromClient = mActivityHandler.obtainMessage();
					msgFromClient.obj = messagez;
					msgFromClient.what = 269549824;
					mActivityHandler.sendMessage(msgFromClient);
				}
			});
		} else {
			holder.img_replay.setVisibility(View.GONE);
			System.out.println("else");
		}
		
    	final ViewHolder mHolder = holder;
		mHolder.tv_all.setTag(null);
		// Posted so the line count is read after the TextView has laid out the new text. Before
		// layout getLineCount returns 0.
		holder.tv_content.post(new Runnable() {
			@Override
			public void run() {
				// A value of 0 or below means not measured yet. Once set, later binds reuse the
				// cached count instead of measuring again.
				if(messagez.getContentLine() <=0){
					messagez.setContentLine(mHolder.tv_content.getLineCount());
				}
				
				// 已展开时不再折叠
				if(mHolder.tv_all.getTag() != null)
					return;
				
				// Example: with a threshold of 5 and 8 measured lines, the content is capped at 5
				// lines and tv_all shows the "all" text.
				if(messagez.getContentLine() > mMaxLines){
					mHolder.tv_content.setMaxLines(mMaxLines);
					mHolder.tv_all.setVisibility(View.VISIBLE);
					mHolder.tv_all.setText(contentAll);
				}else{
					mHolder.tv_all.setText(contentNotAll);
					mHolder.tv_all.setVisibility(View.GONE);
				}
			}
		});
		// The tag on tv_all is the expanded flag. A tap while it is set clears it and caps the
		// content again. A tap while it is unset stores the view itself as the tag and lifts the
		// cap with Integer.MAX_VALUE.
		holder.tv_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.getTag() != null){
					v.setTag(null);
					mHolder.tv_content.setMaxLines(mMaxLines);
					mHolder.tv_all.setText(contentAll);
				}else{
					v.setTag(v);
					mHolder.tv_all.setText(contentNotAll);
					mHolder.tv_content.setMaxLines(Integer.MAX_VALUE);
				}
			}
		});

		// MenuStyle 0, which is also the value when the key is missing, hides the head picture
		// background.
		if (ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0) {
			holder.iv_year_headpic_bg.setVisibility(View.GONE);
		} else {
			holder.iv_year_headpic_bg.setVisibility(View.VISIBLE);
		}
		mImageLoader.displayImage(messagez.getAvatarImg(), holder.img_headpic,
				mAppContext.getOptions(1));

		// Send status shows only for type 2 with flag 1. Status 0 shows success, 1 shows failure,
		// and any other value hides both.
		if (messagez.getType() == 2 && messagez.getFlag()==1) {
			if (messagez.getSendStatus() == 0) {
				holder.tv_send_success.setVisibility(View.VISIBLE);
				holder.tv_send_fail.setVisibility(View.GONE);
			} else if (messagez.getSendStatus() == 1) {
				holder.tv_send_success.setVisibility(View.GONE);
				holder.tv_send_fail.setVisibility(View.VISIBLE);
			} else {
				holder.tv_send_success.setVisibility(View.GONE);
				holder.tv_send_fail.setVisibility(View.GONE);
			}
		} else {
			holder.tv_send_success.setVisibility(View.GONE);
			holder.tv_send_fail.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Fields are filled by ButterKnife from the row view passed in.
	 */
	static class ViewHolder {
		public ImageView iv_year_headpic_bg;
		CircularImage img_headpic;
		ImageView iv_redPoint;
		ImageView img_replay;
		TextView tv_title;
		TextView tv_time;
		TextView tv_content;
		TextView tv_all;
		TextView tv_send_success;
		TextView tv_send_fail;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
