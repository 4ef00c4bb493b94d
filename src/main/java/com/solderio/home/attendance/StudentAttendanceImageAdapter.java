/*
 * Feeds a student's tap records to the detail screen's grid, one cell per record showing the face
 * image, the tap time and a name line. getView inflates a cell only when no recycled view is given
 * and keeps a ViewHolder in the view's tag. It then rebinds every field from getItem(position), so
 * recycled cells never keep old content. Images load through the ImageLoader given by the caller,
 * with the options from getOptions.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class StudentAttendanceImageAdapter extends BaseAdapter {



    private Context context;
    private List<GetStudentTapInfoListBean.DataBean> mData;
    private ImageLoader mImageLoader;


    /**
     * 构造函数
     */
    public StudentAttendanceImageAdapter(Context context) {
        this.context = context;
    }


    public StudentAttendanceImageAdapter(Context context, List<GetStudentTapInfoListBean.DataBean> mData, ImageLoader mImageLoader) {
        this.context = context;
        this.mData = mData;
        this.mImageLoader = mImageLoader;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public GetStudentTapInfoListBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_img_stu_attendance_layout, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder so that a recycled cell skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetStudentTapInfoListBean.DataBean bean = getItem(position);
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageLoader.displayImage(bean.getBigFaceImgUrl() + "", holder.img, getOptions());
        holder.time_tv.setText("" + bean.getTapTime());
        // A null true name becomes "null" through the concatenation, so this test matches both
        // null and that literal text and then shows only the ship name and a space. Otherwise a
        // getShipName() of "A" and a getTrueName() of "B" give "A:B".
        if ("null".equals("" + bean.getTrueName())) {
            holder.name_tv.setText(bean.getShipName() + " ");
        } else {
            holder.name_tv.setText(bean.getShipName() + ":" + bean.getTrueName());
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.img)
        public ImageView img;
        @InjectView(R.id.time_tv)
        public TextView time_tv;
        @InjectView(R.id.name_tv)
        public TextView name_tv;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Builds a new options object on each call: on_ling while loading or for an empty URI,
     * fail_listpic on failure, caching in memory and on disk, RGB_565 decoding with integer
     * sampling, and EXIF orientation applied.
     */
    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.on_ling).showImageForEmptyUri(R.drawable.on_ling).showImageOnFail(R.drawable.fail_listpic).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).considerExifParams(true).build();
    }


}
