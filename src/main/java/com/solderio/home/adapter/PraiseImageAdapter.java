/*
 * Supplies one ImageView for each praising user and loads that user's avatar through the shared
 * ImageLoader. The list is capped when the adapter is built.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solderio.home.AppContext;
import com.solderio.home.bean.PraiseBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PraiseImageAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Integer> data;
    private List<PraiseBean> praiseList;
    private ImageLoader mImageLoader;
    private AppContext mAppContext;

	/**
	 * Only the context is set by this constructor; the list, loader and AppContext stay null.
	 */
	public PraiseImageAdapter(Context context) {
		this.context = context;
	}

    public PraiseImageAdapter(Context context, List<PraiseBean> praiseList, ImageLoader mImageLoader) {
        this.context = context;
        this.mImageLoader = mImageLoader;
        // More than 8 entries are cut to the first 9, so 12 become 9 while 8 or fewer stay as
        // given. subList returns a view backed by the caller's list, not a copy.
        if (praiseList.size() > 8) {
            this.praiseList = praiseList.subList(0, 9);
        } else {
            this.praiseList = praiseList;

        }
        mAppContext = (AppContext) context.getApplicationContext();
    }

    @Override
	public int getCount() {
        return praiseList.size();
	}

	@Override
	public PraiseBean getItem(int position) {
        return praiseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled ImageView is reused; otherwise a new one is created without layout params. The
	 * avatar is then loaded with the app's display options.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
		} else {
			imageView = (ImageView) convertView;
		}
        mImageLoader.displayImage(getItem(position).getAvatarImg(), imageView, mAppContext.getOptions(1));
		return imageView;
	}

}
