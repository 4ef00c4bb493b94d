/*
 * Shows header name cells, each a fifth of the screen width wide. Each name is colored by its
 * position in a four-color cycle, and the last cell gets #FF4891.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AmsTotalDetailsDescHeaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AmsTotalDetailsDescHeaderAdapter(List<String> data) {
        super(R.layout.item_ams_item_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth()/5;
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name,item);
        // Position % 4 picks the color, so positions 0 and 4 share a color; the default branch
        // runs only for a negative position.
        switch (helper.getAdapterPosition()%4){
            case 0:
                helper.setTextColor(R.id.tv_name, Color.parseColor("#5CAE34"));
                break;
            case 1:
                helper.setTextColor(R.id.tv_name,Color.parseColor("#E79302"));
                break;
            case 2:
                helper.setTextColor(R.id.tv_name,Color.parseColor("#8171E2"));
                break;
            case 3:
                helper.setTextColor(R.id.tv_name,Color.parseColor("#69C4AB"));
                break;
            default:
                helper.setTextColor(R.id.tv_name,Color.parseColor("#888888"));
        }
        // This runs after the cycle color is set, so the last cell always ends up #FF4891.
        if (helper.getAdapterPosition() == getItemCount()-1){
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF4891"));
        }
    }
}
