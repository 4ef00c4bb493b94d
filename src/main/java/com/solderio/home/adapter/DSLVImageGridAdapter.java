/*
 * Shows a grid of local images as a BaseAdapter and lets the user pick some of them, with an upper
 * limit on how many can be picked. Cell 0 always shows a camera icon; tapping it requests the
 * camera permission and then starts a capture intent. Other cells load their file through the
 * shared ImageLoader and toggle the item's select flag when tapped. Each newly selected item is
 * stamped with an increasing ranking. In single mode the first pick is returned to the host
 * activity at once. Selection lives on the ImageBean objects, so the caller's list sees every
 * change.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.ImageBean;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.PermissionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DSLVImageGridAdapter extends BaseAdapter {

    private FragmentActivity mContext;
    private List<ImageBean> list;
    /**
     * Next rank to hand out. It only increases, so deselecting leaves gaps: select A (1), select B
     * (2), deselect A, select C (3).
     */
    private int ranking = 1;
    /**
     * When true, a successful pick ends the activity set through setActivity. That call must come
     * first, or the click dereferences a null mActivity.
     */
    private boolean isSingle = false;
    private Activity mActivity;
    private int mImageMaxNum=9;//最多选择多少张
    private int mImageNum=0;//已选多少张


    private int selectedNum = 0;//选中数量

    /**
     * Display settings shared by every cell: disk cache but no memory cache, subsampled RGB_565
     * bitmaps, and a gallery placeholder shown while loading and on failure.
     */
    private DisplayImageOptions options;

    public DSLVImageGridAdapter(FragmentActivity mContext, List<ImageBean> list) {
        this.mContext = mContext;
        this.list = list;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .considerExifParams(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnLoading(R.drawable.signin_local_gallry)
                .showImageOnFail(R.drawable.signin_local_gallry)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Lets the caller pass its own limit and the number already chosen elsewhere. The cells can
     * then add only mImageMaxNum minus mImageNum more images.
     */
    public DSLVImageGridAdapter(FragmentActivity mContext, List<ImageBean> list,int mImageMaxNum,int mImageNum){
        this.mContext = mContext;
        this.list = list;
        this.mImageMaxNum=mImageMaxNum;
        this.mImageNum=mImageNum;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .considerExifParams(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnLoading(R.drawable.signin_local_gallry)
                .showImageOnFail(R.drawable.signin_local_gallry)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void isSingle(boolean isSingle) {
        this.isSingle = isSingle;

    }

    public void setActivity(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Reuses the cell and its tagged holder when one is passed in. On every bind it resets the
     * image, the selection badge and the click listener, because a recycled cell still carries the
     * previous position's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dslv_image_grid, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Position 0 is the camera tile. Its list entry is still counted and its select flag still
        // drives the badge, but its image URL is ignored.
        if(position==0){
            mHolder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.camera));
        }else {

            // Wraps the plain file path in the loader's file scheme, so the loader reads it from
            // local storage.
            String imgurl = ImageDownloader.Scheme.FILE.wrap(list.get(position).getImageUrl());
            ImageLoader.getInstance().displayImage(imgurl, mHolder.image, options, new AnimateFirstDisplayListener());
        }

        // Both branches set the badge, so a recycled cell never shows another item's selection.
        if (list.get(position).isSelect()) {
            mHolder.isSelect.setImageResource(R.drawable.imageselect);
        } else {
            mHolder.isSelect.setImageResource(-1);
        }

        // 增加点击事件
        mHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(position==0){
                    initPermissiongetCamear(mContext);

                }else {
                // 已选数量达到上限时提示，不再允许选择
                selectedNum = 0;
                // Recounts the selected items across the whole list on every tap instead of
                // keeping a running total. Index 0 is included in the count if its flag is set.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        selectedNum++;
                    }
                }

                // Example: a limit of 9 with 3 already chosen leaves room for 6. With 6 selected,
                // tapping an unselected cell shows the limit dialog, while tapping a selected cell
                // still passes and deselects it.
                if (selectedNum >= (mImageMaxNum-mImageNum) && !list.get(position).isSelect()) {

                    new AlertDialogCustom().showDialog30Pic(mContext);
                } else {
                    // The flag is flipped on the shared bean first. The badge update below then
                    // reads the new state.
                    list.get(position).setSelect(!list.get(position).isSelect());

                    if (list.get(position).isSelect()) {
                        list.get(position).setRanking(ranking);
                        ranking++;
                        mHolder.isSelect.setImageResource(R.drawable.imageselect);
                    } else {
                        mHolder.isSelect.setImageResource(-1);
                    }

                    // Returns the tapped path under the "imageUrl" extra with result code 2,
                    // reusing the activity's own intent, and then finishes the activity.
                    if (isSingle) { // 如果是单选,直接返回所选图片
                        String imageUrl = list.get(position).getImageUrl();
                        Intent intent = mActivity.getIntent();
                        intent.putExtra("imageUrl", imageUrl);
                        mActivity.setResult(2, intent);
                        mActivity.finish();
                    }
                }}

            }
        });
        return convertView;
    }

    static class ViewHolder {

        public ImageView image;
        public ImageView isSelect;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The URI list is static and synchronized, so it is shared by all adapters and loader threads.
     * An image fades in over 500 ms only on its first successful load in the process, not each
     * time a recycled cell shows it again.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }



    /**
     * 初始化获取相机权限
     */
    private void initPermissiongetCamear(final FragmentActivity mFragmentActivity){

        // The capture only starts after the permission callback reports the permission as granted;
        // if it is denied, nothing happens.
        new PermissionUtils(mFragmentActivity).builder()
                .setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
                    @Override
                    public void onPermissionAccept(Permission permission) {

                        if (permission.granted) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Creates the target folder on external storage if it does not exist,
                            // since the camera app needs somewhere to write Image.jpg. Every
                            // capture overwrites that same file.
                            File path = new File(Environment.getExternalStorageDirectory() + "/07baby/cache");
                            if (!path.exists()) {
                                path.mkdirs();
                            }
                            File image_path = new File(path, "Image.jpg");
                            // The file is shared through a FileProvider whose authority is the
                            // package name plus ".fileProvider". That provider has to be declared
                            // with a matching name, or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(mContext,
                                    AppContext.appContext.getPackageName() + ".fileProvider", image_path);
                            // If storage is not mounted, a toast is shown but the intent still
                            // starts, without EXTRA_OUTPUT.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            } else {
                                Toast.makeText(mContext, "请检查SD卡是否插入", Toast.LENGTH_SHORT).show();
                            }
                            // The result goes back to the given activity with request code 1010.
                            // That activity reads the photo from the file above.
                            mFragmentActivity.startActivityForResult(intent, 1010);
                        }

                    }
                })
                .setType(PermissionUtils.PAIZHAO);

    }

}
