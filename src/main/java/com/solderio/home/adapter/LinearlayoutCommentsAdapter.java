/*
 * Supplies comment rows through the count, item and view methods of the base adapter, keeping at
 * most visibleItemCount comments. Each row shows the author name rendered as HTML and the content
 * with emoji rendered.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.Comment;
import com.solderio.home.emoji.InputHelper;

import java.util.List;

public class LinearlayoutCommentsAdapter extends LinearlayoutListviewBaseAdapter {
    private Context context;
    private List<Comment> list;
    private Resources mResources;

    /**
     * list must be non-null, because size() is called on it. A longer list is cut to a subList
     * view of its first visibleItemCount entries, and that view stays backed by the caller's list.
     */
    public LinearlayoutCommentsAdapter(List<Comment> list, Context context, int visibleItemCount) {
        this.context = context;
        if(list.size() > visibleItemCount){
            this.list = list.subList(0, visibleItemCount);
        }else{
            this.list = list;
        }
        mResources =context.getResources();
    }

    @Override
    public Comment getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (list != null) {
        return list.size();
    }
        return 0;
    }

    @Override
    public View getView(int position, View convertView) {
        ViewHolder holder = null;
        // A passed-in view is reused through the holder stored in its tag, and a new view is
        // inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_replay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Comment comment = getItem(position);
        holder.tv_replay_name.setText( Html.fromHtml(comment.getTrueName()));
        // A ":" is put before the content so the row reads as "name:content".
        holder.tv_replay.setText(InputHelper.displayEmoji(mResources,":"+comment.getContent()));
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.inject in the constructor, from the ids in the
     * annotations.
     */
    static class ViewHolder {

        @InjectView(R.id.tv_replay_name)
        TextView tv_replay_name;
        @InjectView(R.id.tv_replay)     TextView tv_replay;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
