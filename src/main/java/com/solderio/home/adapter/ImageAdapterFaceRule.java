/*
 * Shows a grid of photos, each with a caption taken from a second list at the same position. The
 * constructor stores both lists as given, with no cap. getView reuses rows through the tag-stored
 * ViewHolder, sets the caption and loads the photo through the supplied loader with getOptions().
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapterFaceRule extends BaseAdapter {

    private Context context;
    private List<String> imgUrlList;
    private boolean hasAddIcon;
    private List<String> relationNameList = new ArrayList<String>(); // 关系列表

    private AppContext mAppContext;
    private ImageLoader mImageLoader;
    private boolean showAgin=true;

    public ImageAdapterFaceRule(Context context) {
        this.context = context;
    }


    /**
     * Both lists are kept by reference, so changes the caller makes to them show up on the next
     * getView.
     */
    public ImageAdapterFaceRule(Context ctx, List<String> data,List<String> relationNameList,ImageLoader loader) {
        this.context = ctx;
        hasAddIcon   = hasAddIcon;
        this.imgUrlList=data;
        this.relationNameList= relationNameList;
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }


    @Override
    public int getCount() {
        return imgUrlList.size();
    }

    @Override
    public String getItem(int position) {
        return imgUrlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_img_face_rule_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row is cropped to fill; this is set again on each bind because a recycled
        // ImageView keeps its last scale type.
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // relationNameList must have at least as many entries as imgUrlList. With four photos and
        // three names, position 3 throws IndexOutOfBoundsException.
        holder.name_tv.setText(relationNameList.get(position));
        mImageLoader.displayImage(getItem(position), holder.img, getOptions());

        return convertView;
    }

    static class ViewHolder {
        public ImageView img;
        public TextView name_tv;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Same options as ImageAdapterFace: the on_ling placeholder while loading and for empty URIs,
     * and fail_listpic on error. It uses memory and disk caching, RGB_565 decoding, integer
     * subsampling and EXIF rotation, and builds a new object per call.
     */
    public static DisplayImageOptions getOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.on_ling)
                .showImageForEmptyUri(R.drawable.on_ling)
                .showImageOnFail(R.drawable.fail_listpic)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        return options;
    }
}
