/*
 * Supplies a ViewPager with zoomable image pages built from ImageEntity records. Each page is
 * inflated on demand, its image is loaded asynchronously while a DisplayListener drives the page's
 * progress bar, and the page view is returned as its own key. Image paths without an http prefix
 * are first completed with URLs.IMAGE_HTTP_PREFIX. refresh replaces the list, and every page is
 * rebuilt because getItemPosition answers POSITION_NONE.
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
import com.solderio.home.bean.ImageEntity;
import com.solderio.home.bean.URLs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;
import ukm.com.senabm.photoviewmy.PhotoViewKing;

/**
 * 大图片适配器
 * 
 */
public class CheckImagePagerAdapter extends PagerAdapter {

	private List<ImageEntity> mList;

	private List<View> list_img;

	private ImageLoader mImageLoader;

	private Context mContext;

	private AppContext mAppContext;

	private PhotoViewAttacher.OnViewTapListener tapListener;

	public CheckImagePagerAdapter(Context mContext, List<ImageEntity> mList,
			ImageLoader mImageLoader, PhotoViewAttacher.OnViewTapListener tapListener) {
		this.mContext = mContext;
		this.mList = mList;
		this.mImageLoader = mImageLoader;
		this.tapListener = tapListener;
		// This cast requires the application to be an AppContext; the options it returns for 0 are
		// used for every page.
		mAppContext = (AppContext) mContext.getApplicationContext();
	}

	public int getCount() {
		return mList.size();
	}

	public void refresh(List<ImageEntity> mList) {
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
		DisplayListener displayListener = new DisplayListener(mContext,
				mProgressBar);

		String imgUrl = mList.get(position).image;

		// 相对路径补全为完整地址
		if (imgUrl != null&&!imgUrl.startsWith("http")) {
			imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
		}

		mImageLoader.displayImage(imgUrl, mPhotoView,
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
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
