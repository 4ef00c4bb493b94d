/*
 * Feeds a short grid of images from a list of URI strings, trimmed to a length set by the
 * constructor used and kept by refresh. getView reuses rows through the tag-stored ViewHolder and
 * crops every image except an add-icon last row. Each URI loads through the supplied loader with
 * getOptions(), or, when isShow is set, through the ImageLoader singleton with its default
 * options.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapterLeave extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> data;

    private List<String> imgUrlList;
    private boolean hasAddIcon;
    private AppContext mAppContext;
    private ImageLoader mImageLoader;
    private boolean isShow=false;

    public ImageAdapterLeave(Context context) {
        this.context = context;
    }

    public ImageAdapterLeave(Context ctx, List<String> data, ImageLoader loader) {
        this.context = ctx;
        hasAddIcon = false;
        // Keeps at most nine URIs; subList returns a view of the caller's list, not a copy.
        if (data.size()>9){
            imgUrlList = data.subList(0,9);
        }else {
            imgUrlList = data;
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }
    public ImageAdapterLeave(Context ctx, List<String> data, ImageLoader loader, int num) {
        this.context = ctx;
        hasAddIcon = false;
        // Caps at a count the caller chooses; num must not be negative, since subList rejects a
        // negative end.
        if (data.size()>num){
            imgUrlList = data.subList(0,num);
        }else {
            imgUrlList = data;
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }

    public ImageAdapterLeave(Context ctx, List<String> data, ImageLoader loader, boolean hasaddicon) {
        this.context = ctx;
        hasAddIcon   = hasaddicon;
        // The cap is three, or four with hasaddicon. Example: five URIs give four rows with
        // hasaddicon and three without, and four URIs likewise give four and three.
        if (hasaddicon) {
            if (data.size()>3) {
                imgUrlList = data.subList(0,4);
            } else {
                imgUrlList = data;
            }
        } else {
            if (data.size()>3) {
                imgUrlList = data.subList(0,3);
            } else {
                imgUrlList = data;
            }
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }

    /**
     * Same trimming as the constructor above; show sets isShow, which picks the loader in getView.
     */
    public ImageAdapterLeave(Context ctx, List<String> data, ImageLoader loader, boolean hasaddicon,boolean show) {
        this.context = ctx;
        hasAddIcon   = hasaddicon;
        isShow=show;
        if (hasaddicon) {
            if (data.size()>3) {
                imgUrlList = data.subList(0,4);
            } else {
                imgUrlList = data;
            }
        } else {
            if (data.size()>3) {
                imgUrlList = data.subList(0,3);
            } else {
                imgUrlList = data;
            }
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }
    public void refresh(List<String> data) {
        if (data.size()>3) {
            // Keeps the constructor's cap, 4 with hasAddIcon and 3 without. notifyDataSetChanged
            // then makes the grid call getCount and getView again.
            imgUrlList = data.subList(0, hasAddIcon ? 4 : 3);
        } else {
            imgUrlList = data;
        }
        this.notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_img_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The scale type is reset on each bind because a recycled ImageView keeps its last one.
        // With hasAddIcon the last row is centred inside, which is index 3 when four entries are
        // shown.
        if (hasAddIcon) {
            if (position == imgUrlList.size() - 1) {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // isShow true uses the ImageLoader singleton with its default display options; otherwise
        // the supplied loader decodes with getOptions().
        if (isShow) {
            ImageLoader.getInstance().displayImage(getItem(position), holder.img);
        } else {
            mImageLoader.displayImage(getItem(position), holder.img, getOptions());
        }
        return convertView;
    }

    /**
     * Builds new options on each call. It shows ic_launcher while loading, on_ling for an empty
     * URI and fail_listpic on error. It caches in memory and on disk and uses RGB_565 decoding,
     * integer subsampling and EXIF rotation.
     */
    public static DisplayImageOptions getOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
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
    static class ViewHolder {
        public ImageView img;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
