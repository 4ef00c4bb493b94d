/*
 * Fills each row of a list of NaughtyCircle posts with author, tag, quoted text, images, audio,
 * video, praise and comment counts, a source card and a weather icon. getView reuses a ViewHolder
 * stored as the row's tag and, on every bind, rebuilds the child adapters and click listeners from
 * the current post. Praise, delete-post and delete-comment clicks call ApiClient with the private
 * handler, whose dispatchMessage shows a toast and redraws the list. Comment clicks go instead to
 * the handler supplied by the caller. A long press on one's own comment stores the post and row
 * index, which DeleteClickListener reads when the popup's delete button is hit.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.CheckImgActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.HtmlConverter;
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

import org.apache.commons.lang3.StringEscapeUtils;

public class NaughtyCircleListAdapter   extends BaseAdapter {
	private List<NaughtyCircle> list;
	private Context context;
	public ImageLoader mImageLoader;
	/**
	 * Row text height limit, taken from the first entry of the message_content_maxlines integer
	 * array.
	 */
	private int mMaxLines;
	private AppContext mAppContext;
	private User user;
	/**
	 * One shared listener for every DeletePopupWindow, so it works only from mDeleteReplyBbs and
	 * mDeletePosition, not from the clicked view.
	 */
	private NaughtyCircleListAdapter.DeleteClickListener mDeleteClickListener;
	/**
	 * Handler passed in by the caller. It receives the comment-click message built in getView,
	 * unlike handler below, which handles results from ApiClient.
	 */
	private Handler mHandler;
	/**
	 * Set by the comment long-press listener and read by DeleteClickListener and by the
	 * delete-comment success branch. A later long press overwrites the earlier one.
	 */
	private NaughtyCircle mDeleteReplyBbs;
	private int mDeletePosition;

	/**
	 * Passed to every ApiClient call and to each AudioAdapter, so their results come back to the
	 * dispatchMessage override built in initHandler.
	 */
	private Handler handler;
	private DeletePopupWindow popupWindow;
	private String contentAll, contentNotAll;
	private Drawable zanDrawable, noZanDrawable;
	/**
	 * initHandler runs before list is assigned. It only needs context, which is set on the line
	 * before it.
	 */
	public NaughtyCircleListAdapter(Context context, List<NaughtyCircle> list,
			ImageLoader mImageLoader, Handler mHandler){
		this.context = context;
		initHandler();
		this.list = list;
		this.mHandler = mHandler;
		this.mImageLoader = mImageLoader;
		mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines)[0];
		mAppContext = (AppContext) context.getApplicationContext();
		// The signed-in user is read once and reused for the delete-button and comment-owner
		// checks in every getView call.
		user = mAppContext.getUser_2();
		mDeleteClickListener = new DeleteClickListener();

		Resources resources = context.getResources();

		contentAll = resources.getString(R.string.notice_all);
		contentNotAll = resources.getString(R.string.notice_notall);
		// The two praise icons are loaded once and shared by all rows instead of being loaded on
		// every bind.
		zanDrawable = resources.getDrawable(R.drawable.zan_pr);
		noZanDrawable = resources.getDrawable(R.drawable.zan_no);
	}
	/**
	 * Opens a yes/no dialog. Only the neutral "是" button acts: it copies the view's text to the
	 * clipboard as plain text. Appending "" turns the CharSequence into a String.
	 */
	private  void dialog(final TextView textView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle("复制");
		builder.setMessage("是否复制我的文本？");
		builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
			}
		});
		builder.setNeutralButton("是", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				ClipboardManager clipboard = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText("kkk",
						textView.getText()+""));
			}
		});
		builder.show();
	}
	/**
	 * 初始化Handler
	 */
	private void initHandler() {
		// Overrides dispatchMessage, not handleMessage, so each result is handled here first.
		// super.dispatchMessage then still hands the same message to AppHandler, including the
		// codes handled here.
		handler = new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {
				String success = "删除成功";
				String error = "删除失败";
				switch (msg.what) {
					// 点赞或取消赞成功
					case 269484288: {
						// For this code msg.obj must be a HandlerBean that wraps the
						// NaughtyCircle; any other object makes the cast throw.
						HandlerBean handlerBean = (HandlerBean) msg.obj;
						String callBack = handlerBean.getMsg();
						NaughtyCircle naughtyCircle = (NaughtyCircle) handlerBean.getObject();
						naughtyCircle.getPraiseCount();
						// The toast wording depends on isPraised. A non-blank message from
						// callBack always takes the place of the default text.
						if (naughtyCircle.isPraised()) {
							ToastUtils.show(context, StringUtils.isBlank(callBack) ? "取消赞成功" : callBack);
						} else {
							ToastUtils.show(context, StringUtils.isBlank(callBack) ? "点赞成功" : callBack);
						}
						// Redraws the visible rows so getView reads the post's praise state and
						// count again.
						NaughtyCircleListAdapter.this.notifyDataSetChanged();
					}
					break;
					// 点赞失败
					case 269484289: {
						// Here msg.obj is expected to be a String or null; null gives the default
						// failure text.
						ToastUtils.show(context, msg.obj == null ? "点赞失败" : (String) msg.obj);
					}
					break;
					// 删除发布成功
					case 269484304: {
						ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? success : (String) msg.obj);
						NaughtyCircleListAdapter.this.notifyDataSetChanged();
					}
					break;
					// 删除发布失败
					case 269484305: {
						ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? error : (String) msg.obj);
					}
					break;

					// 删除评论成功
					case 269549584: {
						ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? success : (String) msg.obj);
						// Lowers the count on the post that was long-pressed last. For example, 6
						// becomes 5, and on redraw tv_more hides, because it shows only above 5.
						mDeleteReplyBbs.setCommentCount(mDeleteReplyBbs.getCommentCount() - 1);
						NaughtyCircleListAdapter.this.notifyDataSetChanged();
					}
					break;
					// 删除评论失败
					case 269549585: {
						ToastUtils.show(context, StringUtils.isBlank((String) msg.obj) ? error : (String) msg.obj);
					}
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}


	/**
	 * Safe to call with no popup yet: it only dismisses one that exists and is showing.
	 */
	public void closePopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public NaughtyCircle getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they are not stable when list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and bound only when there is no view to recycle; a recycled row
		// brings back its holder from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_naughty_circle_list_new, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();	
		}

		final NaughtyCircle bbs = getItem(position);
		final NaughtyCircleBody naughtyCircleBody = bbs
				.getNaughtyCircleBody();
		final int commentCount = bbs.getCommentCount();
		//设置图片九宫格显示的长度
		//控制不规则图片
		ViewGroup.LayoutParams linearParams2 = holder.gridView_img
				.getLayoutParams();
		// Exactly 4 images give a 2-column, 181dp-wide grid (a 2×2 block). Any other count,
		// including 0, gives 3 columns at 272dp.
		if(bbs.getImgUrls().size() == 4){
			linearParams2.width=(int) ScreenUtils.dpToPx(mAppContext, (float)181);
			holder.gridView_img.setLayoutParams(linearParams2); //使设置好的布局参数应用到控件上
			holder.gridView_img.setNumColumns(2);
		}else{
			linearParams2.width=(int) ScreenUtils.dpToPx(mAppContext, (float)272);
			holder.gridView_img.setLayoutParams(linearParams2); //使设置好的布局参数应用到控件上
			holder.gridView_img.setNumColumns(3);
		}

		//传入音频数据
		List<AudioEntity> audioList = bbs.getAudioList();
		ArrayList<AudioEntity> list1 = new ArrayList<AudioEntity>();
		ArrayList<AudioEntity> list2 = new ArrayList<AudioEntity>();
		// Splits attachments: fileType 4 goes to the video grid, and every other type goes to the
		// audio list. A null or empty list leaves both lists empty.
		if (audioList != null && audioList.size() > 0) {
			for (int i = 0; i < audioList.size(); i++) {
				AudioEntity item = audioList.get(i);
				if (item.getFileType() == 4) {
					list2.add(item);
				} else {
					list1.add(item);
				}
			}
		}
		//传入视频数据
		ViewGroup.LayoutParams videoParams = holder.gridView_video.getLayoutParams();
		holder.gridView_video.setLayoutParams(videoParams);
		holder.gridView_video.setNumColumns(1);
		VideoAdapter videoAdapter = new VideoAdapter(context, list2,false,false,1);
		holder.gridView_video.setAdapter(videoAdapter);
		holder.lv_audio.setAdapter(new AudioAdapter(context, list1,this,handler));
		ImageAdapter imageAdapter = new ImageAdapter(context, bbs.getImgUrls(), mImageLoader);
		holder.gridView_img.setAdapter(imageAdapter);
		holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// Opens the image viewer at the tapped index for this post's docId.
				CheckImgActivity.start(context,pos,8,bbs.getDocId(),0,"");

			}
		});

		//设置用户头像
		holder.iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0?View.GONE:View.VISIBLE);
		mImageLoader.displayImage(naughtyCircleBody.getAvatarImg(),
				holder.img_headpic, mAppContext.getOptions(1));
		//设置标签
		holder.tv_tag.setVisibility(bbs.getTagName().isEmpty() ? View.GONE : View.VISIBLE);
		holder.tv_tag.setText("#"+bbs.getTagName());
		//设置分享者名称
		holder.tv_name.setText(bbs.getSharerName());
		//设置宝宝年龄
		holder.tv_age.setText(bbs.getNaughtyCircleBody().getAge()+ "岁");
		//设置幼儿园名称
		holder.tv_location.setText(bbs.getKindergartenName());
		Debug.e("babyAtHome",naughtyCircleBody.toString());
		//设置内容
		holder.tv_content.setText( HtmlConverter.htmlToSpanned(StringEscapeUtils.unescapeHtml4(naughtyCircleBody.getBabyQuotations())));
		//设置评论数
		holder.tv_replay.setText(commentCount+"");
		holder.tv_zan.setText(bbs.getPraiseCount()+"");
		// Reset on every bind because rows are recycled. Without it, a row that once showed one's
		// own post would keep showing the delete icon for someone else's.
		holder.iv_del.setVisibility(View.INVISIBLE);
		//如果是自己发布的   可以进行删除操作
		if(user.getUserId() == bbs.getSharerId()){
			holder.iv_del.setVisibility(View.VISIBLE);
			holder.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ApiClient.DeletePost(mAppContext,bbs,list,handler);
				}
			});
		}

		// Capping lines must come before the post below, which measures against this limit.
		holder.tv_content.setMaxLines(mMaxLines);

		final ViewHolder mHolder = holder;
		// Runs after layout, when the TextView knows its line count. tv_all shows only if the
		// content needs more than mMaxLines lines.
		holder.tv_content.post(new Runnable() {
			@Override
			public void run() {
				mHolder.tv_all.setVisibility(Helper.textMoreThenLines(mHolder.tv_content,mMaxLines)?View.VISIBLE:View.GONE);
			}
		});

		//评论
		holder.tv_replay
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The post goes to the caller's handler, which decides what to do about
						// the comment.
						Message message = mHandler.obtainMessage();
						message.obj = bbs;
						message.what = 269549824;
						mHandler.sendMessage(message);
					}
				});
		//赞
		if(bbs.isPraised()){
			holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable,null,null,null);
		}else{
			holder.tv_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable,null,null,null);
		}
		holder.tv_zan.setTextColor(Color.parseColor(bbs.isPraised()?"#FF7124":"#999999"));
		holder.tv_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiClient.AddOrCanclePraise(mAppContext,bbs,0,handler);
			}
		});
		//为回复布局设置显示数据
		holder.listView_replay.removeAllViews();
		LinearlayoutCommentsAdapter listViewErrorResultAdapter = new LinearlayoutCommentsAdapter(
				bbs.getReplyList(), context,5);
		holder.listView_replay.setAdapter(listViewErrorResultAdapter);
		// 0 comments hide the reply block and "more"; 1 to 5 show the block only; 6 or more also
		// show tv_more.
		if (commentCount>0) {
			holder.replay_bg.setVisibility(View.VISIBLE);
			if(commentCount>5){
				holder.tv_more.setVisibility(View.VISIBLE);
			}else if(commentCount < 6){
				holder.tv_more.setVisibility(View.GONE);
			}
		}else{
			holder.tv_more.setVisibility(View.GONE);
			holder.replay_bg.setVisibility(View.GONE);
		}
		//给评论布局设置长点击事件，评论者可以选择删除评论
		holder.listView_replay.setOnItemLongClickListener(new LinearlayoutListview.OnItemLongClickListener() {
			@Override
			public void onItemLongClicked(View view, int position, Object object) {
				// Only a Comment written by the signed-in user opens the delete popup; long
				// presses on other people's comments do nothing.
				if (object instanceof Comment) {
					if (((Comment) object).getUserId() != user.getUserId()) {
						return;
					}
					mDeleteReplyBbs = bbs;
					mDeletePosition = position;
					// context must be an Activity here, or the cast throws when an own comment is
					// long-pressed.
					popupWindow = new DeletePopupWindow((Activity) context,
							mDeleteClickListener, view);
				}
			}
		});

		//给来自布局设置值
		if (naughtyCircleBody.getFromType() == 1 ) {
			holder.ll_from.setVisibility(View.VISIBLE);
			final String url = bbs.getJumpUrl();
			holder.ll_from.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ResourceShowActivity.start(context,url,"爱魔数");
				}
			});
			mImageLoader.displayImage(bbs.getFromImgUrl(),
					holder.iv_from_img, mAppContext.getOptions(0));
			holder.tv_from_title.setText("爱魔数");

			holder.tv_from_content.setText(bbs.getFromContent());
			holder.tv_from_content.setVisibility(View.VISIBLE);
		} else if (naughtyCircleBody.getFromType() == 2 ) {
			holder.ll_from.setVisibility(View.VISIBLE);
			final String url = bbs.getJumpUrl();
			holder.ll_from.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Adds the token as "&t=", which assumes the jump URL already has a query
					// string. Type 3 uses "&accessToken=" instead.
					ResourceShowActivity.start(context,url+"&t="+ApiClient.getToken(AppContext.appContext),"DIY时光相册");
				}
			});
			mImageLoader.displayImage(bbs.getFromImgUrl(),
					holder.iv_from_img, mAppContext.getOptions(0));
			holder.tv_from_title.setText(bbs.getFromContent());
			holder.tv_from_content.setVisibility(View.GONE);
		} else if (naughtyCircleBody.getFromType() == 3) {
			holder.ll_from.setVisibility(View.VISIBLE);
			final String url = bbs.getJumpUrl();
			holder.ll_from.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ResourceShowActivity.start(context,url+"&accessToken="+ApiClient.getToken(AppContext.appContext),"开福袋");
				}
			});
			mImageLoader.displayImage(bbs.getFromImgUrl(),
					holder.iv_from_img, mAppContext.getOptions(0));
			holder.tv_from_title.setText(bbs.getFromContent());
			holder.tv_from_content.setVisibility(View.GONE);
		} else {
			holder.ll_from.setVisibility(View.GONE);
		}
		//设置宝宝天气
		switch(naughtyCircleBody.getWeather()){
			case 1://晴天
				holder.iv_weather.setImageResource(R.drawable.home_detail_sunshine);
				break;
			case 2://多云
				holder.iv_weather.setImageResource(R.drawable.home_cloudy);
				break;
			case 3://雨天
				holder.iv_weather.setImageResource(R.drawable.home_rain);
				break;
			default:
				holder.iv_weather.setImageDrawable(null);

		}
		// A parent value other than 1 or 2 leaves the label empty, so only the name comes before
		// "发布于".
		String parentName = "";
		if (naughtyCircleBody.getParent() == 1) {
			parentName = "爸爸";
		} else if (naughtyCircleBody.getParent() == 2){
			parentName = "妈妈";
		}
		//设置所属父母以及发布时间
		holder.tv_time.setText(naughtyCircleBody.getTrueName()+ parentName+ "发布于"
				+ StringUtilsExt.parseJsonDate3(bbs.getCreateTime()));
		// Each bind creates a new helper for every text view, passing the row position and the
		// "taoqiquan" key.
		new TextIsSelectableUtils(holder.tv_age,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_content,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_from_content,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_from_title,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_location,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_name,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_tag,context,position,"taoqiquan");
		new TextIsSelectableUtils(holder.tv_time,context,position,"taoqiquan");


		return convertView;
	}

	/**
	 * Holds one row's widgets so a recycled row skips the id lookups. All fields are filled by
	 * ButterKnife.inject in the constructor.
	 */
	public static class ViewHolder{
		public ImageView iv_year_headpic_bg;
		public CircularImage img_headpic;
		public TextView tv_name;
		public TextView tv_tag;
		public TextView tv_time;
 		public ListViewForScrollView lv_audio;

		public GridViewForScrollView gridView_img;
		public TextView tv_content;
		public TextView tv_all;
		public ImageView iv_del;
		public TextView tv_replay;
		public TextView tv_zan;
		public TextView tv_more;
		public ImageView replay_bg;
 		public LinearlayoutListview listView_replay;
 		public TextView tv_location;
 		public TextView tv_age;
 		public LinearLayout ll_from;
 		public ImageView iv_from_img;
 		public TextView tv_from_title;
 		public TextView tv_from_content;
 		public ImageView iv_weather;
		public GridViewForScrollView gridView_video;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	private class DeleteClickListener implements View.OnClickListener {

		public DeleteClickListener() {
		}

		@Override
		public void onClick(View view) {
			// Only the popup's delete button acts; clicks on its other views are ignored.
			if (view.getId() == R.id.tv_delete) {
				// Deletes the reply at the stored index in the post's reply list and passes that
				// list along. The success branch of handler then lowers the comment count.
				ApiClient.DeleteComment(mAppContext,mDeleteReplyBbs.getReplyList().get(mDeletePosition), mDeleteReplyBbs.getReplyList(),handler);
				closePopupWindow();
			}
		}

	}
}
