/*
 * Feeds a ViewPager one zoomable photo page per URL string in the list. Each page is inflated
 * fresh in instantiateItem, and its image is fetched through the injected ImageLoader with the
 * application's display options at index 0, while a DisplayListener receives that page's progress
 * bar. The page view itself is the key object, so isViewFromObject compares by identity and
 * destroyItem only detaches it. Because getItemPosition always answers POSITION_NONE, a refresh
 * makes the pager drop and rebuild its live pages.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solderio.home.AppContext;
import com.solderio.home.DisplayListener;
import com.solderio.home.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;
import ukm.com.senabm.photoviewmy.PhotoViewKing;

public class MyPagerAdapter extends PagerAdapter {

    private GestureDetector mDetector;

    /**
     * One tap listener is shared by every page, so a tap on any photo reaches the same handler.
     */
    private final PhotoViewAttacher.OnViewTapListener tapListener;
    private List<String> mList;
    private Context mContext;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;


    public MyPagerAdapter(Context context , List<String> list, ImageLoader imageLoader, PhotoViewAttacher.OnViewTapListener tapListener) {
        this.mContext = context;
        this.mList = list;
        this.mImageLoader = imageLoader;
        this.tapListener = tapListener;
        // The application object must be an AppContext, or this cast throws ClassCastException.
        this.mAppContext = (AppContext)context.getApplicationContext();
      }

    private void init(){
        if(mList == null)return;
        for(int i = 0;i<mList.size();i++){
            View view = View.inflate(mContext, R.layout.preview_img_layout, null);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
            PhotoViewKing mImageView = (PhotoViewKing) view.findViewById(R.id.image);
            mImageView.setOnViewTapListener(tapListener);
            DisplayListener displayListener=new DisplayListener(mContext,progressBar);
            mImageLoader.displayImage(mList.get(i), mImageView, mAppContext.getOptions(0), displayListener);
         }
    }

    @Override
    public int getCount() {
        // The list must be non-null by the time the pager asks, and the count follows its current
        // size.
        return mList.size();
    }

    /**
     * Keeps the given list by reference and notifies the pager, which then asks getItemPosition
     * about each live page.
     */
    public void refresh(List<String> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.preview_img_layout, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
        PhotoViewKing mImageView = (PhotoViewKing) view.findViewById(R.id.image);
        mImageView.setOnViewTapListener(tapListener);
        DisplayListener displayListener=new DisplayListener(mContext,progressBar);
        mImageLoader.displayImage(mList.get(position), mImageView, mAppContext.getOptions(0), displayListener);
        // The page was inflated without a parent, so it has to be attached to the container here
        // before the pager can show it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object)   {
        // POSITION_NONE tells the pager that no existing page keeps its place, so after refresh
        // every page is destroyed and instantiated again from the new list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
