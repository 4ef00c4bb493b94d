/*
 * Shows praise avatars as circular images in a RecyclerView, one item per PraiseBean, loading each
 * avatar URL through the supplied ImageLoader. The three-argument constructor and the one-argument
 * refresh always cap the list at its first 8 entries, while the variants that take limit skip the
 * cap when it is true. The click listener set through setOnClickListener is attached to each item
 * view as that view is created.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.trinea.android.common.service.impl.ImageSDCardCache;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CircularImageAdapterNew extends
        RecyclerView.Adapter<CircularImageAdapterNew.MyViewHolder> {
    private Context context;
    private ArrayList<Integer> data;
    private ImageSDCardCache imageSDCardCache;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;
    private View.OnClickListener mOnClickListener;
    private List<PraiseBean> praiseList;

    /**
     * Sets only the context; the list stays null until refresh, and the loader and AppContext also
     * stay null.
     */
    public CircularImageAdapterNew(Context context) {
        this.context = context;
    }

    public CircularImageAdapterNew(Context context, List<PraiseBean> praiseList,
                                   ImageLoader mImageLoader) {
        this.context = context;
        // Example: 12 entries keep entries 0 to 7, and 8 or fewer are used as given. The sublist
        // is backed by the caller's list, so later structural changes to that list make it fail.
        if (praiseList.size()>8){
            this.praiseList = praiseList.subList(0, 8);
        }else {
            this.praiseList = praiseList;
        }

        mAppContext = (AppContext) context.getApplicationContext();
        this.mImageLoader = mImageLoader;
    }

    public CircularImageAdapterNew(Context context, List<PraiseBean> praiseList,
                                   ImageLoader mImageLoader, boolean limit) {
        this.context = context;
        if (limit || praiseList.size() <= 8) {
            this.praiseList = praiseList;
        } else {
            this.praiseList = praiseList.subList(0, 8);
        }
        mAppContext = (AppContext) context.getApplicationContext();
        this.mImageLoader = mImageLoader;
    }

    public void refresh(List<PraiseBean> praiseList) {
        if (praiseList.size() >8) {
            this.praiseList = praiseList.subList(0, 8);
        } else {
            this.praiseList = praiseList;
        }
        notifyDataSetChanged();
    }

    public void refresh(List<PraiseBean> praiseList, boolean limit) {
        if (limit || praiseList.size() <= 8) {
            this.praiseList = praiseList;
        } else {
            this.praiseList = praiseList.subList(0, 8);
        }
        notifyDataSetChanged();
    }

    /**
     * The listener reaches only item views created after this call, because onCreateViewHolder
     * reads the field once for each new holder and never goes back to existing ones.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return this.praiseList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public CircularImage img;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int position) {
        // Passing the parent with attach set to false gives the inflated root layout parameters
        // from the RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.praise_list_layout,
                arg0, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(mOnClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder arg0, int position) {
        PraiseBean model = praiseList.get(position);
        mImageLoader.displayImage(model.getAvatarImg(), arg0.img,
                mAppContext.getOptions(1));
    }

}
