package com.solderio.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.AttachFile;

import java.util.List;

/**
 * Attachment list of the detail screens (a ListView or ListViewForScrollView): one row per file
 * with its name, marked when the file is already on the device. The owner handles the row clicks
 * (open or download); after a download it calls notifyDataSetChanged to refresh the mark.
 */
public class AttachFileViewAdapter extends BaseAdapter {

    protected final Context context;
    protected final List<AttachFile> list;

    public AttachFileViewAdapter(Context context, List<AttachFile> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AttachFile getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The file's name, else the last part of its path.
     */
    protected static String nameOf(AttachFile file) {
        String name = file.getFileName();
        if (TextUtils.isEmpty(name) || "null".equals(name)) {
            String path = file.getFilePath();
            if (path == null) {
                return "";
            }
            int slash = path.lastIndexOf('/');
            name = slash >= 0 ? path.substring(slash + 1) : path;
        }
        return name;
    }

    /** Text of one row. */
    protected CharSequence textOf(AttachFile file) {
        String name = nameOf(file);
        return file.isDownload() ? name + "（已下载）" : name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addachview, parent, false);
        }
        tv = (TextView) convertView.findViewById(R.id.attach_tv);
        tv.setText(textOf(getItem(position)));
        return convertView;
    }
}
