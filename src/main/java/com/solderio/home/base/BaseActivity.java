/*
 * Gives plain activities shared setup: each caches the application context, config, current user
 * and role id, registers with the app-wide activity manager on create, and is finished there on
 * destroy. One static SD-card image cache is configured in the static block. Its callbacks decode
 * downloads at a reduced size, fade in fresh images and log failures. Each onCreate reloads the
 * cache's records and sets its folder, and each onDestroy saves them under the same tag.
 */
package com.solderio.home.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.entity.FailedReason;
import cn.trinea.android.common.service.impl.FileNameRuleImageUrl;
import cn.trinea.android.common.service.impl.ImageSDCardCache;
import cn.trinea.android.common.service.impl.RemoveTypeLastUsedTimeFirst;
import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppManager;
import com.solderio.home.R;
import com.solderio.home.bean.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class BaseActivity extends Activity {

	/**
	 * Key passed to both initData and saveDataToDb, so the records loaded on create are the ones
	 * saved on destroy; changing one side alone would orphan saved records.
	 */
	public static final String TAG_CACHE = "image_sdcard_cache";
	/** 默认缓存存放目录 */
	public static final String DEFAULT_CACHE_FOLDER = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ ".07baby";
	/** SDCard缓存类 */
	public static final ImageSDCardCache IMAGE_SD_CACHE = new ImageSDCardCache();
	static {
		// 设置图片加载的回调
		IMAGE_SD_CACHE
				.setOnImageSDCallbackListener(new ImageSDCardCache.OnImageSDCallbackListener() {

					@Override
					public void onPreGet(String imageUrl, View view) {
					}

					// Decodes the file with a sample size from getImageScale to bound memory. If
					// decoding gives null the view is left untouched, and only freshly fetched
					// images, not ones already cached, get the two-second fade-in.
					@Override
					public void onGetSuccess(String imageUrl, String filePath,
							View view, boolean isInCache) {
						ImageView imageView = (ImageView) view;
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inSampleSize = getImageScale(filePath);
						Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
							if (!isInCache) {
								imageView
										.startAnimation(getInAlphaAnimation(2000));
							}
							// 缩放方式：固定上下左右不裁剪部分
							imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						}
					}

					@Override
					public void onGetNotInCache(String imageUrl, View view) {
						// While an image is not yet cached, shows the launcher icon centred as a
						// placeholder; a null or non-ImageView view is ignored.
						if (view != null && view instanceof ImageView) {
							ImageView imageView = (ImageView) view;
							imageView
									.setImageResource(R.drawable.ic_launcher);
							imageView.setScaleType(ImageView.ScaleType.CENTER);
						}
					}

					@Override
					public void onGetFailed(String imageUrl, String filePath,
							View view, FailedReason failedReason) {
						// Only logs the failure type and cause; the view keeps whatever it showed
						// before.
						Log.e(TAG_CACHE,
								new StringBuilder(128)
										.append("get image ")
										.append(imageUrl)
										.append(" error, failed type is: ")
										.append(failedReason.getFailedType())
										.append(", failed reason is: ")
										.append(failedReason.getCause()
												.getMessage()).toString());
					}
				});
		// 设置缓存满之后的移除机制为上次使用时间最早先移除
		IMAGE_SD_CACHE.setCacheFullRemoveType(new RemoveTypeLastUsedTimeFirst<String>());
		// 设置图片的缓存起名机制
		IMAGE_SD_CACHE.setFileNameRule(new FileNameRuleImageUrl());
		// 设置网络获取图片的超时时间
		IMAGE_SD_CACHE.setHttpReadTimeOut(10000);
		// 设置打开等待队列
		IMAGE_SD_CACHE.setOpenWaitingQueue(true);
		// 设置缓存的时长，-1表示没有限制
		IMAGE_SD_CACHE.setValidTime(-1);
	}
	private static int IMAGE_MAX_WIDTH = 480;

	private static int IMAGE_MAX_HEIGHT = 960;
	public int mRoleId;
	public User mUser;
	public AppConfig mConfig;
	public AppContext mAppContext;
	public Resources mResources;
	public ImageLoader mImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAppContext = (AppContext) getApplicationContext();
		mConfig = AppConfig.getAppConfig(mAppContext);

		// init() needs mConfig from the line above; it copies the current user and that user's
		// role id.
		init();
		mResources = getResources();
		mImageLoader = ImageLoader.getInstance();

		AppManager.getAppManager().addActivity(this);

		// The cache is static, so each new activity reloads its data under TAG_CACHE and gives it
		// the application context; onDestroy saves it under the same tag.
		IMAGE_SD_CACHE.initData(this, TAG_CACHE);
		IMAGE_SD_CACHE.setContext(getApplicationContext());
		// 设置默认存放缓存的目录
		IMAGE_SD_CACHE.setCacheFolder(DEFAULT_CACHE_FOLDER);
	}

	@Override
	protected void onResume() {
		// Refills null fields, then init() reloads the user on every resume so a user stored in
		// the config meanwhile is picked up.
		if (mImageLoader == null) {
			mImageLoader = ImageLoader.getInstance();
		}
		if (mAppContext == null) {
			mAppContext = (AppContext) getApplicationContext();
		}
		if (mConfig == null) {
			mConfig = AppConfig.getAppConfig(mAppContext);
		}
		if (mResources == null) {
			mResources = this.getResources();
		}
		init();
		super.onResume();
	}

	public void hiddenLoadingLayout(RelativeLayout mLoadingLayout) {
		if (mLoadingLayout.getVisibility() == View.VISIBLE)
			mLoadingLayout.setVisibility(View.GONE);
	}

	private void init() {
		mUser = mConfig.getUser();
		mRoleId = mUser.getRoleId();
	}
	@Override
	protected void onDestroy() {
		// 结束Activity&从栈中移除该Activity
		AppManager.getAppManager().finishActivity(this);
		IMAGE_SD_CACHE.saveDataToDb(this, TAG_CACHE);
		super.onDestroy();
	}

	
	/**
	 * @Title: dismissDialog
	 * @Description: dismiss dialog
	 * @param dialog
	 * @return void
	 */

	public void dismissDialog(DialogFragment dialog) {
		// Dismisses only a dialog that is showing and resumed; dismissAllowingStateLoss avoids the
		// exception a normal dismiss throws after the host's state has been saved.
		if (dialog != null && !dialog.isHidden() && dialog.isResumed()) {
			dialog.dismissAllowingStateLoss();
		}
	}

	/**
	 * 从无到有的动画
	 * 
	 * @param durationMillis
	 *            动画时间
	 * @return AlphaAnimation
	 */
	public static AlphaAnimation getInAlphaAnimation(long durationMillis) {
		AlphaAnimation animation = new AlphaAnimation(0, 1f);
		animation.setDuration(durationMillis);
		return animation;
	}


	/**
	 * 图片缩放：保证图片宽度小于IMAGE_MAX_WIDTH，图片高度小于IMAGE_MAX_HEIGHT
	 * 
	 * @param filePath
	 * @return int
	 */
	private static int getImageScale(String filePath) {
		// Reads only the bounds, then doubles the sample size until both scaled sides are below
		// 480 by 960. For example, 1000x2000 goes to scale 2 (500x1000, still too big), then to 4
		// (250x500), and 4 is returned. If the file can't be read the bounds are -1 and 1 is
		// returned.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);
		int scale = 1;
		while (opts.outWidth / scale >= IMAGE_MAX_WIDTH
				|| opts.outHeight / scale >= IMAGE_MAX_HEIGHT) {
			scale *= 2;
		}
		return scale;
	}

	
	
	
    /**
     * Empty hooks, named for dialog buttons, for subclasses to override.
     */
    public void doPositiveClick() {
	}

	public void doNegativeClick() {
	}

	public void doCancelClick() {
	}

	/**
	 * Setter for ButterKnife.apply that casts each view to TextView and writes the value, turning
	 * a null or blank string into empty text.
	 */
	public static final ButterKnife.Setter<View, String> TEXTVIEWSET = new ButterKnife.Setter<View, String>() {

		@Override public void set(View view, String value, int index) {
			TextView strid = (TextView) view;
			value=StringUtils.isBlank(value)?"":value;
			strid.setText(value);
		}
    };



}
