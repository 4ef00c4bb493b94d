/*
 * Feeds a list of DynamicInfo entries into item_dynamicinfo rows of a ListView. Each row shows an
 * avatar or fixed icon, sender, time, emoji-rendered text, an optional quoted parent block and a
 * three-column image grid. getView recycles rows through a tagged ViewHolder that ButterKnife
 * fills, and rewires every listener on each bind so a recycled row acts on its current entry.
 * Tapping the "all" text opens a detail screen chosen by info type, while tapping reply hands the
 * entry to the caller's Handler. A private Handler built at construction turns praise and delete
 * results into toasts and, on success, redraws the list.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtHomeDetailActivity;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyTreasureActivityDetailActivity;
import com.solderio.home.activity.BbsDetailActivity;
import com.solderio.home.activity.BigImgActivity;
import com.solderio.home.activity.MessageDetailActivity;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.User;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.GridViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 消息广场中消息适配器
 */
public class DynamicInfoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, so the adapter reads the caller's list directly; changes to it appear
	 * after notifyDataSetChanged.
	 */
	private List<DynamicInfo> list;
	private int mMaxLines;
	private User user;
	public ImageLoader mImageLoader;
	private Resources resources;
	/**
	 * handler is the adapter's own receiver for result messages; mHandler below belongs to the
	 * caller and receives reply taps.
	 */
	private Handler handler;
	private Handler mHandler;
	private AppContext mAppContext;
	private String contentAll;
	private String contentNotAll;
	private DynamicInfo mDeleteReply;

	/**
	 * context is assigned before initHandler because the AppHandler and its toasts are built from
	 * it. The application context must be an AppContext, or the cast throws. The user is read once
	 * here, not on every bind.
	 */
	public DynamicInfoAdapter(Context context, List<DynamicInfo> list,
			ImageLoader io, Handler handler) {
		this.context = context;
		initHandler();
		this.list = list;
		this.mHandler = handler;
		this.mImageLoader = io;
		mMaxLines = context.getResources().getIntArray(
				R.array.message_content_maxlines)[0];
		mAppContext = (AppContext) context.getApplicationContext();
		this.user = mAppContext.getUser_2();
		this.resources = this.context.getResources();
		this.contentAll = this.resources.getString(R.string.notice_all);
		this.contentNotAll = this.resources.getString(R.string.notice_notall);
	}

	private void initHandler() {
		handler = new AppHandler(context) {
			@Override
			public void dispatchMessage(android.os.Message msg) {
				// Each handled code shows the result's own text, or a fixed fallback when that
				// text is blank or null. Only the success codes call notifyDataSetChanged so that
				// rows reread their state. super.dispatchMessage runs afterwards for every
				// message, including codes not listed.
				switch (msg.what) {
				case 269484288:// 点赞成功
					// Here obj must be a HandlerBean wrapping a Bbs. isPraised picks between the
					// cancel-praise and praise fallback texts.
					HandlerBean mHandlerBean = (HandlerBean) msg.obj;
					String message = mHandlerBean.getMsg();
					Bbs mBbs = (Bbs) mHandlerBean.getObject();
					int mlikes = mBbs.getPraiseCount();
					if (mBbs.isPraised()) {
						ToastUtils.show(
								context,
								StringUtils.isBlank(message) ? "取消赞成功"
										: message);
					} else {
						ToastUtils.show(
								context,
								StringUtils.isBlank(message) ? "点赞成功"
										: message);
					}
					notifyDataSetChanged();
					break;
				case 269484289:// 点赞失败
					// Here obj is a plain String or null, unlike the praise-success case.
					ToastUtils.show(
							context,
							msg.obj == null ? "点赞失败" : (String) msg.obj);
					break;
				case 269484304:// 删除成功
					// Delete results cast obj to String, so a non-String obj would throw
					// ClassCastException.
					ToastUtils.show(
							context,
							StringUtils.isBlank((String) msg.obj) ? "删除成功"
									: (String) msg.obj);
					notifyDataSetChanged();
					break;
				case 269484305:// 删除失败
					ToastUtils.show(
							context,
							StringUtils.isBlank((String) msg.obj) ? "删除失败"
									: (String) msg.obj);
					break;
				}
				super.dispatchMessage(msg);
			}

		};
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public DynamicInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Inflates only when no recycled view is offered. The holder rides on the view's tag so
		// later binds skip the id lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_dynamicinfo, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final DynamicInfo info = getItem(position);

		holder.tv_source.setText(InputHelper.displayEmoji(resources,
				info.getSourceContent()));

		// Types 1 and 9 get fixed drawables, and every other type loads the avatar URL with image
		// options 1. Each branch sets the image, so a recycled row never keeps a stale picture.
		if (info.getInfoType() == 1) {
			holder.img_headpic.setImageResource(R.drawable.post_notice_no);
		} else if (info.getInfoType() == 9) {
			holder.img_headpic.setImageResource(R.drawable.kaoqin_tuisong);
		} else
			mImageLoader.displayImage(info.getAvatarImg(), holder.img_headpic,
					mAppContext.getOptions(1));
		int comments = info.getCommentCount();

		// 考勤类消息不显示查看全部和回复
		if (info.getInfoType() == 9) {
			holder.tv_all.setVisibility(View.GONE);
			holder.tv_reply.setVisibility(View.GONE);
		} else {
			holder.tv_all.setVisibility(View.VISIBLE);
			holder.tv_reply.setVisibility(View.VISIBLE);

		}

		holder.tv_name.setText(info.getSenderName());
		holder.tv_time.setText(StringUtilsExt.parseJsonDate3(info
				.getSendTime()));
		// The parent block is hidden only when the trimmed parent text is empty and there are no
		// images. Both getters must return non-null values here.
		if (info.getParentContent().trim().length() <= 0
				&& info.getImgUrlList().size() <= 0) {
			holder.ll_parent_content.setVisibility(View.GONE);
		} else {
			holder.ll_parent_content.setVisibility(View.VISIBLE);
			holder.tv_parent_content.setText(InputHelper.displayEmoji(resources,
					info.getParentContent()));
		}
		android.view.ViewGroup.LayoutParams layoutParams = holder.gridView_img
				.getLayoutParams();
		// Fixes the grid width at 272dp converted to pixels, for example 544 px at density 2. A
		// fresh ImageAdapter with a span of 3 is created on every bind.
		layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
		holder.gridView_img.setLayoutParams(layoutParams);
		// 消息图片gridview
		holder.gridView_img.setNumColumns(3);
		ImageAdapter adapter = new ImageAdapter(context,
				info.getImgUrlList(), mImageLoader, 3);
		holder.gridView_img.setAdapter(adapter);
		holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Opens the large-image viewer at the tapped index, using the entry's full URL
				// list.
				Helper.SeeBigImg(context, info.getImgUrlList(), mImageLoader,
						pos, null);
			}
		});
		holder.tv_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 1 builds a Messagez from the source id and passes it as "replyMsg". Types
				// 2, 5, 6 and 7 pass the whole entry under "DynamicInfo". Type 3 goes through
				// BigImgActivity.start. Any other type, including 9, whose tv_all is hidden, does
				// nothing.
				switch (info.getInfoType()) {
				case 1:// 通知
					Intent messageDetailIntent = new Intent(context,
							MessageDetailActivity.class);
					Messagez messagez = new Messagez();
					messagez.setMsgId(info.getSourceId());
					messagez.setType(1);
					messageDetailIntent.putExtra("replyMsg", messagez);
					context.startActivity(messageDetailIntent);
					break;
				case 2:// 妈妈圈
					Intent motherIntent = new Intent(context,
							BbsDetailActivity.class);
					motherIntent.putExtra("DynamicInfo", info);
					context.startActivity(motherIntent);
					break;
				case 3:// 作业
					BigImgActivity.start(context, null, info, -1, -1, "");

					break;
				case 5:// 宝贝在园
					Intent totalIntent = new Intent(context,
							BabyAtNurseryDetailTotalActivity.class);
					totalIntent.putExtra("DynamicInfo", info);
					context.startActivity(totalIntent);

					break;
				case 6:// 宝贝在家
					Intent atHomeIntent = new Intent(context,
							BabyAtHomeDetailActivity.class);
					atHomeIntent.putExtra("DynamicInfo", info);
					context.startActivity(atHomeIntent);
					break;
				case 7:// 活动
					Intent activityIntent = new Intent(context,
							BabyTreasureActivityDetailActivity.class);
					activityIntent.putExtra("DynamicInfo", info);
					context.startActivity(activityIntent);
					break;
				}
			}
		});

		holder.tv_reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message comes from the caller's handler with the entry as obj and a fixed
				// what code, so the caller alone decides what a reply does.
				android.os.Message message = mHandler.obtainMessage();
				message.obj = info;
				message.what = 269549824;
				mHandler.sendMessage(message);
			}
		});

		return convertView;
	}

	/**
	 * The fields are public because the injector assigns them directly. The constructor fills them
	 * at once from the inflated view.
	 */
	public static class ViewHolder {

		public CircularImage img_headpic;
		public TextView tv_name;
		public TextView tv_reply;
		public TextView tv_time;

		public GridViewForScrollView gridView_img;
		public TextView tv_source;
		public TextView tv_parent_content;
		public TextView tv_all;
		public LinearLayout ll_parent_content;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
