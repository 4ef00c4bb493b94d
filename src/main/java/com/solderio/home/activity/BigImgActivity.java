/*
 * Shows an album's photos full-screen in a ViewPager, with praise, download, collect and reply
 * actions, and loads the photo list page by page. decodeIntent fills mAlbums and mID from either
 * an Albums extra or a DynamicInfo extra, then requests the first page. The static handler
 * receives every API response: it appends pages, keeps the counter offsets and toggles icons.
 * Swiping calls initUI for the new photo and asks for the next page near the end of the loaded
 * list. Each action button carries the current Photo in its tag. On leaving, encodeCallBackData
 * rebuilds the album's praise and comment totals and returns them as the activity result.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BigImgPagerAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.CheckImgActivityApi;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PhotoList;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.tools.AnimationUtil;
import com.solderio.home.tools.KeyboardHelper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.ViewPagerScroller;
import com.tbruyelle.rxpermissions2.Permission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;

public class BigImgActivity extends BaseFragmentActivity implements OnSendClickListener {
	/**
	 * Message codes that handler turns into the download success and failure toasts.
	 */
	public static final int DOWNLOAD_IMAGE_SUCCES = 2331;
	public static final int DOWNLOAD_IMAGE_FAIL = 2332;

	/**
	 * Number of photos asked for in each page request.
	 */
	private static final int PAGE_SIZE = 30;
	@InjectView(R.id.viewpager)
	public ViewPager mViewPager;
	@InjectView(R.id.toolbar_top)
	public LinearLayout toolbar_top;
	@InjectView(R.id.toolbar)
	public RelativeLayout toolbar;
	@InjectView(R.id.tv_zan)
	public TextView mPraiseView;
	@InjectView(R.id.img_download)
	public ImageView mDownloadImgView;
	@InjectView(R.id.img_collection)
	public ImageView mCollectionView;
	@InjectView(R.id.tv_replay)
	public TextView mReplyCountView;
	@InjectView(R.id.indicator_tv)
	public TextView mIndicatorView;

	@InjectView(R.id.ll_collection)
	public LinearLayout ll_collection;

	@InjectView(R.id.rl_replay)
	public RelativeLayout mReplyLayout;
	@InjectView(R.id.loading)
	public RelativeLayout mLoadingLayout;

	private Context mContext;

	/**
	 * Photos loaded so far, in page order. The same list is handed to the adapter at construction
	 * and on each refresh.
	 */
	private List<Photo> mPhotoList = new ArrayList<>();

	private Albums mAlbums;
	/**
	 * Album id used for paging. 0 makes initData do nothing.
	 */
	private int mID;

	// 开始位置
	private int mStartPage;
	/**
	 * Index into mPhotoList of the photo on screen.
	 */
	private int mCurrentPage;
	private BigImgPagerAdapter mPagerAdapter;

	private Photo mCurrentPhoto;

	private PhotoViewAttacher.OnViewTapListener tapListener;
	private GestureDetector mDetector;
	/**
	 * Total photo count taken from arg1 of a page response. It is the denominator of the indicator
	 * and the limit for further page requests.
	 */
	private int photoNum = 0;
	/**
	 * Assigned in initHandler. Every API call in this class passes it so that replies arrive in
	 * dispatchMessage.
	 */
	private static Handler handler;
	/**
	 * Copied from the position extra and echoed back in the result intent.
	 */
	private int positonInList;
	/**
	 * Album total minus the sum over the loaded photos. Adding the current sums back in
	 * encodeCallBackData gives the album total including local changes.
	 */
	private int oldAlbumsReplyCount;
	private int oldAlbumsPraiseCount;
	/**
	 * Stays null unless a class name was passed. While null, no result is set.
	 */
	private Class resultClass;
	/**
	 * 1-based number of the last page requested.
	 */
	private int mPageIndex = 1;
	/**
	 * Ensures the jump to mStartPage is done only once.
	 */
	private boolean isFirst = true;

	/**
	 * context is cast to Activity, so it must be one. index picks the photo to open at, and
	 * position is echoed back with the result.
	 */
	public static void start(Context context, Albums data, DynamicInfo dynamic, int index, int position,
			String resultExcuteClass, int requestCode) {
		Intent intent = new Intent(context, BigImgActivity.class);
		intent.putExtra("albums", data);
		intent.putExtra("DynamicInfo", dynamic);
		intent.putExtra("index", index);
		intent.putExtra("position", position);
		intent.putExtra("class", resultExcuteClass);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * Same extras as the other start method, but starts the activity without asking for a result.
	 */
	public static void start(Context context, Albums data, DynamicInfo dynamic, int index, int position,
			String resultExcuteClass) {
		Intent intent = new Intent(context, BigImgActivity.class);
		intent.putExtra("albums", data);
		intent.putExtra("DynamicInfo", dynamic);
		intent.putExtra("index", index);
		intent.putExtra("position", position);
		intent.putExtra("class", resultExcuteClass);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bigimg);
		mContext = this;
		// Views must be bound before initView and the tap listener use them.
		ButterKnife.inject(this);
		// The handler is created before decodeIntent because decodeIntent calls initData, which
		// passes the handler to the API.
		initHandler();
		mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			// 点击事件
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Sets the result before finishing so the caller receives updated counts.
				encodeCallBackData();
				finish();
				return super.onSingleTapConfirmed(e);
			}

		});
		// Handed to the pager adapter. A tap first closes an open reply panel and its keyboard.
		// Otherwise it shows or hides both toolbars together with slide animations.
		tapListener = new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				if (mReplyLayout.getVisibility() == View.VISIBLE) {
					mReplyLayout.setVisibility(View.GONE);
					KeyboardHelper.getInstance().hideKeyBoard(emojiFragment.mEt);
				} else {
					if (toolbar.getVisibility() == View.VISIBLE) {
						toolbar.setVisibility(View.GONE);
						toolbar.setAnimation(AnimationUtil.moveToViewBottom());
						toolbar_top.setVisibility(View.GONE);
						toolbar_top.setAnimation(AnimationUtil.moveToViewTop());

					} else {
						toolbar.setVisibility(View.VISIBLE);
						toolbar.setAnimation(AnimationUtil.moveToViewLocationFromBottom());
						toolbar_top.setVisibility(View.VISIBLE);
						toolbar_top.setAnimation(AnimationUtil.moveToViewLocationFromTop());
					}
				}

			}
		};

		decodeIntent();

		initView();
		emojiFragment = new KJEmojiFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_replay, emojiFragment).commit();

	}

	private KJEmojiFragment emojiFragment;

	private void initView() {
		// The adapter receives mPhotoList itself, so pages appended later appear after refresh.
		mPagerAdapter = new BigImgPagerAdapter(mContext, mPhotoList, mImageLoader, tapListener);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				mCurrentPage = page;
				mCurrentPhoto = mPhotoList.get(mCurrentPage);

				initUI(mCurrentPhoto);
				// Prefetches the next page when the selected page is within the last three loaded
				// photos. With 30 loaded, selecting 28 gives 31 > 30 and triggers a request, while
				// selecting 27 gives 30 and does not.
				if (page + 3 > mPhotoList.size()) {
					// Stops paging once all photoNum photos are loaded.
					if (mPhotoList.size() < photoNum) {
						mPageIndex += 1;
						initData();
					}

				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@Override
	public void onBackPressed() {
		encodeCallBackData();
		super.onBackPressed();
	}

	public void back() {
		encodeCallBackData();
		finish();
	}

	/**
	 * Recomputes totals from every loaded photo plus the stored offsets. For example, an album
	 * with praise 50 and a loaded sum of 20 has an offset of 30. If the user praises one photo,
	 * the sum becomes 21 and the result is 51. Nothing is set when resultClass is null.
	 */
	protected void encodeCallBackData() {
		if (resultClass != null) {
			int replayCount = 0;
			int praiseCount = 0;
			for (int i = 0; i < mPhotoList.size(); i++) {
				Photo temp = mPhotoList.get(i);
				praiseCount += temp.getPraiseCount();
				replayCount += temp.getCommentCount();
			}
			mAlbums.setCommentCount(replayCount + oldAlbumsReplyCount);
			mAlbums.setPraiseCount(praiseCount + oldAlbumsPraiseCount);
			Intent intent = new Intent(mContext, resultClass);
			intent.putExtra("position", positonInList);
			intent.putExtra("albums", mAlbums);
			setResult(RESULT_OK, intent);

		}

	}

	public void downloadOrOpenImage(View view) {
		initPermissionget2(view);
	}

	private void initPermissionget2(View view) {
		// The tag was set by initUI. The download starts only after the permission is granted, and
		// a denial does nothing.
		final Photo photo = (Photo) view.getTag();
		new PermissionUtils(this).builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
			@Override
			public void onPermissionAccept(Permission p) {
				// 当任何一个权限请求完成后回调
				if (p.granted) {
					CheckImgActivityApi.downLoad(BigImgActivity.this, photo, handler);

				}
				// p.name 是权限名;p.granted 为 true 是已被允许;false 是已被禁止
			}
		}).setType(PermissionUtils.DUXIE);
	}

	private void initHandler() {
		// Handles every response code from the API calls, then still calls super.dispatchMessage
		// so normal handling runs.
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case DOWNLOAD_IMAGE_SUCCES:
					ToastUtils.show(mContext,"下载成功,请到图库查看");
					break;
				case DOWNLOAD_IMAGE_FAIL:
					ToastUtils.show(mContext,"下载失败,请重试");
					break;
					// 获取数据
				case 269484032:
					// Appends a page and updates the offsets. On the first load, the offset is the
					// album total minus that page's sum; later pages subtract their sums from the
					// offset. For example, praise 50 with a page sum of 20 gives 30, and a second
					// page sum of 10 gives 20, so 30 + 20 still equals 50.
					if (msg.obj instanceof PhotoList) {
						photoNum = msg.arg1;
						List<Photo> temp = ((PhotoList) msg.obj).getList();
						mPhotoList.addAll(temp);
						int praiseCount = 0;
						int replayCount = 0;
						// Summed over the newly appended photos only, so the offsets stay
						// consistent as pages arrive.
						for (int i = 0; i < temp.size(); i++) {
							Photo temps = temp.get(i);
							praiseCount += temps.getPraiseCount();
							replayCount += temps.getCommentCount();
						}
						boolean firstLoad = mPhotoList.size() == temp.size();
						oldAlbumsPraiseCount = (firstLoad ? mAlbums.getPraiseCount() : oldAlbumsPraiseCount) - praiseCount;
						oldAlbumsReplyCount = (firstLoad ? mAlbums.getCommentCount() : oldAlbumsReplyCount) - replayCount;
						mPagerAdapter.refresh(mPhotoList);

						// The start page is already loaded, so the pager jumps there with scroll
						// duration 0, then the duration is restored to 500 for normal swipes.
						if (mStartPage > 0 && mStartPage < mPhotoList.size()) {
							if (isFirst) {
								isFirst = false;
								ViewPagerScroller scroller = new ViewPagerScroller(mContext);
								scroller.setScrollDuration(0);
								scroller.initViewPagerScroll(mViewPager);
								mViewPager.setCurrentItem(mStartPage);

								// restore
								scroller.setScrollDuration(500);
								scroller.initViewPagerScroll(mViewPager);
								mCurrentPage = mStartPage;
								initUI(mPhotoList.get(mCurrentPage));
							}

						} else {
							// The start page lies beyond the loaded photos, so the next page is
							// requested. isFirst stays true, so a later response retries the jump.
							// An empty page or reaching photoNum ends the chain.
							if (isFirst && mStartPage >= mPhotoList.size() && !temp.isEmpty()
									&& mPhotoList.size() < photoNum) {
								mPageIndex += 1;
								initData();
							}
							initUI(mPhotoList.get(mCurrentPage));
						}

						mCurrentPhoto = mPhotoList.get(mCurrentPage);
					}
					// The loading layout is hidden after success and after failure.
					hiddenLoadingLayout(mLoadingLayout);
					break;
				case 269484033:
					ToastUtils.show(mContext, R.string.get_data_fail);
					hiddenLoadingLayout(mLoadingLayout);
					break;
					// 添加或者取消点赞
				case 269484288:
					// The bean carries the server message and the updated photo. A non-blank
					// message replaces the default toast, and the icon and count follow the
					// photo's new state.
					Object object = msg.obj;
					HandlerBean bean = (HandlerBean) object;
					String info = bean.getMsg();
					Photo photo = (Photo) bean.getObject();

					if (photo.isPraised()) {
						ToastUtils.show(mContext, StringUtils.isBlank(info) ? "取消赞成功" : info);
					} else {
						ToastUtils.show(mContext, StringUtils.isBlank(info) ? "点赞成功" : info);
					}
					togglePraiseIcon(photo.isPraised());
					mPraiseView.setText(photo.getPraiseCount() + "");
					break;
				case 269484289:
					// Shows msg.obj as the failure text when present, otherwise a default text.
					ToastUtils.show(mContext, msg.obj == null ? "点赞失败" : (String) msg.obj);
					break;
				case 269484048:
					// Copies the current photo's newest reply to the front of the album's list.
					// toggleReplyLayout then hides the panel, which is visible while a reply is
					// being sent.
					mAlbums.getReplyList().add(0, mCurrentPhoto.getReplyList().get(0));
					mReplyCountView.setText(mCurrentPhoto.getCommentCount() + "");
					toggleReplyLayout();
					ToastUtils.show(mContext, "回复成功");
					break;
				case 269484049:
					ToastUtils.show(mContext, "回复失败");
					break;
				case 269553680:
					// The icon follows the collection state of the returned photo.
					if(msg.obj instanceof Photo)
					{
						Photo mphoto = (Photo) msg.obj;
						if (mphoto.isCollection()) {
							ToastUtils.show(mContext, "收藏成功");
						} else {
							ToastUtils.show(mContext, "取消收藏成功");
						}
						toggleCollectionIcon(mphoto.isCollection());
					}
					break;
				case 269553681:
					ToastUtils.show(mContext, "操作失败");
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	/**
	 * Tags the action buttons with the photo so their click handlers act on it. The indicator is
	 * 1-based, so page 0 of 45 shows "1/45".
	 */
	protected void initUI(Photo photo) {
		mPraiseView.setTag(photo);
		mCollectionView.setTag(photo);
		mDownloadImgView.setTag(photo);
		ll_collection.setTag(photo);

		togglePraiseIcon(photo.isPraised());
		toggleCollectionIcon(photo.isCollection());
		toggleDownloadIcon(photo.isDownload());
		mPraiseView.setText(photo.getPraiseCount() + "");
		mReplyCountView.setText(photo.getCommentCount() + "");
		mIndicatorView.setText((mCurrentPage + 1) + "/" + photoNum);
	}

	private void togglePraiseIcon(boolean praised) {
		if (praised) {
			mPraiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.photo_zan_pr),
					null, null, null);
		} else {
			mPraiseView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.photo_zan_no),
					null, null, null);

		}
	}

	private void toggleCollectionIcon(boolean collected) {
		if (collected) {
			mCollectionView.setImageResource(R.drawable.check_image_collection_on);
		} else {
			mCollectionView.setImageResource(R.drawable.check_image_collection);
		}
	}

	private void toggleDownloadIcon(boolean downloaded) {
		if (downloaded) {
			mDownloadImgView.setImageResource(R.drawable.check_image_download_on);
		} else {
			mDownloadImgView.setImageResource(R.drawable.check_image_download);

		}
	}

	/**
	 * Toggles praise for the tagged photo. The handler updates the icon and count when the reply
	 * arrives.
	 */
	public void addOrCanclePraise(View view) {
		Photo photo = (Photo) view.getTag();
		ApiClient.AddOrCanclePraise(mAppContext, photo, 5, handler);
	}

	public void collectionPhotoOrCancle(View view)
	{
			Photo photo = (Photo) view.getTag();
			ApiClient.AddOrCanclePhotoCollection(mAppContext, photo, handler);		
	}
	
	/**
	 * Requests page mPageIndex of mID with PAGE_SIZE photos.
	 */
	private void initData() {
		if (mID == 0) {
			return;
		}
		ApiClient.GetPhotoList(mAppContext, mID, mPageIndex, PAGE_SIZE, handler);
	}

	/**
	 * Handles two launch modes. Without a DynamicInfo extra, the album, position, start index and
	 * result class are read, with -1 as the default for position and index so no jump happens.
	 * With a DynamicInfo extra, an album is built from its fields and resultClass stays null, so
	 * no result is returned.
	 */
	private void decodeIntent() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		DynamicInfo dynamic = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
		if (dynamic == null) {
			mAlbums = (Albums) intent.getSerializableExtra("albums");
			positonInList = intent.getIntExtra("position", -1);
			mID = mAlbums.getAlbumId();
			mStartPage = intent.getIntExtra("index", -1);
			String resultExcuteClass = intent.getStringExtra("class");
			try {
				if (!StringUtils.isBlank(resultExcuteClass)) {
					resultClass = Class.forName(resultExcuteClass);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			initData();
		} else {
			dynamic = (DynamicInfo) intent.getSerializableExtra("DynamicInfo");
			mID = dynamic.getSourceId();
			mAlbums = new Albums();
			mAlbums.setAlbumId(mID);
			mAlbums.setTrueName(dynamic.getSenderName());
			mAlbums.setAddTime(dynamic.getSendTime());
			mAlbums.setAvatarImg(dynamic.getAvatarImg());
			mAlbums.setAlbumName(dynamic.getParentContent());

			initData();
		}

	}

	/**
	 * 发表回复
	 *
	 * @param commentText
	 */
	public void postReply(String commentText) {
		commentText = commentText + " ";
		if (StringUtils.isBlank(commentText)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		if (mCurrentPhoto == null) {
			ToastUtils.show(mContext, "回复失败");
			return;
		}
		// Builds the comment from the logged-in user. The timestamp is the current milliseconds
		// followed by a zone offset from the Z pattern, wrapped as /Date(...)/.
		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName());
		comment.setContent(commentText);
		comment.setType(2);
		String time_zone = "+" + TimeUtils.getCurrentTimeInString(new SimpleDateFormat("Z"));
		String AddTime = "/Date(" + TimeUtils.getCurrentTimeInLong() + time_zone + ")/";
		comment.setAddTime(AddTime);

		ApiClient.AddComment(mAppContext, mCurrentPhoto, comment, handler);
	}

	private static final int PHOTO_DETAIL_RESULT = 1020;

	/**
	 * Opens the detail screen for the current photo. onActivityResult handles the reply under
	 * PHOTO_DETAIL_RESULT.
	 */
	public void photoDetail() {
		Intent intent = new Intent(mContext, PhotoCollectionDetail.class);
		intent.putExtra("albums", mAlbums);
		intent.putExtra("photo", mCurrentPhoto);
		intent.putExtra("position", mCurrentPage);
		startActivityForResult(intent, PHOTO_DETAIL_RESULT);
	}

	/**
	 * Opening the panel focuses its input and requests the soft keyboard on a Timer thread.
	 * Closing the panel also hides the keyboard.
	 */
	public void toggleReplyLayout() {
		if (mReplyLayout.getVisibility() == View.GONE) {
			mReplyLayout.setVisibility(View.VISIBLE);
			if (emojiFragment != null) {
				emojiFragment.mEt.setFocusable(true);
				emojiFragment.mEt.setFocusableInTouchMode(true);
				emojiFragment.mEt.requestFocus();
				Timer timer = new Timer();
				// 308代表的是延时时长
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt
								.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(emojiFragment.mEt, 0);
					}
				}, 308);
			}

		} else {
			mReplyLayout.setVisibility(View.GONE);
			KeyboardHelper.getInstance().hideKeyBoard(emojiFragment.mEt);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PHOTO_DETAIL_RESULT) {
			if (resultCode == RESULT_OK) {
				// RESULT_OK replaces the photo at the returned position with the edited copy and
				// redraws the controls.
				if (data.hasExtra("photo") && data.hasExtra("albums") && data.hasExtra("position")) {
					mCurrentPage = data.getIntExtra("position", mCurrentPage);
					mCurrentPhoto = (Photo) data.getSerializableExtra("photo");

					mPhotoList.remove(mCurrentPage);
					mPhotoList.add(mCurrentPage, mCurrentPhoto);
					initUI(mCurrentPhoto);
					mAlbums = (Albums) data.getSerializableExtra("albums");
				}
			} else if (resultCode == 1001) {
				if (data.hasExtra("photo") && data.hasExtra("albums") && data.hasExtra("position")) {
					mCurrentPage = data.getIntExtra("position", mCurrentPage);
					mPhotoList.remove(mCurrentPage);
					mAlbums = (Albums) data.getSerializableExtra("albums");
					mPagerAdapter.refresh(mPhotoList);
					if (mPhotoList.size() > 0) {
						if (mCurrentPage < mPhotoList.size()) {
							mCurrentPhoto = mPhotoList.get(mCurrentPage);
							initUI(mCurrentPhoto);
						}

					} else {
						encodeCallBackData();
						finish();
					}

				}
			}

		}
	}

	@Override
	public void onClickSendButton(Editable message) {
		System.out.println("345.." + message.toString());
		postReply(message.toString());
		message.clear();
	}

	@Override
	public void onClickFlagButton() {

	}

}
