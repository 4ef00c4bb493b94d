/*
 * Pages full-screen through images whose URLs arrive in the intent as the "imageList" string list.
 * onCreate builds a tap listener, decodeIntent turns each URL into a Photo not yet downloaded, and
 * initView sets a pager adapter over that list. The Photo on screen is held both in mCurrentPhoto
 * and as the download icon's tag, and initUI refreshes both on each page change. Tapping an image
 * shows or hides the top and bottom toolbars. After storage permission is granted, the download
 * icon either opens the saved local file or downloads the image, saves it under a fixed directory
 * and reports it to the media scanner.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.FileUtils;

import com.solderio.home.R;
import com.solderio.home.adapter.BigImgPagerAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Photo;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.tools.AnimationUtil;
import com.solderio.home.tools.PermissionUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;

public class WebViewBigImgActivity extends BaseFragmentActivity implements OnSendClickListener {

    public ViewPager mViewPager;

    public LinearLayout toolbar_top;

    public RelativeLayout toolbar;

    private static final int PAGE_SIZE = 30;
    private static final int PHOTO_DETAIL_RESULT = 1020;

    private List<Photo> mPhotoList = new ArrayList<>();
    private BigImgPagerAdapter mPagerAdapter;
    private GestureDetector mDetector;
    private PhotoViewAttacher.OnViewTapListener tapListener;
    private Context mContext;
    private int mCurrentPage;
    private Photo mCurrentPhoto;
    private int photoNum = 0;
    private int mPageIndex = 1;
    private int mStartPage = 0;

    public ImageView mDownloadImgView;

    private boolean isFirst = true;

    private static Handler handler;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg_webviw);
        ButterKnife.inject(this);
        mContext = this;
        // A single tap fed to this detector closes the activity once it is confirmed not to be
        // part of a double tap.
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return super.onSingleTapConfirmed(e);
            }
        });
        // Both bars are switched together, based on the bottom toolbar's visibility, so they stay
        // in step. Each bar slides out toward its own screen edge and slides back in from it.
        tapListener = new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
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
        };

        // decodeIntent has to fill mPhotoList before initView builds the adapter and picks the
        // first photo from it.
        decodeIntent();
        initView();
    }

    private void initView() {
        mPagerAdapter = new BigImgPagerAdapter(mContext, mPhotoList, mImageLoader, tapListener);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // mCurrentPhoto and the download button's tag follow the selected page; the first
                // page is set up in initView.
                mCurrentPage = position;
                mCurrentPhoto = mPhotoList.get(mCurrentPage);
                initUI(mCurrentPhoto);
                // For example, with 10 photos and photoNum above 10, selecting position 8 or 9
                // gives a sum of 11 or 12, which is more than 10, so the page index goes up by one
                // on each such selection.
                if (position + 3 > mPhotoList.size() && mPhotoList.size() < photoNum) {
                    mPageIndex++;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With no images, get would throw, so this is skipped and the download icon is left with
        // no tag.
        if (!mPhotoList.isEmpty()) {
            mCurrentPage = mViewPager.getCurrentItem();
            mCurrentPhoto = mPhotoList.get(mCurrentPage);
            initUI(mCurrentPhoto);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void back(){
        finish();
    }

    /**
     * Nothing happens when the permission is denied. The photo is read from the view's tag when
     * permission is granted, so it is the one on screen at that moment.
     */
    private void initPermissionget(View view) {
        new PermissionUtils(this).builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                if (permission.granted) {
                    final Photo photo = (Photo) view.getTag();
                    // No photo is attached when no image was passed in
                    if (photo == null) {
                        return;
                    }
                    // isDownload is true only after a successful save; decodeIntent starts every
                    // photo as false, so the first click downloads and later clicks open the saved
                    // copy.
                    if (photo.isDownload()) {
                        mAppContext.openAttachFile(photo.getLocalPath());
                    } else {
                        ApiClient.DownloadFile(mAppContext, photo.getPhotoUrl(),
                                handler, new FileAsyncHttpResponseHandler(mContext) {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, File t) {
                                        try {
                                            String localPath = "/sdcard/babyImg/" + photo.getFilePath();
                                            // writeFile copies the downloaded temporary file to
                                            // localPath and returns whether that worked. Only on
                                            // success is the photo marked as downloaded with its
                                            // local path.
                                            if (FileUtils.writeFile(new File(localPath), new FileInputStream(t))) {
                                                photo.setDownload(true);
                                                photo.setLocalPath(localPath);
                                                // The scan broadcast makes the new file appear in
                                                // gallery apps.
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                Uri uri = Uri.fromFile(new File(localPath));
                                                intent.setData(uri);
                                                sendBroadcast(intent);
                                                Toast.makeText(WebViewBigImgActivity.this, "下载成功,并保存到" + localPath, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(WebViewBigImgActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                                            }
                                        } catch (FileNotFoundException e) {
                                            Toast.makeText(WebViewBigImgActivity.this, "下载失败", Toast.LENGTH_LONG).show();

                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                                        Toast.makeText(WebViewBigImgActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                                    }
                                });
                    }
                }
            }
        }).setType(PermissionUtils.DUXIE);
    }

    public void downloadOrOpenImage(View btn) {
        initPermissionget(btn);
    }

    /**
     * Setting the tag is what lets the download click act on this photo. The icon shows the
     * downloaded or not-downloaded image to match the photo's state.
     */
    protected void initUI(Photo photo) {
        mDownloadImgView.setTag(photo);
        toggleDownloadIcon(photo.isDownload());
    }

    private void toggleDownloadIcon(boolean isDownloaded) {
        if (isDownloaded) {
            mDownloadImgView.setImageResource(R.drawable.check_image_download_on);
        } else {
            mDownloadImgView.setImageResource(R.drawable.check_image_download);
        }
    }

    /**
     * Each URL becomes one Photo, in the same order; for example, two URLs give two undownloaded
     * Photos at pages 0 and 1. A missing or empty list leaves mPhotoList empty.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        List<String> imags = intent.getStringArrayListExtra("imageList");
        if (imags != null && imags.size() > 0) {
            for (int i = 0; i < imags.size(); i++) {
                String url = imags.get(i);
                Photo photo = new Photo();
                photo.setPhotoUrl(url);
                photo.setDownload(false);
                mPhotoList.add(photo);
            }
        }
    }

    /**
     * Sending only clears the entered text, and the flag button does nothing.
     */
    @Override
    public void onClickSendButton(Editable editable) {
        editable.clear();
    }

    @Override
    public void onClickFlagButton() {
    }
}
