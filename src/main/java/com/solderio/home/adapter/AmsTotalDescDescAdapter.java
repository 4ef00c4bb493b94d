/*
 * Shows one item's key/value maps as equal-width cells in a horizontal list, and styles the last
 * cell differently from the rest.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class AmsTotalDescDescAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public AmsTotalDescDescAdapter(List<Map<String, String>> data) {
        super(R.layout.item_ams_total_desc_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Four cells share the screen width minus 20dp. On a 1080px screen where dp2px returns 60,
        // each cell is (1080 - 60) / 4 = 255px.
        layoutParams.width = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(mContext, 20)) / 4;
        helper.itemView.setLayoutParams(layoutParams);

        int length = item.get("key").length();
        // A key longer than four characters breaks onto two lines: after the fourth character in
        // most cells, but after the second in the last cell. So "ABCDEF" becomes "ABCD"/"EF", or
        // "AB"/"CDEF" in the last cell.
        if (length > 4) {
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setText(R.id.tv_key, item.get("key").substring(0, 2) + "\n" + item.get("key").substring(2, length));
            } else {
                helper.setText(R.id.tv_key, item.get("key").substring(0, 4) + "\n" + item.get("key").substring(4, length));
            }
        } else {
            helper.setText(R.id.tv_key, item.get("key"));
        }
        helper.setText(R.id.tv_value, item.get("value"));
        // Both branches set a color because recycled views keep their old one. The last cell's
        // value is orange and every other value is grey5.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.orange));
        } else {
            helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.grey5));
        }
    }
}
