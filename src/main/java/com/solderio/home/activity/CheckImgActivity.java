/*
 * Shows a swipeable gallery of full-size photos, lets the user download the current photo or
 * change its collection state, and hides or shows the top and bottom bars on a tap. start puts the
 * query in static fields and launches the screen for a result. onCreate then creates the message
 * handler, binds views, builds the pager and asks CheckImgActivityApi for the photo list, whose
 * reply arrives at the handler. The handler swaps in the list, positions the pager and redraws the
 * page counter and collection icon, which setIconStatus also does on every page change. Download
 * and collection actions run only after a permission grant and report back to the same handler.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.CheckImagePagerAdapter;
import com.solderio.home.api.CheckImgActivityApi;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.ImageEntity;
import com.solderio.home.tools.AnimationUtil;
import com.solderio.home.tools.PermissionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.List;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;

/**
 * 浏览大图界面
 */
public class CheckImgActivity extends BaseFragmentActivity {

    /**
     * Page to open once the list arrives; set by start and read when the handler receives the
     * list.
     */
    public static int position;
    private List<ImageEntity> urList;
    private CheckImagePagerAdapter mPagerAdapter;
    public static int type;
    /**
     * Query values for getPhotosInfo; they are static so start can hand them over without intent
     * extras.
     */
    public static int id;
    public static int day;
    public static String time;
    public static final int DOWNLOAD_IMAGE_SUCCES = 2331;
    public static final int DOWNLOAD_IMAGE_FAIL = 2332;

    /**
     * Index of the page the pager shows; it is updated by onPageSelected and read by setIconStatus
     * and both permission callbacks.
     */
    private int mPageIndex = 0;
    /**
     * The static handler is what the API calls receive, while mOwnHandler remembers which handler
     * this instance created so onDestroy can tell them apart.
     */
    private static AppHandler handler;
    private AppHandler mOwnHandler;

    //回调数据
    private int positonInList;
    private Class resultClass;
    private Albums mAlbums;
    private int oldAlbumsReplyCount;//回复评论数量
    private int oldAlbumsPraiseCount;//点赞数量

    public ViewPager mViewPager;
    public LinearLayout toolbar_top;
    public RelativeLayout toolbar;
    public ImageView mDownloadImgView;
    public ImageView mCollectionView;
    public TextView mIndicatorView;
    public RelativeLayout mLoadingLayout;
    private Context mContext;

    /**
     * Stores the arguments in static fields before launching, so earlier values are overwritten;
     * context must be an Activity because it is cast for startActivityForResult with request code
     * 1.
     */
    public static void start(Context context, int position, int type, int id, int day, String time) {
        CheckImgActivity.position = position;
        CheckImgActivity.type = type;
        CheckImgActivity.id = id;
        CheckImgActivity.day = day;
        CheckImgActivity.time = time;
        Intent intent = new Intent(context, CheckImgActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkimage);
        mContext = this;
        // The handler must exist before initData passes it to getPhotosInfo.
        initHandler();
        ButterKnife.inject(this);

        // initView builds the adapter and pager before initData starts loading, because the
        // handler's list branch refreshes that adapter.
        initView();
        initData();

    }

