/*
 * Shows the device's image albums as a grid once the photo permission is granted, and hands the
 * chosen album to NewImageGridActivity. Album buckets come from NewAlbumHelper. Each bucket's
 * images, and then the bucket list itself, are sorted before they go to NewImageBucketAdapter.
 * Tapping an album copies its images into the grid screen's static list and starts that screen for
 * a result, with a request code that depends on the incoming image type. Any result from that
 * screen that is not cancelled is passed back to this screen's caller, and the Back key clears
 * NewBimp.drr before closing.
 */
package com.solderio.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.photomultiselect.FileComparator;
import com.solderio.home.photomultiselect.NewAlbumHelper;
import com.solderio.home.photomultiselect.NewBimp;
import com.solderio.home.photomultiselect.NewImageBucket;
import com.solderio.home.photomultiselect.NewImageBucketAdapter;
import com.solderio.home.photomultiselect.NewImageGridActivity;
import com.solderio.home.photomultiselect.SortList;
import com.solderio.home.tools.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.Collections;
import java.util.List;

public class ChoosePicActivity extends BaseFragmentActivity {

    /**
     * Static, so the decoded bitmap outlives this activity instance; it is set in initData, which
     * runs only after the permission is granted.
     */
    public static Bitmap bimap;
    List<NewImageBucket> dataList;
    GridView gridView;
    NewImageBucketAdapter adapter;// 自定义的适配器
    NewAlbumHelper helper;
    public static final String EXTRA_IMAGE_LIST = "imagelist";

    private TextView launch_photostore_break;
    /**
     * Read from the "mImageType" extra, or -1 when absent; -1 matches none of the types 1, 2, 6 or
     * 8 that start the grid screen.
     */
    private int mImageType = -1;
    /**
     * Read from the "imageNum" extra, default 0, and passed unchanged to both the adapter and the
     * grid screen.
     */
    private int mImageNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepic);
        launch_photostore_break = (TextView) findViewById(R.id.launch_photostore_break);
        launch_photostore_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mImageType = getIntent().getIntExtra("mImageType", -1);
        mImageNum = getIntent().getIntExtra("imageNum", 0);
        // Data and views are set up only from the permission callback, so until it fires the grid
        // has no adapter.
        initPermission();

    }

    private void initPermission() {
        /**动态授权*/
        new PermissionUtils(this)
                .builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {
                // When permission is refused nothing is loaded and the album grid stays empty.
                if (permission.granted) {
                    // The helper must be initialised with a context before initData calls
                    // getImagesBucketList, and initData must run before initView, which reads
                    // dataList.
                    helper = NewAlbumHelper.getHelper();
                    helper.init(getApplicationContext());
                    initData();
                    initView();
                }
            }
        }).setType(PermissionUtils.PAIZHAO);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        dataList = helper.getImagesBucketList(false);
        bimap = BitmapFactory.decodeResource(getResources(),
                R.drawable.addpic_sl);
    }

    /**
     * 初始化view视图
     */
    private void initView() {
        gridView = (GridView) findViewById(R.id.gridview);
        for (int i = 0; i < dataList.size(); i++) {
            // Sets a process-wide system property before each sort; it stays set after this screen
            // closes.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(dataList.get(i).imageList, new FileComparator());
        }
        for (int i = 0; i < dataList.size(); i++) {
            // mName must be filled before the sort below, which orders buckets by getmName;
            // concatenating with "" turns a null bucketName into the text "null".
            dataList.get(i).setmName("" + dataList.get(i).bucketName);
        }
        new SortList<NewImageBucket>().Sort(dataList, "getmName", null);
        adapter = new NewImageBucketAdapter(ChoosePicActivity.this, dataList, mImageNum);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View itemView, int position, long id) {
                // Proceeds only when isFastDoubleClick returns true, that is on the first tap or
                // on a tap at least 2500 ms after the last accepted one.
                if (isFastDoubleClick()) {

                    Intent intent = new Intent(ChoosePicActivity.this, NewImageGridActivity.class);
                    // The grid screen's images live in this static list, so it is cleared and
                    // refilled before the start, and the last opened bucket stays in it
                    // afterwards.
                    NewImageGridActivity.dataList.clear();
                    NewImageGridActivity.dataList.addAll(dataList.get(position).imageList);
                    intent.putExtra("mPhotName", "" + dataList.get(position).bucketName);
                    intent.putExtra("mImageType", mImageType);
                    intent.putExtra("imageNum", mImageNum);

                    // Image type maps to request code as 1 to 3, 2 to 0, 6 to 6 and 8 to 8; any
                    // other type starts nothing.
                    if (mImageType == 1) {
                        startActivityForResult(intent, 3);
                    } else if (mImageType == 2) {
                        startActivityForResult(intent, 0);
                    } else if (mImageType == 6) {
                        startActivityForResult(intent, 6);
                    } else if (mImageType == 8) {
                        startActivityForResult(intent, 8);
                    }


                }
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. A cancelled return keeps this screen open; any other
        // return from the grid screen is forwarded as RESULT_OK with its data, and this screen closes.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears the shared selection in NewBimp.drr before finishing; the event is still
            // passed to the superclass afterwards.
            NewBimp.drr.clear();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastClickTime;

    /**
     * Returns true and records the time unless the gap since the last accepted tap is between 1
     * and 2499 ms. Example: an accepted tap at 1000 ms and the next at 3000 ms gives 2000, so it
     * returns false and lastClickTime stays 1000; a tap at 3600 gives 2600 and returns true. A gap
     * of 0 or less also returns true.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 2500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

}
