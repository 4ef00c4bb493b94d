/*
 * Renders tree rows like the general tree adapter but inflates the leader-specific row layout.
 * Leaves show a check icon from isSelect, roots show an expand or collapse icon plus a root
 * marker, and inner nodes show a half-size expand icon. TreeListViewAdapter flattens the nodes,
 * handles expansion and calls getConvertView for each visible row.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.TreeNode;

import java.util.List;

/**
 * Everything except the inflated layout matches the general tree adapter, so style changes may
 * need making in both.
 */
public class SimpleTreeLeaderAdapter<T> extends TreeListViewAdapter<T> {
    private Context context;
    public SimpleTreeLeaderAdapter(ListView tree, Context context,
                             List<TreeNode> datas, int spanCount)
            throws IllegalArgumentException, IllegalAccessException {
        super(tree, context, datas, spanCount);
        this.context = context;
    }

    @Override
    public View getConvertView(TreeNode node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder is built once per inflated view and then read back from the tag when the view
        // is recycled.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.simple_leader_tree_note, parent,
                            false);
            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.label);
            viewHolder.isRoot=convertView.findViewById(R.id.isRoot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cleared each bind so a recycled row that was a root does not keep showing the root
        // marker.
        viewHolder.isRoot.setVisibility(View.GONE);
        Drawable drawable = null;
        // isLeaf is tested first, so a node that is both a leaf and a root gets leaf styling.
        if (node.isLeaf()) {
            if (node.isSelect) {
                drawable = context.getResources().getDrawable(R.drawable.notice_checkon);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.notice_checkoff);
            }
            // Explicit bounds are needed because setCompoundDrawables does not apply intrinsic
            // bounds. The height is used as the right edge and the width as the bottom.
            drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
            viewHolder.label.setTextColor(Color.rgb(136, 136, 136));
            viewHolder.label.setTextSize(15);

        } else if(node.isRoot()){
            viewHolder.isRoot.setVisibility(View.VISIBLE);
            if (node.isExpand()) {
                drawable = context.getResources().getDrawable(R.drawable.addsender_one_jian);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.addsender_one);
            }
            drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
            viewHolder.label.setTextColor(Color.rgb(51, 51, 51));
            viewHolder.label.setTextSize(17);
        } else{
            // 设置节点对应布局左侧的 图标
            if (node.isExpand()) {
                drawable = context.getResources().getDrawable(R.drawable.select_no_expand);
                // Inner nodes draw their icon at half size, for example a 32x32 icon is drawn at
                // 16x16.
                drawable.setBounds(0, 0, drawable.getMinimumHeight() / 2, drawable.getMinimumWidth() / 2);
                viewHolder.label.setTextColor(Color.rgb(136, 136, 136));
                viewHolder.label.setTextSize(17);

            } else {
                drawable = context.getResources().getDrawable(R.drawable.select_expand);
                drawable.setBounds(0, 0, drawable.getMinimumHeight() / 2, drawable.getMinimumWidth() / 2);
                viewHolder.label.setTextColor(Color.rgb(136, 136, 136));
                viewHolder.label.setTextSize(17);
            }
        }
        viewHolder.label.setText(node.getName());
        // Only the start-side drawable is set, and the others are cleared.
        viewHolder.label.setCompoundDrawables(drawable,null,null,null);
        return convertView;
    }

    private final class ViewHolder {
        TextView label;
        View isRoot;
    }


}
