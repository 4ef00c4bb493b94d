package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.URLs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Items of the naughty-circle category strip (MyHorizontalScrollView): each category's icon and
 * name. MyHorizontalScrollView asks for every item's view once and handles the taps.
 */
public class HorizontalScrollViewAdapter {

    private final Context mContext;
    private final List<NaughtyCircleMenu> mDatas;
    private final ImageLoader mImageLoader;
    private final LayoutInflater mInflater;

    public HorizontalScrollViewAdapter(Context context, List<NaughtyCircleMenu> mDatas, ImageLoader imageLoader) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mImageLoader = imageLoader != null ? imageLoader : ImageLoader.getInstance();
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public NaughtyCircleMenu getItem(int position) {
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.screens_item_circle_menu, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.circle_menu_icon);
        TextView name = (TextView) convertView.findViewById(R.id.circle_menu_name);
        NaughtyCircleMenu menu = getItem(position);
        name.setText(menu.getName());
        String url = menu.getIcon();
        if (url == null || url.length() == 0 || "null".equals(url)) {
            icon.setImageResource(R.drawable.ic_launcher);
        } else {
            if (url.startsWith("/")) {
                url = (URLs.IMAGE_HTTP_PREFIX == null ? "" : URLs.IMAGE_HTTP_PREFIX) + url;
            }
            mImageLoader.displayImage(url, icon);
        }
        return convertView;
    }
}
