package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solderio.home.bean.Comment;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * All comments of an album (ReplyMoreActivity): who wrote it, when, and the text with its emoji.
 */
public class ReplyMoreAdapter extends BaseAdapter {

    private final Context context;
    private final List<Comment> list;
    private final ImageLoader imageLoader;

    public ReplyMoreAdapter(Context context, List<Comment> list, ImageLoader imageLoader) {
        this.context = context;
        this.list = list;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Comment getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonRowHolder h = PersonRowHolder.of(context, convertView, parent);
        Comment comment = getItem(position);
        h.avatar.setVisibility(View.GONE);
        h.title.setText(PersonRowHolder.text(comment.getTrueName()) + "："
                + TimeUtils.parseJsonDate(comment.getAddTime()));
        h.sub.setText(InputHelper.displayEmoji(context.getResources(), PersonRowHolder.text(comment.getContent())));
        h.right.setText("");
        return h.root();
    }
}
