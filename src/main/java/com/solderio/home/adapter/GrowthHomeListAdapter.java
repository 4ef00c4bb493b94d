/*
 * Fills each row of the growth feed from a list of GrowthHome beans. getView reuses or inflates
 * the row, splits the bean's audio list into audio and video items, builds the image, audio, video
 * and comment sub-adapters, and wires praise, delete-post, reply and comment long-press actions.
 * Those actions call ApiClient with an internal handler, whose dispatchMessage shows a toast for
 * each result and refreshes the list. Reply taps instead go to the handler supplied by the caller.
 * Deleting a comment takes two steps: the long-press stores the post and comment position in
 * fields, and the popup's delete button reads them back.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.service.impl.ImageSDCardCache;
import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LinearlayoutListview;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *  成长列表适配器
 */
public class GrowthHomeListAdapter extends BaseAdapter {

	/**
	 * Backing list shown by the adapter; it is also passed to ApiClient.DeletePost, so that call
	 * receives the same list object.
	 */
	private List<GrowthHome> list;
	private Context context;
	public ImageLoader mImageLoader;
	/**
	 * Line limit for the post text, taken from the first entry of an integer array resource.
	 */
	private int mMaxLines;
	private String contentAll;
	private String contentNotAll;
	/**
	 * Caller's handler; receives reply taps. Distinct from the internal handler below, which
	 * receives ApiClient results.
	 */
	private Handler mHandler;
    private ImageSDCardCache mImageSdCache;
	private DeletePopupWindow popupWindow;
	private DeleteClickListener mDeleteClickListener;
	/**
	 * mDeleteReply and mDeletePosition hold only the most recent long-pressed own comment and are
	 * read when its popup's delete button is tapped.
	 */
	private GrowthHome mDeleteReply;  //操作的成长
	private int mDeletePosition;
	private Handler handler;
	private Drawable zanDrawable,noZanDrawable;
	private AppContext mAppContext;
	/**
	 * Read once in the constructor; every ownership check in getView compares against this value.
	 */
	private User user;
	public GrowthHomeListAdapter(Context context,List<GrowthHome> list,ImageLoader imageLoader,Handler handler) {
		super();
		this.context = context;
		// context must already be assigned, because AppHandler is built from it.
		initHandler();
		this.list = list;
		this.mHandler = handler;
		this.mImageLoader = imageLoader;
		mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines_3)[0];
		mAppContext = (AppContext) context.getApplicationContext();
		user = mAppContext.getUser_2();
		mDeleteClickListener = new DeleteClickListener();
		Resources res = context.getResources();
		contentAll = res.getString(R.string.notice_all);
		contentNotAll = res.getString(R.string.notice_notall);
		zanDrawable = res.getDrawable(R.drawable.zan_pr);
		noZanDrawable = res.getDrawable(R.drawable.zan_no);
	}
	private void initHandler() {
		handler = new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {
				// Each result code either toasts and refreshes or only toasts. A non-blank server
				// message replaces the built-in default text.
				switch (msg.what) {
				case 269484288:
					HandlerBean bean = (HandlerBean) msg.obj;
					String okmsg  = bean.getMsg();
					GrowthHome g = (GrowthHome) bean.getObject();
			        g.getPraiseCount();
					// The default text is chosen by the bean's current isPraised state after the
					// API call.
					if(g.isPraised()) {
						ToastUtils.show(GrowthHomeListAdapter.this.context, StringUtils.isBlank(okmsg)?"取消赞成功":okmsg);
					}else {
						ToastUtils.show(GrowthHomeListAdapter.this.context, StringUtils.isBlank(okmsg)?"点赞成功":okmsg);
					} 
					notifyDataSetChanged();
					break;
				case 269484289:
					String nomsg = (String) msg.obj;
					ToastUtils.show(GrowthHomeListAdapter.this.context, nomsg==null?"点赞失败":nomsg);
					break;
				case 269549584:
					String okmsg2 = (String) msg.obj;
					ToastUtils.show(GrowthHomeListAdapter.this.context, StringUtils.isBlank(okmsg2)?"删除成功":okmsg2);
					// The post's comment count is lowered by one so the reply counter drops
					// without a reload.
					if(mDeleteReply != null) {
						mDeleteReply.setCommentCount(mDeleteReply.getCommentCount()-1);
					}
					notifyDataSetChanged();
					break;
				case 269549585:
					String nomsg2 = (String) msg.obj;
					ToastUtils.show(GrowthHomeListAdapter.this.context, StringUtils.isBlank(nomsg2)?"删除失败":nomsg2);
					break;
				case 269484304:
					String okmsg3 = (String) msg.obj;
					ToastUtils.show(GrowthHomeListAdapter.this.context,StringUtils.isBlank(okmsg3)?"删除成功":okmsg3);
					notifyDataSetChanged();
					break;
				case 269484305:
					String nomsg3 = (String) msg.obj;
					ToastUtils.show(GrowthHomeListAdapter.this.context,StringUtils.isBlank(nomsg3)?"删除失败":nomsg3);
					break;
				default:
					break;
				}
				// Runs after the switch for every code, so AppHandler's own handling also sees
				// these messages.
				super.dispatchMessage(msg);
			}
		};
		
	}
	
	public void closePopupWindow() {
		if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public GrowthHome getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null; 
		ViewHolder holder = null;
		// A recycled row already carries its holder as a tag, so no inflation or view lookup is
		// needed for it.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.growthhome_item_info, null);
			holder = new ViewHolder(view); 
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		final GrowthHome bean = getItem(position);
		final int replyCount = bean.getCommentCount();
		
		ViewGroup.LayoutParams gridView = holder.gridView_img.getLayoutParams();
		// Four images use a 181dp grid with 2 columns to make a 2×2 block. Any other count uses
		// 272dp with 3 columns, so 5 images take two rows of 3 and 2.
		if(bean.getImageList().size()==4) {
			gridView.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
			holder.gridView_img.setLayoutParams(gridView);
			holder.gridView_img.setNumColumns(2);
		}else {
			gridView.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
			holder.gridView_img.setLayoutParams(gridView);
			holder.gridView_img.setNumColumns(3);
		}
		
		//音频 图像 视频的处理
		List<AudioEntity> list = bean.getAudioList();
		
		ArrayList<AudioEntity> audioList = new ArrayList<AudioEntity>();
		ArrayList<AudioEntity> videoList = new ArrayList<AudioEntity>();
		
		// Items with file type 4 go to the video grid and all others go to the audio list. A null
		// or empty list leaves both lists empty.
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				AudioEntity ae = list.get(i);
				// 文件类型 4 为视频
				if (ae.getFileType() == 4) {
					videoList.add(ae);
				} else {
					audioList.add(ae);
				}
			}
		}
		
		ViewGroup.LayoutParams params = holder.gridView_video.getLayoutParams();
		holder.gridView_video.setLayoutParams(params);
		holder.gridView_video.setNumColumns(1);
		// New sub-adapters are built on every bind, so a recycled row never shows the previous
		// bean's media.
		VideoAdapter videoAdapter = new VideoAdapter(context, videoList, false, false, 1);
		holder.gridView_video.setAdapter(videoAdapter);
		holder.lv_audio.setAdapter(new AudioAdapter(context, audioList,this,handler));
		ImageAdapter imageAdapter = new ImageAdapter(context,bean.getImageList(),mImageLoader);
		holder.gridView_img.setAdapter(imageAdapter);
		holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView,
					int position, long id) {
				CheckImgActivity.start(context, position, 6, bean.getId(), 0, "");
			}
		});

        // MenuStyle 0, which is also the default when the key is missing, hides the header
        // background.
        int menuStyle = ConfigUtil.getConfigFile().getInt("MenuStyle",0);
        holder.iv_year_headpic_bg.setVisibility(menuStyle == 0 ? View.GONE : View.VISIBLE);
		mImageLoader.displayImage(bean.getAvatarImg(), holder.img_headpic,mAppContext.getOptions(1));
		holder.tv_name.setText(bean.getTrueName());
		// The raw creation time is kept as the tag, while the text shows the formatted date.
		holder.tv_time.setTag(bean.getCreateTime());
		holder.tv_time.setText(StringUtilsExt.parseJsonDate3(bean.getCreateTime()));
		holder.tv_content.setText(bean.getContent());//内容
		holder.tv_tag.setVisibility(bean.getTagName().isEmpty() ? View.GONE : View.VISIBLE);
		holder.tv_tag.setText("#" + bean.getTagName());//标签
		holder.tv_zan.setText(bean.getPraiseCount()+"");//点赞次数
		if(bean.isPraised()) {//点赞
			holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
		}else {//未点赞
			holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
		}
		holder.tv_zan.setTextColor(Color.parseColor(bean.isPraised()?"#FF7124":"#999999"));
		holder.tv_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiClient.AddOrCanclePraise(mAppContext, bean, 9, handler);
			}
		});
		holder.tv_replay.setText(replyCount+"");//评论次数
		// Reset to invisible on every bind, because a recycled row may have shown the button for
		// the user's own post. Only a post whose user id matches the signed-in user shows it and
		// gets the delete listener.
		holder.iv_del.setVisibility(View.INVISIBLE); 
		if(user.getUserId() == bean.getUserId()) {//自己的删除自己的。
			holder.iv_del.setVisibility(View.VISIBLE); 
			holder.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ApiClient.DeletePost(mAppContext, bean, GrowthHomeListAdapter.this.list, handler);
				}  
			});
		}
		final ViewHolder mHolder = holder;
		//正常  显示为全文
		holder.tv_content.setMaxLines(mMaxLines);
		holder.tv_content.post(new Runnable() {
			@Override
			public void run() {
				boolean ret = Helper.textMoreThenLines(mHolder.tv_content,  
		                mMaxLines);
				mHolder.tv_all.setVisibility(ret?View.VISIBLE:View.GONE);
			} 
		});

		holder.tv_replay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = mHandler.obtainMessage();
				msg.obj = bean;
				// The caller's handler receives the bean with this code and decides how to open
				// the reply.
				msg.what = 269549824;
				mHandler.sendMessage(msg);
			}
		});
		
		// Old comment views are removed first so a recycled row does not keep the previous post's
		// replies.
		holder.listView_replay.removeAllViews();
		LinearlayoutCommentsAdapter adapter = new LinearlayoutCommentsAdapter(bean.getReplyList(),context,5);
		holder.listView_replay.setAdapter(adapter);
		// The 5 passed to the comment adapter is also the threshold here. With 7 replies the
		// background, divider and tv_more all show. With 3, only the background shows. With 0, all
		// three are hidden.
		if(replyCount >0 ) {
			holder.replay_bg.setVisibility(View.VISIBLE);
			if(replyCount > 5) {//显示全部回复
				holder.divider.setVisibility(View.VISIBLE);
				holder.tv_more.setVisibility(View.VISIBLE);
			}else if(replyCount < 6) {//隐藏全部回复
				holder.divider.setVisibility(View.GONE);
				holder.tv_more.setVisibility(View.GONE);
			}
		}else {//没有回复的情况 
			holder.divider.setVisibility(View.GONE);
			holder.tv_more.setVisibility(View.GONE);
			holder.replay_bg.setVisibility(View.GONE);
		}
		//回复item长按删除
		holder.listView_replay.setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {
			@Override
			public void onItemLongClicked(View item, int position, Object data) {
				if(data instanceof Comment) { //自己回复的才有删除
					Comment c = (Comment) data;
					// Only the signed-in user's own comments open the delete popup; other
					// long-presses do nothing.
					if(c.getUserId() == user.getUserId()) {
						mDeleteReply = bean;
						mDeletePosition = position;
						// context must be an Activity here, or the cast fails.
						popupWindow = new DeletePopupWindow((Activity)context,mDeleteClickListener,item);
					}
				}
			}
		});

		new TextIsSelectableUtils(holder.tv_name, context, position);
		new TextIsSelectableUtils(holder.tv_content, context, position);
		return view;
	}
	
	/**
	 * Fields are filled by the generated ViewInjector when the constructor calls
	 * ButterKnife.inject.
	 */
	public static class ViewHolder {
		public ImageView iv_year_headpic_bg;
		public CircularImage img_headpic;
		public TextView tv_name;
		public TextView tv_time;
		public ListViewForScrollView lv_audio;
		public GridViewForScrollView gridView_img;
		public TextView tv_tag;
		public TextView tv_content;
		public TextView tv_all;
		public ImageView iv_del;
		public TextView tv_zan;
		public TextView tv_replay;
		public TextView tv_more;
		public ImageView replay_bg;
		public View divider;
		public LinearlayoutListview listView_replay;
		public GridViewForScrollView gridView_video;
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Shared by every popup. It relies on mDeleteReply and mDeletePosition set by the latest
	 * long-press, so it must only be reached from a popup opened there.
	 */
	private class DeleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_delete: //删除回复
				// The comment list is passed along with the comment so the API call can act on it.
				// The handler then lowers the post's comment count on success.
				ApiClient.DeleteComment(mAppContext, mDeleteReply.getReplyList().get(mDeletePosition), mDeleteReply.getReplyList(), handler);
			    closePopupWindow();
				break;
			}
		}
	}
}
