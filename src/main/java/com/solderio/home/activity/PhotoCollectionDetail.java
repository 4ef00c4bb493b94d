/*
 * Shows one album photo with header details, praise counts and praiser avatars, plus a paged
 * comment list. The user can reply, praise, delete their own comments, or delete the photo if they
 * own the album. onCreate binds views, builds the list header, sets up paging and the message
 * handler, reads the intent, then starts loading. Every server request goes through ApiClient and
 * answers the handler, which updates the shared mPhoto, mAlbums and comment list. Leaving hands
 * the updated photo and album back to the caller through setResult.
 */
package com.solderio.home.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PhotoCollectionDetail extends BaseFragmentActivity implements  View.OnClickListener,OnSendClickListener
{
	/**
	 * True while a next-page request started by the refresh listener is pending; the handler then
	 * appends the page instead of replacing the list, and on failure rolls the page index back.
	 */
	protected boolean isLoadMore;
	private Context mContext;
	private Albums mAlbums;
	private Photo mPhoto;
	private int mID;
	public ImageView mImageView,mDeleteView;
	public CircularImage mAvatarView;
	public TextView mPosterView,mPostDateView,mTitleView,mTitleViewT;
	public List<TextView> mPraiseViews;
	private Drawable zanDrawable,noZanDrawable;
	public TextView mReplyView,mReplayCountView,tv1,tv2;
	public RecyclerView mPraiseView;
	public RelativeLayout mInputLayout;
	private List<PraiseBean> mPraiseList;
	private List<String> mPraiseImageList;
	private List<AttachFile> mAttachFileList;
	private AttachFileViewAdapter mAttachViewAdapter;
	private List<Map<String, Object>> list;
	public PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	public ImageView mPostView_detail;
	private CircularImageAdapterNew mPraiseImageAdapter;
	private LinearLayout mHeaderLayout,mPraiseLayout;
	private List<Comment> mCommentList;
	private CommentInDetailAdapter mCommentAdapter;
	/**
	 * Created by onCreate for this instance; this screen's ApiClient calls reply to it.
	 */
	private Handler handler;
	/**
	 * Id of the comment whose deletion is in flight, or -1 once the server has answered; the
	 * success case removes album replies with this id.
	 */
	private int mDeleteCommontId;
	private DeletePopupWindow popupWindow;
	private DeleteClickListener mDeleteClickListener;
	/**
	 * Adapter index picked by the last long-press on an own comment, read later by
	 * DeleteClickListener.
	 */
	private int mDeletePosition;
	private boolean isAllowAdd;
	private DialogFragment progressDialog;
	/**
	 * Current comment page; init starts it at 1 and each refresh raises it by one.
	 */
	private int mReplyCurretnIndex;
	private KJEmojiFragment emojiFragment;
	/**
	 * Index of this photo in the album's image list; a negative value stops initData and
	 * encodeCallBackData, and the DynamicInfo launch path leaves it at its default 0.
	 */
	private int mPosition;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photocollection_detail);
		// Injection has to come first, because initView and initHeaderView use the bound title and
		// list views.
		ButterKnife.inject(this);
		mContext = this;
		initView();
		initHeaderView();
		initPullToRefreshView();
		// The handler must exist before init issues ApiClient calls that reply to it; decodeIntent
		// must run before init, which returns early without an album, a photo and an id.
		initHandler();
		decodeIntent();
		init();
	}

	private void initView() {
		zanDrawable= getResources().getDrawable(R.drawable.zan_pr);
		noZanDrawable= getResources().getDrawable(R.drawable.zan_no);
		mTitleViewT.setText(AppConfig.MENU_PHOTO);
		isAllowAdd = PreferencesUtils.getBoolean(mContext, "isallowalbums");
		mPostView_detail.setVisibility(View.GONE);
		emojiFragment = new KJEmojiFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// The emoji input fragment fills the rl_reply container, which is the same mInputLayout
		// that toggleReplayLayout shows and hides.
		ft.replace(R.id.rl_reply, emojiFragment).commit();
	}

	private void initPullToRefreshView() {
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// Only the later mode is in effect: manual refresh only, so the user cannot pull to load,
		// and paging is started by the last-item listener instead.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Each refresh asks for the next page and marks it as a load-more, so the handler
				// appends the result; e.g. with the index at 1 this requests page 2.
				mReplyCurretnIndex++;
				isLoadMore = true;
				loadReplyData(mReplyCurretnIndex);
			}
		});
		mPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
	        @Override
	        public void onLastItemVisible() {
	            System.out.println("last");
	            // Putting the list into the refreshing state makes the library call the
	            // OnRefreshListener above, which requests the next page.
	            mPullToRefreshListView.setRefreshing(true);
	        } 
	    });
		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions run two rows ahead of the comment adapter, so 2 is subtracted;
				// e.g. a long-press at list position 5 selects comment 3.
				position -= 2;
				//是自己发的帖子
				if (mCommentAdapter.getItem(position).getUserId() == mUser.getUserId()) {
					// Only the current user's own comments get the delete popup, and the chosen
					// index is kept for the popup's delete button.
					mDeletePosition = position;
					popupWindow = new DeletePopupWindow(
							PhotoCollectionDetail.this, mDeleteClickListener,
							view);
				}
				// Returning true consumes the long-press on every row, own comment or not.
				return true;
			}
		});
	}

	protected void loadReplyData(int pageIndex) {
		// Requests comment page pageIndex with 10 items per page; the answer arrives in the
		// handler as the loaded or failed comment-page message.
		ApiClient.GetPhotoCommentList(mAppContext, mPhoto, pageIndex, 10, handler);
	}

	/**
	 * Builds the header shown above the comments from its own layout; it is inflated without a
	 * parent and added to the list as a non-selectable header row.
	 */
	@SuppressLint("InflateParams")
	private void initHeaderView() {
		// 设置头部布局
		mHeaderLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(
				R.layout.photodetail_header_layout, null);
		// 得到里面的相关view
		mPosterView = (TextView) mHeaderLayout.findViewById(R.id.tv_publishPeople);
		mPostDateView = (TextView) mHeaderLayout.findViewById(R.id.tv_time);
		mTitleView = (TextView) mHeaderLayout.findViewById(R.id.tv_title);
		mPraiseViews=new ArrayList<TextView>();
		tv1=(TextView) mHeaderLayout.findViewById(R.id.tv_zan);
		tv2=(TextView) mHeaderLayout.findViewById(R.id.tv_zan2);
		mReplyView=(TextView) mHeaderLayout.findViewById(R.id.tv_replay);
		mPraiseViews.add(tv1);
		mPraiseViews.add(tv2);
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		mReplyView.setOnClickListener(this);
		// mReplayCountView and mReplyView refer to the same tv_replay view, which both opens the
		// reply box on click and shows the comment count.
		mReplayCountView = (TextView) mHeaderLayout.findViewById(R.id.tv_replay);
		mAvatarView = (CircularImage) mHeaderLayout.findViewById(R.id.iv_headpic);
		mDeleteView = (ImageView) mHeaderLayout.findViewById(R.id.iv_del);
		mImageView = (ImageView) mHeaderLayout.findViewById(R.id.image);
		mPraiseView = (RecyclerView) mHeaderLayout.findViewById(R.id.praiseList_gv);
		mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));
		mPraiseLayout = (LinearLayout) mHeaderLayout.findViewById(R.id.praiseList_ll);
		mPullToRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);
	}
	
	private void initHandler() {
	handler = new AppHandler(this) {
	@SuppressWarnings("unchecked")
	@Override
	public void dispatchMessage(Message msg) {
	// Each ApiClient result is handled by its what code below; after the switch the progress
	// dialog is dismissed for every message, unknown codes included, and then the base handler
	// runs.
	switch (msg.what) {
		// comment page loaded
		case 269484032:
		// Only a Photo payload is used, and it replaces mPhoto, so later steps read this server
		// copy; an empty page leaves the shown list unchanged.
		if (msg.obj instanceof Photo) {
			if (mPullToRefreshListView.isRefreshing()) {
				mPullToRefreshListView.onRefreshComplete();
			}
			mPhoto = (Photo) msg.obj;
			List<Comment> mList= mPhoto.getReplyList();
			if (mList.size() > 0) {
			// A load-more appends to the shown list, or creates the adapter if none exists yet; a
			// plain load replaces both list and adapter.
			if (isLoadMore) {
				isLoadMore = false;
				if (mCommentAdapter == null) {
					mCommentList=mList;
					mCommentAdapter = new CommentInDetailAdapter(mContext, mCommentList, Integer.MAX_VALUE);
					mPullToRefreshListView.setAdapter(mCommentAdapter);
					} else {
						mCommentList.addAll(mList);
						mCommentAdapter.notifyDataSetChanged();
					}
				} else {
					mCommentList=mList;
					mCommentAdapter = new CommentInDetailAdapter(mContext, mCommentList, Integer.MAX_VALUE);
					mPullToRefreshListView.setAdapter(mCommentAdapter);
				}
			}			
		}
		break;
		// comment page failed
		case 269484033:
		if (mPullToRefreshListView.isRefreshing()) {
			mPullToRefreshListView.onRefreshComplete();
		}
		if (isLoadMore) {
			isLoadMore = false;
			// Rolling the index back lets the next refresh ask for the same page again; e.g. a
			// failed page 3 sets the index to 2, so the retry increments it back to 3.
			mReplyCurretnIndex--;
		}
		break;
		// reply failed
		case 269484049:
		ToastUtils.show(mContext, "回复失败");
		break;
		// reply posted
		case 269484048:
		ToastUtils.show(mContext, "回复成功");
		// Takes entry 0 of mPhoto's reply list as the new comment and also places it at the top of
		// the album's reply list.
		mAlbums.getReplyList().add(0, mPhoto.getReplyList().get(0));
		mReplayCountView.setText(mPhoto.getCommentCount() + "");
		// With no adapter, or with an empty reply list on mPhoto, the adapter is rebuilt on that
		// list; otherwise the new comment is inserted at the top of the shown list.
		if (mCommentAdapter == null) {
			mCommentList = mPhoto.getReplyList();
			mCommentAdapter = new CommentInDetailAdapter(mContext, mCommentList);
			mPullToRefreshListView.setAdapter(mCommentAdapter);
			} else {
				if (mPhoto.getReplyList().size() > 0) {
					mCommentList.add(0, mPhoto.getReplyList().get(0));
					mCommentAdapter.notifyDataSetChanged();
				} else {
					mCommentList=mPhoto.getReplyList();
					mCommentAdapter = new CommentInDetailAdapter(mContext, mCommentList);
					mPullToRefreshListView.setAdapter(mCommentAdapter);
				}
			}
			mCommentAdapter.notifyDataSetChanged();
			// A successful post closes the reply box and the keyboard.
			toggleReplayLayout(true);
		break;
		// comment deleted
		case 269549584:
		ToastUtils.show(mContext, !StringUtils.isBlank((String) msg.obj) ? (String) msg.obj : "删除成功");
		
		// Removes every album reply whose id equals the pending one, then lowers the shown count
		// by one and clears the pending id.
		Iterator<Comment> it2 = mAlbums.getReplyList().iterator();
		while (it2.hasNext()) {
			Comment mItem = it2.next();
			if (mItem.getId() == mDeleteCommontId) {
				it2.remove();
			}
		}
		mPhoto.setCommentCount(mPhoto.getCommentCount() - 1);
		mReplayCountView.setText(mPhoto.getCommentCount() + "");
		mDeleteCommontId = -1;
		mCommentAdapter.notifyDataSetChanged();
		break;
		// comment delete failed
		case 269549585:
		mDeleteCommontId = -1;
		ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
		break;
	
		// photo deleted
		case 269484304:
			 ToastUtils.show(mContext, StringUtils.isBlank((String)msg.obj)?"删除成功":(String) msg.obj);
				 // Drops this photo from the album's image list by its index, then removes from
				 // the album's reply list every comment whose id appears among this photo's
				 // replies.
				 mAlbums.getImgList().remove(mPosition);
				 List<Integer> mSet = new ArrayList<Integer>();
				List<Comment> mReplayList = mPhoto.getReplyList();
				if (mPhoto != null) {
					for (int i = 0; i < mReplayList.size(); i++) {
						mSet.add(mReplayList.get(i).getId());
					}
				}
				Iterator<Comment> it = mAlbums.getReplyList().iterator();
				while (it.hasNext()) {
					Comment mItem = it.next();
					if (mSet.contains(mItem.getId())) {
						it.remove();
					}
				}
				// Returns the updated album to the caller with result code 1001 and closes the
				// screen.
				encodeCallBackData(1001);
				finish();
			break;
		// photo delete failed
		case 269484305:
			ToastUtils.show(mContext, StringUtils.isBlank((String)msg.obj)?"删除失败":(String) msg.obj);
			break;
		
		// praise toggled
		case 269484288:
		 // The payload wraps the updated Photo and an optional server message; the count labels,
		 // icons and toast text all follow its praised flag.
		 HandlerBean object = (HandlerBean) msg.obj;
		 String msgStr = object.getMsg();
		 mPhoto = (Photo) object.getObject();
		 mPraiseList = mPhoto.getPraiseList();
			ButterKnife.apply(mPraiseViews, SETPRAISE, mPhoto.getPraiseCount());
			setZan(mPhoto);
		 if (mPhoto.isPraised()) {
			 ToastUtils.show(mContext, StringUtils.isBlank(msgStr) ? "点赞成功" : msgStr);
		 } else {
			 ToastUtils.show(mContext, StringUtils.isBlank(msgStr) ? "取消赞成功" : msgStr);
		 }
		 // The avatar list is refreshed in place when it already exists and is built otherwise.
		 if (mPraiseImageAdapter != null) {
			 mPraiseImageAdapter.refresh(mPraiseList, true);
			 } else {
				 initPraiseList();
			 }
			 break;
		 // praise failed
		 case 269484289:
			 ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
			 break;
		 // praise list loaded
		 case 269488128:
			 // The praise list is read from mPhoto, not from msg.obj.
			 mPraiseList = mPhoto.getPraiseList();
			 initPraiseList();
			 break;
		// attachment downloaded
		case 269488400:
			 String fileName = (String) msg.obj;
			 // A blank file name counts as a failed download; otherwise the downloaded file is
			 // opened.
			 if(StringUtils.isBlank(fileName)){
				    ToastUtils.show(mContext, "下载失败");
				}else{
					ToastUtils.show(mContext, "下载成功");
					mAppContext.openAttachFile(fileName);
				}
			break;
		// attachment download failed
		case 269488401:
			ToastUtils.show(mContext, "下载失败");
			break;
		default:
			break;

		}
		PhotoCollectionDetail.this.dismissDialog(progressDialog);
		super.dispatchMessage(msg);
	}
	};
	}
	//设置点赞UI效果
	private void setZan(Photo photo){
		// Both praise labels get the praised icon and highlight color when the photo is praised,
		// and the plain icon with #666666 text otherwise.
		if(photo.isPraised()){
			tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
			tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
		}else{
			tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
			tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
		}
		tv1.setTextColor(Color.parseColor(photo.isPraised()?"#FF7124":"#666666"));
		tv2.setTextColor(Color.parseColor(photo.isPraised()?"#FF7124":"#666666"));
	}
	/**
	 * Writes the praise count into both labels and builds a new avatar adapter on mPraiseList; a
	 * tap on it opens PraiseDetailActivity with the whole photo under the key bean.
	 */
	protected void initPraiseList() {
		ButterKnife.apply(mPraiseViews, SETPRAISE, mPhoto.getPraiseCount());
		mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mPraiseList, mImageLoader, true);
		mPraiseView.setAdapter(mPraiseImageAdapter);
		mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			Intent intent = new Intent(mContext, PraiseDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", mPhoto);
			intent.putExtras(bundle);

			startActivity(intent);
			}
			});
	}
	/**
	 * Shows the loading dialog, then accepts one of two launch forms: an album, photo and
	 * position, or a DynamicInfo from which a minimal album and photo are built. With neither, the
	 * dialog is closed and the fields stay null, so init returns early.
	 */
	private void decodeIntent() {
		Intent intent = getIntent();
		progressDialog = DialogFragmentManager.showDialog(this,DialogFragmentManager.progressDialogTag, R.string.loading);
		if (intent.hasExtra("albums") && intent.hasExtra("photo")&& intent.hasExtra("position")) {
			mAlbums = (Albums) intent.getSerializableExtra("albums");
			mID = mAlbums.getAlbumId();
			mPhoto = (Photo) intent.getSerializableExtra("photo");
			mPosition = intent.getIntExtra("position", -1);
			if (mAlbums != null && mPhoto != null && mPosition >= 0) {
				initData(mAlbums, mPhoto);
			}
		} else if (intent.hasExtra("DynamicInfo")) {
			// In this path the source id serves as both mID and the photo id.
			DynamicInfo bean = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
			mID = bean.getSourceId();
			mAlbums = new Albums();
			mAlbums.setTrueName(bean.getSenderName());
			mAlbums.setAddTime(bean.getSendTime());
			mAlbums.setAvatarImg(bean.getAvatarImg());
			mAlbums.setAlbumName(bean.getParentContent());
			mPhoto = new Photo();
			mPhoto.setPhotoid(bean.getSourceId());
			mPhoto.setCommentCount(bean.getCommentCount());
			mPhoto.setPraiseCount(bean.getPraiseCount());
			ButterKnife.apply(mPraiseViews, SETPRAISE, mPhoto.getPraiseCount());
			// Only the first image URL is used; with an empty URL list the photo URL stays unset.
			if (bean.getImgUrlList().size() > 0) {
			mPhoto.setPhotoUrl(bean.getImgUrlList().get(0));
			}
			initData(mAlbums, mPhoto);
		}else{
			dismissDialog(progressDialog);
		}

	}
	/**
	 * Hands the current photo, album and position back with requestCode as the result code, only
	 * when all three are usable; back and the back key pass -1, the value of Activity.RESULT_OK,
	 * and photo deletion passes 1001.
	 */
	protected void encodeCallBackData(int requestCode) {
	if (mPosition >= 0 && mPhoto != null && mAlbums != null) {
	Intent mIntent = new Intent(mContext, BigImgActivity.class);
	mIntent.putExtra("photo", mPhoto);
	mIntent.putExtra("albums", mAlbums);
	mIntent.putExtra("position", mPosition);
	setResult(requestCode, mIntent);
	}
	}
	protected void initData(Albums albums, Photo photo) {
	// Only the album owner gets the delete icon; its click stamps the album id onto the photo
	// before sending the delete request.
	if (albums.getUserId() == mUser.getUserId()) {// 如果是本人发的,可以删除
		mDeleteView.setVisibility(View.VISIBLE);
		mDeleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			mPhoto.setAlbumId(mAlbums.getAlbumId());
			ApiClient.DeletePhoto(mAppContext, mPhoto, handler);
		}
		});
	}
	mImageLoader.displayImage(photo.getPhotoUrl(), mImageView,
	mAppContext.getOptions(0));
	mPosterView.setText(mAppContext.formatStrng(R.string.poster_name,
	albums.getTrueName()));
	mPostDateView.setText(StringUtilsExt.parseJsonDate3(albums.getAddTime()));
	mTitleView.setText(albums.getAlbumName());
	mReplayCountView.setText(photo.getCommentCount() + "");
	mImageLoader.displayImage(albums.getAvatarImg(), mAvatarView,
	mAppContext.getOptions(1));
	}
	/**
	 * Sends a praise change for mPhoto; the outcome arrives in the handler as the praise toggled
	 * or praise failed message.
	 */
	public void addOrCanclePraise() {
		ApiClient.AddOrCanclePraise(mAppContext, mPhoto,5, this.handler);
	}
	public void closePopupWindow() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}
	/**
	 * Handles the popup's delete button: it records the comment id for the handler to match, sends
	 * the delete together with the shown list, and closes the popup.
	 */
	private class DeleteClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tv_delete: {
				mDeleteCommontId = mCommentList.get(mDeletePosition).getId();
				ApiClient.DeleteComment(mAppContext,
				mCommentList.get(mDeletePosition), mCommentList,
				handler);
				closePopupWindow();
				};
				break;
				}
			}
			}
			/**
			 * Needs an album, a photo and a nonzero id from decodeIntent, and otherwise only
			 * closes the dialog. It shows the photo's current replies at once, then requests the
			 * praise list and the first comment page, whose answer replaces them.
			 */
			private void init() {
			if (mAlbums == null || mPhoto == null || mID == 0) {
				dismissDialog(progressDialog);
				return;
			}
			mReplyCurretnIndex = 1;
			mCommentList = mPhoto.getReplyList();
			mCommentAdapter = new CommentInDetailAdapter(mContext, mCommentList, Integer.MAX_VALUE);
			mPullToRefreshListView.setAdapter(mCommentAdapter);
			mDeleteClickListener = new DeleteClickListener();
			setZan(mPhoto);
			ApiClient.GetPraiseList(mAppContext, mPhoto,1, 5, handler);
			loadReplyData(mReplyCurretnIndex);
			}

		
	public void back() {
		encodeCallBackData(-1);
		finish();
	}
	@Override
	public void onBackPressed() {
		encodeCallBackData(-1);
		super.onBackPressed();
	}
	/**
	 * A whitespace-only reply is still blank after the added space and is rejected. The comment
	 * carries the user's id and name, type 2, and an add time in the /Date(millis+zone)/ form,
	 * with the zone formatted by the pattern Z.
	 */
	public void postReply(String content) {
		content = content + " ";
		if (StringUtils.isBlank(content)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName());
		comment.setContent(content);
		comment.setType(2);
		SimpleDateFormat sdf = new SimpleDateFormat("Z");
		String timeZone = TimeUtils.getCurrentTimeInString(sdf);
		comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+"+ timeZone + ")/");
		ApiClient.AddComment(mAppContext, mPhoto, comment, handler);
	}

	/**
	 * Writes the Integer as text into each TextView it is applied to; ButterKnife.apply uses it to
	 * put the praise count on both praise labels.
	 */
	static final ButterKnife.Setter<View, Integer> SETPRAISE = new ButterKnife.Setter<View, Integer>() {
    	@Override
			public void set(View view, Integer value, int index) {
				((TextView) view).setText(value + "");
			}
		};

	/**
	 * Passing true always hides the box and keyboard; passing false toggles the box between shown
	 * and hidden.
	 */
	protected void toggleReplayLayout(boolean isHide) {
		if (isHide) {
			emojiFragment.hideAllKeyBoard();
			mInputLayout.setVisibility(View.GONE);
		} else {
			if (mInputLayout.getVisibility() == View.GONE) {
				mInputLayout.setVisibility(View.VISIBLE);
				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();
				// Waits 308 ms after showing and focusing the input before asking for the soft
				// keyboard; the timer cancels itself in its single run, which ends its thread.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
						InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(emojiFragment.mEt, 0);
					}
				}, 308);
			} else {
				emojiFragment.hideAllKeyBoard();
				mInputLayout.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Opens the photo publishing screen only when the classIds preference is non-empty, and
	 * otherwise shows the no-class message.
	 */
	public void postAlbums() {
		if (PreferencesUtils.getString(mContext, "classIds").isEmpty()) {
			ToastUtils.show(mContext, R.string.no_class);
			return;
		}
		Intent intent = new Intent(mContext, PublishPhotoActivity.class);
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		// Both praise labels send the same praise change; the reply label opens or closes the
		// reply box.
		switch (v.getId()) {
		case R.id.tv_zan:
			addOrCanclePraise();
			break;
		case R.id.tv_zan2:
			addOrCanclePraise();
			break;
		case R.id.tv_replay:
			toggleReplayLayout(false);
			break;
		default:
			break;
		}
	}
	/* 表情控件回调 */
		@Override
		public void onClickFlagButton() {
		}
		/* 发送回复 */
		@Override
		public void onClickSendButton(Editable content) {
			// The editor is cleared right after the request is sent, before the server answers.
			postReply(content.toString());
			content.clear();
		}
}
