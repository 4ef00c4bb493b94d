/*
 * Base fragment that keeps the application context, config, current user and image loader, filling
 * them on attach and reloading the user on each resume or refresh() call.
 */
package com.solderio.home.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.bean.User;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseFragment extends Fragment {

	public AppContext mAppContext;

	public AppConfig mConfig;

	public User mUser;

	public ImageLoader mImageLoader;

	/**
	 * Static, so every fragment instance shares it, and the last one to attach, resume or refresh
	 * sets the role id for all.
	 */
	public static int idString;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mImageLoader = ImageLoader.getInstance();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAppContext = (AppContext) getActivity().getApplicationContext();
		mConfig = AppConfig.getAppConfig(mAppContext);
		mUser = mConfig.getUser();
		idString = mUser.getRoleId();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAppContext == null)
			mAppContext = (AppContext) getActivity().getApplicationContext();
		if (mImageLoader == null)
			mImageLoader = ImageLoader.getInstance();
		// Unlike the null-guarded fields above, config and user are re-read on every resume.
		mConfig = AppConfig.getAppConfig(mAppContext);
		mUser = mConfig.getUser();
		idString = mUser.getRoleId();
	}

	/**
	 * Empty hook for subclasses.
	 */
	protected void lazyData() {
	}

	public void dismissDialog(DialogFragment dialog) {
		if (dialog != null && !dialog.isHidden()
				&& dialog.isResumed()) {
			dialog.dismissAllowingStateLoss();
		}
	}
	public void refresh(){
		mConfig = AppConfig.getAppConfig(mAppContext);
		mUser = mConfig.getUser();
		idString = mUser.getRoleId();
	}
}
