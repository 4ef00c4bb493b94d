/*
 * Displays a list of image URLs in a RecyclerView grid, with one ImageView per item loaded through
 * the given ImageLoader. Each constructor or refresh stores a possibly truncated view of the
 * caller's list. onBindViewHolder then picks the scale type, starts the image load and wires the
 * click to the registered OnItemClickListener. With hasAddIcon the last position is drawn with
 * CENTER_INSIDE instead of CENTER_CROP.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片展示
 */

public class ImageAdapterNew extends RecyclerView.Adapter<ImageAdapterNew.MyViewHolder> {
    private List<String> imgUrlList;
    private Context context;
    private AppContext mAppContext;
    private ImageLoader mImageLoader;

    private boolean hasAddIcon;

    /**
     * Optional; while it is null, item clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener=null;
    private ArrayList<Integer> data;

    /**
     * Sets only the context, so refresh must supply the list before getItemCount is called,
     * because imgUrlList stays null until then.
     */
    public ImageAdapterNew(Context context) { this.context = context; }

    /**
     * Keeps at most 31 URLs, so 40 URLs give positions 0 to 30. subList is a view on the passed
     * list, not a copy.
     */
    public void refresh(List<String> imgUrlList) {
        if (imgUrlList.size()>31){
            this.imgUrlList = imgUrlList.subList(0,31);
        }else{
            this.imgUrlList = imgUrlList;
        }
        notifyDataSetChanged();
    }

    public ImageAdapterNew(Context context, List<String> imgUrlList, ImageLoader mImageLoader) {
        this.context = context;
        hasAddIcon=false;
        if (imgUrlList.size()>9){
            this.imgUrlList = imgUrlList.subList(0,9);
        }else{
            this.imgUrlList = imgUrlList;
        }
        this.mAppContext = (AppContext) context.getApplicationContext();
        this.mImageLoader = mImageLoader;
    }

    public ImageAdapterNew(Context context, List<String> imgUrlList, ImageLoader mImageLoader,int count) {
        this.context = context;
        hasAddIcon=false;
        // A negative count makes subList throw IndexOutOfBoundsException, because any list size
        // exceeds it.
        if (imgUrlList.size()>count){
            this.imgUrlList = imgUrlList.subList(0,count);
        }else{
            this.imgUrlList = imgUrlList;
        }
        this.mAppContext = (AppContext) context.getApplicationContext();
        this.mImageLoader = mImageLoader;
    }

    public ImageAdapterNew(Context context, List<String> imgUrlList, ImageLoader mImageLoader,boolean hasAddIcon) {
        this.context = context;
        this.hasAddIcon=hasAddIcon;
        // With hasAddIcon one extra slot is allowed: 35 URLs give 31 items, the last drawn
        // CENTER_INSIDE, while without it they give 30.
        if (hasAddIcon){
            if (imgUrlList.size()>30){
                this.imgUrlList = imgUrlList.subList(0,31);
            }else{
                this.imgUrlList = imgUrlList;
            }
        }else{
            if (imgUrlList.size()>30){
                this.imgUrlList = imgUrlList.subList(0,30);
            }else{
                this.imgUrlList = imgUrlList;
            }
        }
        this.mAppContext = (AppContext) context.getApplicationContext();
        this.mImageLoader = mImageLoader;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridview_img_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The scale type is set in every branch because holders are recycled and would otherwise
        // keep the previous item's setting.
        if (hasAddIcon){
            if (position==(imgUrlList.size()-1)){
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }else{
                holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }else{
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        mImageLoader.displayImage(imgUrlList.get(position), holder.img, mAppContext.getOptions(0));

        // The listener captures the position passed to this bind, so it reports that index.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgUrlList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);
            // Assigns img through the matching ViewInjector.
            ButterKnife.inject(this, view);
        }
    }
}
