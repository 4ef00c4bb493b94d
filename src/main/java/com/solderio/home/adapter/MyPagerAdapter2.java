/*
 * Pages through a list of image URLs in a ViewPager, one zoomable photo per page, with a shared
 * tap listener on each. Unlike the injected loader it is given, instantiateItem loads each image
 * through the library's global ImageLoader instance with its default display options, and passes a
 * DisplayListener built around the page's progress bar. Pages are keyed by their own view, and
 * POSITION_NONE from getItemPosition makes every page rebuild after refresh swaps in a new list.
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

public class MyPagerAdapter2 extends PagerAdapter {

    private GestureDetector mDetector;

    private final PhotoViewAttacher.OnViewTapListener tapListener;
    private List<String> mUrlList;
    private Context mContext;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;

    public MyPagerAdapter2(Context context , List<String> list, ImageLoader imageLoader, PhotoViewAttacher.OnViewTapListener tapListener) {
        this.mContext = context;
        this.mUrlList = list;
        this.mImageLoader = imageLoader;
        this.tapListener = tapListener;
        // Requires the application object to be an AppContext; any other type makes the cast
        // throw.
        this.mAppContext = (AppContext)context.getApplicationContext();
    }

    private void init(){
        if(mUrlList == null)return;
        for(int i = 0;i<mUrlList.size();i++){
            View view = View.inflate(mContext, R.layout.preview_img_layout, null);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
            PhotoViewKing mImageView = (PhotoViewKing) view.findViewById(R.id.image);
            mImageView.setOnViewTapListener(tapListener);
            DisplayListener displayListener=new DisplayListener(mContext,progressBar);
            ImageLoader.getInstance().displayImage(mUrlList.get(i),mImageView);
        }
    }

    @Override
    public int getCount() {
        // Reads the current list, so the list passed in or set by refresh must not be null.
        return mUrlList.size();
    }

    public void refresh(List<String> list){
        // Only the reference is replaced; later changes to the caller's list show up here without
        // another refresh.
        mUrlList = list;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.preview_img_layout, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
        PhotoViewKing mImageView = (PhotoViewKing) view.findViewById(R.id.image);
        mImageView.setOnViewTapListener(tapListener);
        DisplayListener displayListener=new DisplayListener(mContext,progressBar);

        // This overload takes no display options, so the global loader's configured defaults
        // apply, while the listener still receives loading events for this page's progress bar.
        ImageLoader.getInstance().displayImage(mUrlList.get(position),mImageView,displayListener);
        container.addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it is all the cleanup a
        // page needs.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object)   {
        // Returning POSITION_NONE for every page forces the pager to recreate its pages whenever
        // notifyDataSetChanged runs.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its key only when both are the same view instance.
        return arg0 == arg1;
    }
}
