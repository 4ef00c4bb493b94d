package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solderio.home.bean.BrushTeeth;

import java.util.List;

/**
 * Tooth-brushing ranking of BrushTeethSeeOthers, in the server's order: rank, head picture, name
 * and days brushed. Type 1 is the child's class; type 2 the whole kindergarten, where each row
 * also names the child's class.
 */
public class BrushTeethSeeOthersAdapter extends BaseAdapter {

    public static final int TYPE_CLASS = 1;
    public static final int TYPE_KINDERGARTEN = 2;

    private final Context context;
    private final List<BrushTeeth> list;
    private final int type;

    public BrushTeethSeeOthersAdapter(Context context, List<BrushTeeth> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BrushTeeth getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonRowHolder h = PersonRowHolder.of(context, convertView, parent);
        BrushTeeth item = getItem(position);
        h.left.setVisibility(View.VISIBLE);
        h.left.setText(String.valueOf(position + 1));
        h.image(null, item.getAvatarImg());
        h.title.setText(PersonRowHolder.text(item.getTrueName()));
        if (type == TYPE_KINDERGARTEN) {
            h.sub.setVisibility(View.VISIBLE);
            h.sub.setText(PersonRowHolder.text(item.getClassName()));
        } else {
            h.sub.setVisibility(View.GONE);
        }
        h.right.setText(item.getDays() + "天");
        return h.root();
    }
}
