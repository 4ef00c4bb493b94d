/*
 * Shows a swipeable, zoomable gallery of images passed in through the intent, starting at a given
 * position, with an n/total indicator. onCreate reads the position and the list, then initView
 * builds CheckImagePagerAdapter. Each page loads its entry's card image, drawn over a background
 * image when one is given. Taps on a page come back to the activity, which toggles its top and
 * bottom bars. mPageIndex is shared by the page-change listener and setIconStatus, keeping the
 * indicator in step with the visible page.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.AnimationUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;
import java.util.Map;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;
import ukm.com.senabm.photoviewmy.PhotoViewKing;

public class ExplorationBigImgActivity extends BaseFragmentActivity {

    private Context mContext;
    public ViewPager mViewPager;
    public RelativeLayout toolbar;
    public LinearLayout toolbar_top;
    public TextView mIndicatorView;
    /**
     * 手势缩放ImageView需要的适配器
     */
    private CheckImagePagerAdapter mPagerAdapter;
    /**
     * viewpage当前页面
     */
    private int mPageIndex;
    private List<Map<String, String>> urList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exploration_big_img);
        mContext = this;
        ButterKnife.inject(this);
        // getExtras must be non-null here; a missing position falls back to the first page.
        mPageIndex = getIntent().getExtras().getInt("position", 0);
        // The list is required because getCount and setIconStatus call size on it. Each map needs
        // cardImg and cardBgImg keys with non-null values, since instantiateItem calls isEmpty on
        // both.
        urList  = (List<Map<String, String>>) getIntent().getSerializableExtra("list");
        initView();
    }
    /**初始化控件*/
    private void initView() {
        ImageLoader mImageLoader = ImageLoader.getInstance();
        // One tap listener is shared by every page. Each tap flips both bars together, based on
        // the bottom toolbar's current visibility.
        mPagerAdapter = new CheckImagePagerAdapter(mContext, urList, mImageLoader,new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if(toolbar.getVisibility()== View.VISIBLE){
                    toolbar.setVisibility(View.GONE);
                    toolbar.setAnimation(AnimationUtil.moveToViewBottom());
                    toolbar_top.setVisibility(View.GONE);
                    toolbar_top.setAnimation(AnimationUtil.moveToViewTop());
                }else{
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAnimation(AnimationUtil.moveToViewLocationFromBottom());
                    toolbar_top.setVisibility(View.VISIBLE);
                    toolbar_top.setAnimation(AnimationUtil.moveToViewLocationFromTop());
                }
            }
        });
        // 设置适配器
        mViewPager.setAdapter(mPagerAdapter);
        // 设置页面监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) { }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            @Override
            public void onPageSelected(int arg0) {
                // Apart from onCreate, this is the only place mPageIndex changes, and the
                // indicator is refreshed from it at once.
                mPageIndex = arg0;
                setIconStatus();
            }
        });
        // 初始化指标状态
        setIconStatus();
        // 滑动到指定item
        mViewPager.setCurrentItem(mPageIndex, false);
    }

    /**
     * Each page inflates its own view and returns that view as the page key, so isViewFromObject
     * compares by identity and destroyItem removes that same view.
     */
    public class CheckImagePagerAdapter extends PagerAdapter {

        private List<Map<String, String>> mList;
        private Context mContext;
        private ImageLoader mImageLoader;
        private AppContext mAppContext;
        private PhotoViewAttacher.OnViewTapListener tapListener;

        /**
         * 构造
         *
         * @param context
         * @param list
         * @param imageLoader
         * @param tapListener
         */
        public CheckImagePagerAdapter(Context context, List<Map<String, String>> list, ImageLoader imageLoader, PhotoViewAttacher.OnViewTapListener tapListener) {
            this.mContext = context;
            this.mList = list;
            this.mImageLoader = imageLoader;
            this.tapListener = tapListener;
            // The application context is cast to AppContext, so the app must run with that
            // Application class.
            mAppContext = (AppContext) context.getApplicationContext();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(mContext, R.layout.item_exploration_big_img, null);
            final PhotoViewKing image = (PhotoViewKing) view.findViewById(R.id.image);
            // 设置点击监听
            image.setOnViewTapListener(tapListener);
            String cardImgStr = mList.get(position).get("cardImg");
            // Relative paths get URLs.IMAGE_HTTP_PREFIX; empty values and addresses already
            // starting with http, which includes https, are left unchanged.
            if (!cardImgStr.isEmpty() && !cardImgStr.startsWith("http")) {
                cardImgStr = URLs.IMAGE_HTTP_PREFIX + cardImgStr;
            }
            String cardBgImgStr = mList.get(position).get("cardBgImg");
            if (!cardBgImgStr.isEmpty() && !cardBgImgStr.startsWith("http")) {
                cardBgImgStr = URLs.IMAGE_HTTP_PREFIX + cardBgImgStr;

            }
            // An empty background path means the card image is shown on its own.
            if(cardBgImgStr.isEmpty()){
                // Images load in the background, and each page shows its image once loaded.
                mImageLoader.loadImage(cardImgStr, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                        image.setImageDrawable(new BitmapDrawable(loadedImage));
                    }
                });
            }else {
                // The card image is requested only after the background finishes, and the merged
                // bitmap then replaces the page's drawable. If the card load fails, the inner
                // listener sets nothing.
                final String cardStr = cardImgStr;
                mImageLoader.loadImage(cardBgImgStr, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View loadedView, final Bitmap bgImage) {
                        mImageLoader.loadImage(cardStr, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String cardUri, View cardView, Bitmap cardImage) {
                                image.setImageDrawable(new BitmapDrawable(mergeBitmap(bgImage, cardImage)));
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
                        // A failed background load reuses the success path with a null bitmap, so
                        // mergeBitmap falls back to the card image alone.
                        onLoadingComplete(imageUri, loadedView, null);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * The result takes the first bitmap's size and config, and the second is drawn unscaled at
         * the top-left, so anything past the first's bounds is cut off. Example: an 800 by 600
         * background with a 1000 by 300 card gives 800 by 600, with the card's right 200 pixels
         * cropped.
         */
        private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
            if (firstBitmap == null) {
                return secondBitmap;
            }
            Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(firstBitmap, new Matrix(), null);
            canvas.drawBitmap(secondBitmap, 0, 0, null);
            return bitmap;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager discard and rebuild every page on notifyDataSetChanged
            // instead of keeping the existing views.
            return POSITION_NONE;
        }
    }


    public void back() {
        finish();
    }
    private void setIconStatus() {
        // Converts the zero-based index for display; page index 2 of 5 shows 3/5 followed by three
        // spaces.
        int index = mPageIndex + 1;
        mIndicatorView.setText(index + "/" + urList.size() + "   ");
    }
}
