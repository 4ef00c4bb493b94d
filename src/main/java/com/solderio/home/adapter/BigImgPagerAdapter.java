/*
 * Supplies a ViewPager with full-screen zoomable photo pages, one per Photo in the list. Each page
 * is inflated from preview_img_layout when the pager asks for it. Its image is loaded
 * asynchronously by the shared ImageLoader while a DisplayListener drives the page's progress bar.
 * The page view itself is returned as the pager's key object, and refresh swaps in a new list.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solderio.home.AppContext;
import com.solderio.home.DisplayListener;
import com.solderio.home.R;
import com.solderio.home.bean.Photo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;
import ukm.com.senabm.photoviewmy.PhotoViewKing;

/**
 * 大图片适配器
 * 
 */
public class BigImgPagerAdapter extends PagerAdapter {

	private List<Photo> mList;

	private ImageLoader mImageLoader;

	private Context mContext;

	private AppContext mAppContext;

	private PhotoViewAttacher.OnViewTapListener tapListener;
	
	public BigImgPagerAdapter(Context mContext, List<Photo> mList,
			ImageLoader mImageLoader, PhotoViewAttacher.OnViewTapListener tapListener) {
		this.mContext = mContext;
		this.mList = mList;
		this.mImageLoader = mImageLoader;
		this.tapListener = tapListener;
		// The application object must be an AppContext or this cast throws; it supplies the
		// display options used for every page.
		mAppContext = (AppContext) mContext.getApplicationContext();
	}

	public int getCount() {
		return mList.size();
	}

	public void refresh(List<Photo> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	/**
	 * 
	 * 获得该布局对应位置上的PhotoView对象实例
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(mContext, R.layout.preview_img_layout, null);
		ProgressBar mProgressBar = (ProgressBar) view
				.findViewById(R.id.loading);
		PhotoViewKing mPhotoView = (PhotoViewKing) view
				.findViewById(R.id.image);
		
		mPhotoView.setOnViewTapListener(tapListener);
		Photo photo = mList.get(position);
		
		DisplayListener displayListener = new DisplayListener(mContext,
				mProgressBar);

		mImageLoader.displayImage(photo.getPhotoUrl(), mPhotoView,
				mAppContext.getOptions(0), displayListener);
 
		container.addView(view);
		return view;
	}

	/**
	 * 
	 * 移除该位置上的布局
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and re-create each visible page on
		// notifyDataSetChanged, so a list passed to refresh is shown at once instead of stale
		// pages being kept.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
