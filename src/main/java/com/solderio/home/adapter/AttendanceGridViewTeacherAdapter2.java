package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Grid of people in the attendance screens: each cell shows the photo ("ImageUrl") and the name
 * ("UserName") of one map of the list. Server paths get the image host in front.
 */
public class AttendanceGridViewTeacherAdapter2 extends BaseAdapter {

    private final Context context;
    private final List<Map<String, String>> list;

    public AttendanceGridViewTeacherAdapter2(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.screens_item_attendance_user, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.attendance_user_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.attendance_user_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> map = getItem(position);
        String name = map.get("UserName");
        holder.name.setText(name == null || "null".equals(name) ? "" : name);
        String url = map.get("ImageUrl");
        if (url == null || url.length() == 0 || "null".equals(url)) {
            holder.avatar.setImageResource(R.drawable.avatar_user);
        } else {
            if (url.startsWith("/")) {
                url = (URLs.IMAGE_HTTP_PREFIX == null ? "" : URLs.IMAGE_HTTP_PREFIX) + url;
            }
            ImageLoader.getInstance().displayImage(url, holder.avatar);
        }
        return convertView;
    }
}
