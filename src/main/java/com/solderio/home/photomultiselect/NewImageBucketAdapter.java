package com.solderio.home.photomultiselect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Album grid of the picture picker: each cell shows the album's newest picture, its name and how
 * many pictures it holds.
 */
public class NewImageBucketAdapter extends BaseAdapter {

    private final Activity act;
    private final List<NewImageBucket> dataList;
    /** Pictures the caller already has; kept for the grid screen's limit. */
    private final int imageNum;

    public NewImageBucketAdapter(Activity act, List<NewImageBucket> list, int imageNum) {
        this.act = act;
        this.dataList = list;
        this.imageNum = imageNum;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class Holder {
        ImageView iv;
        TextView name;
        TextView count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(act, R.layout.photomulti_item_image_bucket, null);
            holder = new Holder();
            holder.iv = (ImageView) convertView.findViewById(R.id.photomulti_bucket_image);
            holder.name = (TextView) convertView.findViewById(R.id.photomulti_bucket_name);
            holder.count = (TextView) convertView.findViewById(R.id.photomulti_bucket_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        NewImageBucket item = dataList.get(position);
        holder.count.setText("" + item.count);
        holder.name.setText(item.bucketName);
        if (item.imageList != null && item.imageList.size() > 0) {
            NewImageItem first = item.imageList.get(0);
            String path = first.thumbnailPath != null ? first.thumbnailPath : first.imagePath;
            ImageLoader.getInstance().displayImage("file://" + path, holder.iv);
        } else {
            holder.iv.setImageBitmap(null);
        }
        return convertView;
    }
}
