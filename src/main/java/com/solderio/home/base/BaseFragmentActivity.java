/*
 * Abstract base for fragment activities that, on create, stores itself as mContext, caches the
 * application context, image loader, config, current user and role id, and registers with the
 * app-wide activity manager, which finishes it again in onDestroy. onResume refills any null
 * context or resources and always re-reads the config, user and role id so later changes are seen.
 * Unlike the plain activity base it does no image-cache setup.
 */
package com.solderio.home.base;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppManager;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public abstract class BaseFragmentActivity extends FragmentActivity {

	public static final String TAG_CACHE = "image_sdcard_cache";
	/** 默认缓存存放目录 */
	public static final String DEFAULT_CACHE_FOLDER = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ ".07baby";
	public Context mContext;
	public int mRoleId;
	public User mUser;
	public AppConfig mConfig;
	public HttpClientUtil mHttpClient;
	public AppContext mAppContext;
	public Resources mResources;
	public ImageLoader mImageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = BaseFragmentActivity.this;
		mAppContext = (AppContext) getApplicationContext();
		mImageLoader = ImageLoader.getInstance();
		mConfig = AppConfig.getAppConfig(mAppContext);
		// The getUser() result is dereferenced at once, so a user must already be stored in the
		// config before any subclass is created.
		mUser = mConfig.getUser();
		mRoleId = mUser.getRoleId();
		mResources = getResources();
		AppManager.getAppManager().addActivity(this);
	}

	/**
	 * @Title: dismissDialog
	 * @Description: dismiss dialog
	 * @param dialog
	 * @return void
	 */

	public void dismissDialog(DialogFragment dialog) {
		// Same guard as the other bases: only a showing, resumed dialog is dismissed, allowing
		// state loss.
		if (dialog != null && !dialog.isHidden() && dialog.isResumed()) {
			dialog.dismissAllowingStateLoss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAppContext == null) {
			mAppContext = (AppContext) getApplicationContext();
		}
		if (mResources == null) {
			mResources = this.getResources();
		}
		mConfig = AppConfig.getAppConfig(mAppContext);
		mUser = mConfig.getUser();
		mRoleId = mUser.getRoleId();
		if (mImageLoader == null) {
			mImageLoader = ImageLoader.getInstance();
		}
	}

	public void hiddenLoadingLayout(RelativeLayout mLoadingLayout) {
		if (mLoadingLayout.getVisibility() == View.VISIBLE)
			mLoadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// 结束Activity&从栈中移除该Activity
		AppManager.getAppManager().finishActivity(this);
		super.onDestroy();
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
}
