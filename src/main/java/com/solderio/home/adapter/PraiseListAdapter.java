package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solderio.home.bean.PraiseBean;
import com.solderio.home.tools.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * People who liked a post (PraiseDetailActivity): head picture, name and when they liked it.
 */
public class PraiseListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PraiseBean> list;
    private final ImageLoader imageLoader;

    public PraiseListAdapter(Context context, List<PraiseBean> list, ImageLoader imageLoader) {
        this.context = context;
        this.list = list;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PraiseBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonRowHolder h = PersonRowHolder.of(context, convertView, parent);
        PraiseBean praise = getItem(position);
        h.image(imageLoader, praise.getAvatarImg());
        h.title.setText(PersonRowHolder.text(praise.getTrueName()));
        h.sub.setText(TimeUtils.parseJsonDate(praise.getAddTime()));
        h.right.setText("");
        return h.root();
    }
}
