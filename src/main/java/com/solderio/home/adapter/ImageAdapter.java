/*
 * Feeds a grid of images from a list of URI strings and trims that list to a maximum length. The
 * limit depends on which constructor or refresh call set the list. getView reuses rows through the
 * ViewHolder stored in the view tag and picks a scale type per position. It then sends each URI to
 * one of two loaders by its prefix: Glide for http URLs and /Upload paths, and the Universal Image
 * Loader for anything else.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.GlideUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> data;

    private List<String> imgUrlList;
    private boolean hasAddIcon;
    private AppContext mAppContext;
    private ImageLoader mImageLoader;

    /**
     * Sets only the context, the app context and the singleton loader; imgUrlList stays unset here
     * and is first assigned by refresh.
     */
    public ImageAdapter(Context context) {
        this.context = context;
        mAppContext    = (AppContext) context.getApplicationContext();
        mImageLoader   = ImageLoader.getInstance();
    }

    public ImageAdapter(Context ctx, List<String> data, ImageLoader loader) {
        this.context = ctx;
        hasAddIcon = false;
        // Keeps at most nine URIs; a longer list is replaced by subList(0,9), which is a view
        // backed by the caller's list rather than a copy.
        if (data.size()>9){
            imgUrlList = data.subList(0,9);
        }else {
            imgUrlList = data;
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }
    public ImageAdapter(Context ctx, List<String> data, ImageLoader loader,int num) {
        this.context = ctx;
        hasAddIcon = false;
        if (data.size()>num){
            imgUrlList = data.subList(0,num);
        }else {
            imgUrlList = data;
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }

    public ImageAdapter(Context ctx, List<String> data, ImageLoader loader,boolean hasaddicon) {
        this.context = ctx;
        hasAddIcon   = hasaddicon;
        // With hasaddicon the cap is one higher, 31 instead of 30, so 40 URIs give 31 rows with it
        // and 30 without.
        if (hasaddicon) {
            if (data.size()>30) {
                imgUrlList = data.subList(0,31);
            } else {
                imgUrlList = data;
            }
        } else {
            if (data.size()>30) {
                imgUrlList = data.subList(0,30);
            } else {
                imgUrlList = data;
            }
        }
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }
    public void refresh(List<String> data) {
        // Caps at 31 whatever hasAddIcon holds, then notifyDataSetChanged makes the grid call
        // getCount and getView again.
        if (data.size()>31) {
            imgUrlList = data.subList(0,31);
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
        // A recycled row already carries its ViewHolder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_img_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The scale type is set on every bind because a recycled ImageView keeps the one from its
        // last position. With hasAddIcon only the last row is centred inside and the rest are
        // cropped.
        if (hasAddIcon) {
            if (position == imgUrlList.size() - 1) {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String uri = getItem(position);
        if (!uri.startsWith("http")){
            if (uri.startsWith("/Upload")) {
                GlideUtils.getInstance().glideLoadDefult(mAppContext, URLs.IMAGE_HTTP_PREFIX + uri, holder.img);
            }else {
                mImageLoader.displayImage(getItem(position), holder.img, mAppContext.getOptions(0));
            }
        }else {
            String url = uri + "";
            GlideUtils.getInstance().glideLoadDefult(mAppContext, url, holder.img);
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView img;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
