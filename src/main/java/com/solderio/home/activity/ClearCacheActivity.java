/*
 * Clears the image loader's caches and the app cache while showing a round progress bar, then
 * returns RESULT_OK with a size of "0" to its caller. init runs on the main thread: it clears the
 * memory and disk caches, resets two stored flags and deletes the disk-cache directory. onCreate
 * then starts a thread that clears the disk cache again, calls CacheDataManager.clearAllCache and
 * steps the progress bar before finishing.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.tools.CacheDataManager;
import com.solderio.home.view.RoundProgressBar;

import java.io.File;

public class ClearCacheActivity extends BaseActivity {

	private Context mContext;

	private int progress = 0;// Progress.

	private Handler handler;
	public RoundProgressBar mRoundProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_cache);
		init();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 先清空磁盘缓存
				mImageLoader.clearDiskCache();
				//再清空缓存
				CacheDataManager.clearAllCache(mContext);
				// 模拟清除进度
				while (progress <= 100) {
					// Progress steps by 3 from 0, so the loop runs 34 times and last sets 102.
					// With a 300 ms sleep each time, the screen finishes after about 10.2 seconds.
					progress += 3;
					mRoundProgressBar.setProgress(progress);
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(mContext, SettingsActivity.class);
				intent.putExtra("size", "0");
				setResult(RESULT_OK, intent);
				finish();
				// The toast is posted to the UI thread because this code runs on the worker
				// thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUitl.showShort("清理完成");
					}
				});
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 返回时告知缓存大小为0
	public void back() {
		Intent intent = new Intent(mContext, SettingsActivity.class);
		intent.putExtra("size", "0");
		setResult(RESULT_OK, intent);
		finish();
	}

	public void back(View view) {
		finish();
	}

	private void init() {
		mContext = this;
		ButterKnife.inject(this);
		//清理内存缓存
		mImageLoader.clearMemoryCache();
		//清空磁盘缓存
		mImageLoader.clearDiskCache();
		// Both agreement flags are reset to false as part of the clearing.
		SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISTONGYIXIEYI, false);
		SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISCHECKYIXIEYI, false);
		//清除缓存文件夹
		deleteDir(mImageLoader.getDiskCache().getDirectory());
	}

	/**
	 * 递归删除目录中的缓存文件
	 */
	private static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

}
