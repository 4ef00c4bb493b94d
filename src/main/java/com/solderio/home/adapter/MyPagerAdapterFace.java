/*
 * Shows a list of image addresses as zoomable photo pages in a ViewPager, loading each one through
 * GlideUtils with a cross-fade. instantiateItem inflates a page, attaches the shared tap listener,
 * starts the load and adds the page to the container. The page view doubles as its key, and
 * POSITION_NONE from getItemPosition makes the pager rebuild all pages after refresh replaces the
 * list.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.tools.GlideUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;
import ukm.com.senabm.photoviewmy.PhotoViewKing;

public class MyPagerAdapterFace extends PagerAdapter {

    private GestureDetector mDetector;
private final PhotoViewAttacher.OnViewTapListener tapListener;
    private List<String> mList;
    private Context mContext;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;


    public MyPagerAdapterFace(Context context , List<String> list, ImageLoader imageLoader, PhotoViewAttacher.OnViewTapListener tapListener) {
        this.mContext = context;
        this.mList = list;
        this.mImageLoader = imageLoader;
        this.tapListener = tapListener;
        // The application context is cast to AppContext, so the app must run with that application
        // class.
        this.mAppContext = (AppContext)context.getApplicationContext();
    }

    private void init(){
        if(mList == null)return;
        for(int i = 0;i<mList.size();i++){
            View view = View.inflate(mContext, R.layout.preview_img_layout, null);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
            PhotoViewKing mImageView = (PhotoViewKing) view.findViewById(R.id.image);
            mImageView.setOnViewTapListener(tapListener);
            GlideUtils.getInstance().glideLoadCrossFade(mContext,mList.get(i)+"",mImageView);
        }
    }

    @Override
    public int getCount() {
        // Page count is the size of the current list, which must not be null.
        return mList.size();
    }

    public void refresh(List<String> list){
        mList = list;
        // After the reference swap, notifyDataSetChanged makes the pager call getItemPosition and
        // rebuild pages from the new list.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.preview_img_layout, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
        PhotoViewKing mImageView = (PhotoViewKing) view.findViewById(R.id.image);
        mImageView.setOnViewTapListener(tapListener);
        // Appending an empty string turns the entry into text, so a null entry reaches the loader
        // as the string "null" rather than as null.
        GlideUtils.getInstance().glideLoadCrossFade(mContext,mList.get(position)+"",mImageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are keyed by their own view, so removing that view from the container releases the
        // page.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object)   {
        // POSITION_NONE for every page means no page survives a data change; each is instantiated
        // again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return arg0 == arg1;
    }
}
