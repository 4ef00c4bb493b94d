package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.ImageBean;
import com.solderio.home.bean.Images;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

/**
 * The device's pictures grouped by the day they were taken (DSLVAddActivity's material picker):
 * a group row shows the day and whether all its pictures are ticked, a child row shows one
 * picture and its tick. Tapping a child toggles it; the group's "all" flag follows its children.
 */
public class DSLVExpandableListViewAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<Images> list;

    public DSLVExpandableListViewAdapter(Context context, List<Images> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ImageBean> images = list.get(groupPosition).getImages();
        return images == null ? 0 : images.size();
    }

    @Override
    public Images getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public ImageBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getImages().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_expandable_list_item_1, null);
        }
        Images group = getGroup(groupPosition);
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(group.getDate() + (group.isSelectAll() ? "（全选）" : ""));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.photomulti_item_image_grid, null);
        }
        final ImageBean image = getChild(groupPosition, childPosition);
        ImageView iv = (ImageView) convertView.findViewById(R.id.photomulti_grid_image);
        ImageView check = (ImageView) convertView.findViewById(R.id.photomulti_grid_check);
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(image.getImageUrl()), iv);
        check.setImageResource(image.isSelect() ? R.drawable.xuanzhong : R.drawable.weixuanzhong);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image.setSelect(!image.isSelect());
                Images group = getGroup(groupPosition);
                boolean all = true;
                for (ImageBean b : group.getImages()) {
                    all &= b.isSelect();
                }
                group.setSelectAll(all);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
