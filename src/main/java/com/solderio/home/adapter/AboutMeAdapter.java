/*
 * Shows a list of string-keyed maps as rows, each either a titled icon with an optional marker or
 * a blank slot. getView reuses a recycled row through the ViewHolder kept in its tag, which
 * ButterKnife fills through the generated injector. It then sets content and visibility from the
 * map at that position.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

import java.util.List;
import java.util.Map;

public class AboutMeAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> list;

    public AboutMeAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;

    }


    public int getCount() {
        return list.size();
    }

    /**
     * 获取Item
     */
    public Map<String, Object> getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 有标题的条目显示标题、图标和"新"标记，否则隐藏标题
     */

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled view that has no holder tag is handled like a missing view and inflated
        // afresh, so the cast below never sees a null tag.
        if (convertView == null
                || convertView.getTag() == null)
            {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_about_me, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        // An entry with a "title" key must also hold an int drawable resource id under "drawable"
        // and a Boolean under "isNew", because unboxing a missing value throws.
        if (list.get(position).containsKey("title")) {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText((String) list.get(position).get("title"));
            Drawable drawable = context.getResources().getDrawable((int) list.get(position).get("drawable"));
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            if ((boolean) list.get(position).get("isNew")) {
                holder.img_pic.setVisibility(View.VISIBLE);
            } else {
                holder.img_pic.setVisibility(View.GONE);
            }
        } else {
            // Without a title the slot keeps its space in the layout (INVISIBLE), while the marker
            // is removed entirely (GONE).
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.img_pic.setVisibility(View.GONE);
        }
        return convertView;

    }


    static class ViewHolder {
        TextView img_pic;
        TextView tv_title;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
