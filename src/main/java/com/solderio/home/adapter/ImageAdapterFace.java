/*
 * Shows face photos in a grid, each with a name, a relation label, a re-entry button and a delete
 * icon. These are looked up by position in parallel lists passed to the constructor. getView
 * reuses rows through the tag-stored ViewHolder and sets the buttons' visibility in three passes,
 * each of which may override the last. It then loads the photo and attaches click listeners. The
 * listeners hand the row's data to the two callback interfaces, which the caller registers through
 * setAginCollectionCallback and setDelCallback.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapterFace extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> data;
    private onAginCollectionCallback callback;
    /** 尝试删除数据的回调接口*/
    private onDelCallback delcallback;
    private List<String> imgUrlList;
    private boolean hasAddIcon;
    private List<String> relationList = new ArrayList<String>(); // 关系列表
    private List<Integer> relationIdList = new ArrayList<Integer>(); // 关系列表id
    private List<String> relationNameList = new ArrayList<String>(); // 关系列表 name

    private List<String> guardianIdList = new ArrayList<String>(); // 监护人id列表
    /**
     * Picks the loader in getView: when set, the ImageLoader singleton is used with default
     * options instead of mImageLoader with getOptions().
     */
    private boolean isShow = false;


    private AppContext mAppContext;
    private ImageLoader mImageLoader;
    /**
     * When false, getView hides both buttons on every row after all other visibility rules have
     * run.
     */
    private boolean showAgin=true;

    public ImageAdapterFace(Context context) {
        this.context = context;
    }


    /**
     * Stores the caller's lists directly, without copying or trimming; both hasaddicon branches
     * assign data as is. showAgin keeps its default of true.
     */
    public ImageAdapterFace(Context ctx, List<String> data,
                            List<String> relationList,List<String> relationNameList,
                            List<Integer> relationIdList,List<String> guardianIdList,
                            ImageLoader loader, boolean hasaddicon) {
        this.context = ctx;
        hasAddIcon   = hasaddicon;
        this.relationIdList=relationIdList;
        if (hasaddicon) {
            imgUrlList = data;
        } else {
            imgUrlList = data;
        }
        this.relationList=relationList;
        this.relationIdList=relationIdList;
        this.guardianIdList = guardianIdList;
        this.relationNameList= relationNameList;
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }
    /**
     * Same as the constructor above, except that showAgin comes from the caller.
     */
    public ImageAdapterFace(Context ctx, List<String> data,
                            List<String> relationList,List<String> relationNameList,
                            List<Integer> relationIdList,List<String> guardianIdList,
                            ImageLoader loader, boolean hasaddicon,boolean showAgin) {
        this.context = ctx;
        hasAddIcon   = hasaddicon;
        this.relationIdList=relationIdList;
        if (hasaddicon) {
            imgUrlList = data;
        } else {
            imgUrlList = data;
        }
        this.relationList=relationList;
        this.relationIdList=relationIdList;
        this.showAgin=showAgin;
        this.guardianIdList = guardianIdList;
        this.relationNameList= relationNameList;
        mAppContext    = (AppContext) ctx.getApplicationContext();
        mImageLoader   = loader;

    }

    /**
     * Replaces four of the lists and redraws. relationNameList, showAgin and hasAddIcon keep the
     * values the constructor set.
     */
    public void refresh(List<String> data,List<String> relationList,
                        List<Integer> relationIdList,List<String> guardianIdList) {
        imgUrlList = data;
        this.relationList=relationList;
        this.relationIdList=relationIdList;
        this.guardianIdList = guardianIdList;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return imgUrlList.size();
    }

    @Override
    public String getItem(int position) {
        return imgUrlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_img_face_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // First pass: with hasAddIcon the last row gets CENTER_INSIDE and no buttons, and other
        // rows get CENTER_CROP with buttons. Both cases set every property, since a recycled row
        // keeps the values of its last position.
        if (hasAddIcon) {
            if (position == imgUrlList.size() - 1) {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.agin_collection_tv.setVisibility(View.GONE);
                holder.del_iv.setVisibility(View.GONE);
            } else {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.agin_collection_tv.setVisibility(View.VISIBLE);
                holder.del_iv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.agin_collection_tv.setVisibility(View.VISIBLE);
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.del_iv.setVisibility(View.VISIBLE);
        }
        if (isShow) {
            ImageLoader.getInstance().displayImage(getItem(position), holder.img);
        } else {
            mImageLoader.displayImage(getItem(position), holder.img, getOptions());
        }
        // Second pass, run only when relationList is non-empty. A position inside both
        // relationList and relationNameList shows its texts and buttons, and any other position
        // gets blank texts and hidden buttons. Example: three photos with two relations and
        // hasAddIcon make rows 0 and 1 fully shown and row 2 bare. With a null or empty
        // relationList the texts are not touched.
        if (relationList != null && relationList.size() > 0) {

            if (position < relationList.size() && position < relationNameList.size()) {
                holder.relation_tv.setText(relationNameList.get(position));
                holder.name_tv.setText(relationList.get(position));
                holder.agin_collection_tv.setVisibility(View.VISIBLE);
                holder.del_iv.setVisibility(View.VISIBLE);
            }else{
                holder.relation_tv.setText("");
                holder.name_tv.setText("");
                holder.agin_collection_tv.setVisibility(View.GONE);
                holder.del_iv.setVisibility(View.GONE);
            }
        }
        // Third pass: showAgin false hides both buttons regardless of the two passes above.
        if (!showAgin){
            holder.agin_collection_tv.setVisibility(View.GONE);
            holder.del_iv.setVisibility(View.GONE);
        }
        /** 对应人脸的 重新录入事件 */
        holder.agin_collection_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are rebuilt on every bind so that they capture this position. The name
                // and relation sent are the texts shown in the row. relationIdList and
                // guardianIdList are read at the same position at click time, so they must have an
                // entry there.
                callback.AginCollectionCallback(holder.name_tv.getText()+"",
                        holder.relation_tv.getText()+"",
                        relationIdList.get(position),
                        guardianIdList.get(position)+"");
            }
        });
        /** 对应人脸的 尝试删除事件 */
        holder.del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only the guardian id at this position, turned into a string. delcallback
                // is read at click time, so it is whatever setDelCallback last set.
                delcallback.DelCallback(guardianIdList.get(position) + "");
            }
        });
        return convertView;
    }

    /** 设置人脸重新录入按钮的回调 */
    public void setAginCollectionCallback(ImageAdapterFace.onAginCollectionCallback callback) {
        this.callback = callback;
    }

    static class ViewHolder {
        public ImageView img;
        public ImageView del_iv;
        public TextView relation_tv;
        public TextView name_tv;
        public TextView agin_collection_tv;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public interface onAginCollectionCallback{
        public void AginCollectionCallback(String name, String relation, int relationId, String guardianId);
    }

    /**
     *  设置删除对应人脸数据的回调
     */
    public void setDelCallback(ImageAdapterFace.onDelCallback callback) {
        this.delcallback = callback;
    }

    public interface onDelCallback{
        public void DelCallback(String guardianId);
    }

    /**
     * Builds a new options object on each call. It shows on_ling while loading and for an empty
     * URI, and fail_listpic on failure. It caches in memory and on disk, decodes as RGB_565 at two
     * bytes per pixel, subsamples large images by integer factors and applies rotation from EXIF
     * data.
     */
    public static DisplayImageOptions getOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.on_ling)
                .showImageForEmptyUri(R.drawable.on_ling)
                .showImageOnFail(R.drawable.fail_listpic)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        return options;
    }
}