    private void initView() {
        ImageLoader imageLoader = ImageLoader.getInstance();

        urList = new ArrayList<>();
        // The adapter starts with the empty urList; the handler later hands it the loaded list
        // through refresh.
        mPagerAdapter = new CheckImagePagerAdapter(mContext, urList, imageLoader, new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // A tap on a photo toggles both bars together, sliding the bottom bar down and the
                // top bar up when hiding, and bringing them back from those edges when showing.
                if (toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                    toolbar.setAnimation(AnimationUtil.moveToViewBottom());
                    toolbar_top.setVisibility(View.GONE);
                    toolbar_top.setAnimation(AnimationUtil.moveToViewTop());
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAnimation(AnimationUtil.moveToViewLocationFromBottom());
                    toolbar_top.setVisibility(View.VISIBLE);
                    toolbar_top.setAnimation(AnimationUtil.moveToViewLocationFromTop());
                }
            }
        });
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps mPageIndex in step with the pager so the counter, collection icon and both
                // actions all use the visible photo.
                mPageIndex = i;
                setIconStatus();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared handler only if it is still the one this instance created, so a newer
        // instance's handler is left in place.
        if (handler == mOwnHandler) {
            handler = null;
        }
    }

    /**
     * 回传数据
     */
    protected void encodeCallBackData() {
        // Does nothing unless resultClass is set; otherwise it writes the stored reply and praise
        // counts into mAlbums and returns it with positonInList under "position" and "albums".
        if (resultClass != null) {
            //评论数量和点赞数量增量
            mAlbums.setCommentCount(0 + oldAlbumsReplyCount);
            mAlbums.setPraiseCount(0 + oldAlbumsPraiseCount);

            Intent mIntent = new Intent(mContext, resultClass);
            mIntent.putExtra("position", positonInList);
            mIntent.putExtra("albums", mAlbums);
            setResult(RESULT_OK, mIntent);
        }
    }

    /**
     * 返回按钮
     */
    public void back() {
        finish();
    }

    /**
     * 下载图片
     */
    public void downloadOrOpenImage(View view) {
        initPermissionget2(view);
    }

    private void initHandler() {
        handler = mOwnHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The message object is taken as the new page list and replaces urList, so
                        // later index checks use this list.
                        urList = (List<ImageEntity>) msg.obj;
                        mPagerAdapter.refresh(urList);
                        // Jumps straight to the static start position without a scroll animation.
                        mViewPager.setCurrentItem(position, false);
                        // With pages present, the icons are redrawn and the method returns before
                        // super.dispatchMessage; an empty list hides the bottom bar and falls
                        // through to it.
                        if (urList.size() > 0) {
                            setIconStatus();
                            return;
                        } else {
                            toolbar.setVisibility(View.GONE);
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    case 269553680:
                        // msg.obj is shown through string concatenation, so a null object appears
                        // as "null"; the counter and icon are then redrawn from the current
                        // entity.
                        ToastUtils.show(mContext, msg.obj + "");
                        setIconStatus();
                        break;
                    case DOWNLOAD_IMAGE_SUCCES:
                        ToastUtils.show(mContext, "下载成功,请到图库查看");
                        setIconStatus();
                        break;
                    case DOWNLOAD_IMAGE_FAIL:
                        ToastUtils.show(mContext, "下载失败,请重试");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }



    private void initPermissionget(View view) {
        PermissionUtils permissionUtils = new PermissionUtils(CheckImgActivity.this);
        permissionUtils.builder().
                setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                if (permission.granted) {
                    // Returns when mPageIndex is out of range, as when the grant arrives before
                    // any list has loaded.
                    if (mPageIndex >= urList.size()) {
                        return;
                    }
                    ImageEntity ui = urList.get(mPageIndex);
                    // Passes the current page's entity and the shared handler to
                    // AddOrCanclePhotoCollection; its reply comes back as a handler message.
                    CheckImgActivityApi.AddOrCanclePhotoCollection(mAppContext, ui, handler);
                }
            }
        }).setType(PermissionUtils.DUXIE);
    }

    private void initPermissionget2(View view) {
        PermissionUtils permissionUtils = new PermissionUtils(CheckImgActivity.this);
        permissionUtils.builder().
                setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                if (permission.granted) {
                    if (mPageIndex >= urList.size()) {
                        return;
                    }
                    ImageEntity ui = urList.get(mPageIndex);
                    // The download gets the activity itself rather than mAppContext, and its
                    // outcome returns as DOWNLOAD_IMAGE_SUCCES or DOWNLOAD_IMAGE_FAIL through the
                    // handler.
                    CheckImgActivityApi.downLoad(CheckImgActivity.this, ui, handler);
                }
            }
        }).setType(PermissionUtils.DUXIE);
    }

    /**
     * 收藏或取消收藏
     */
    public void collectionPhotoOrCancle(View view) {
        initPermissionget(view);
    }


    private void initData() {
        // Uses the values start stored; the result arrives at the handler, not as a return value.
        CheckImgActivityApi.getPhotosInfo(mContext, type, id, day, time, handler);
    }

    private void setIconStatus() {
        // The bounds check covers an empty list and an index left over from an earlier list.
        if (urList.size() > mPageIndex && mPageIndex >= 0) {
            ImageEntity ui = urList.get(mPageIndex);
            // The counter is 1-based because the addition runs before concatenation: mPageIndex 2
            // of 5 pages shows "3/5" followed by three spaces.
            mIndicatorView.setText(mPageIndex + 1 + "/" + urList.size() + "   ");
            // isCollection 1 selects the filled icon; any other value shows the plain one.
            if (ui.isCollection == 1) {
                mCollectionView.setImageResource(R.drawable.check_image_collection_on);
            } else {
                mCollectionView.setImageResource(R.drawable.check_image_collection);
            }
        }
    }
}
