/*
 * Shows string cells, each a fifth of the screen width wide. For values of the form "a/b", the
 * part before the slash is colored by position and the slash and the rest use #888888, built with
 * font tags and parsed by Html.fromHtml. The last cell instead shows its raw string in #FF4891.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AmsTotalDetailsDescBodyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AmsTotalDetailsDescBodyAdapter(List<String> data) {
        super(R.layout.item_ams_total_details_body_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 5;
        helper.itemView.setLayoutParams(layoutParams);
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setText("");
        // Only strings that split into exactly two parts are colored; any other string leaves the
        // view empty, unless it is in the last cell. For "3/10" at position 1, "3" takes the
        // second color in the cycle and "/10" takes #888888.
        if (item.split("/").length == 2) {
            StringBuffer stringBuffer = new StringBuffer();
            switch (helper.getAdapterPosition() % 4) {
                case 0:
                    stringBuffer.append("<font color='#5CAE34'>" + item.split("/")[0] + "</font><font color='#888888'>/" + item.split("/")[1] + "</font>");
                    break;
                case 1:
                    stringBuffer.append("<font color='#E79302'>" + item.split("/")[0] + "</font><font color='#888888'>/" + item.split("/")[1] + "</font>");
                    break;
                case 2:
                    stringBuffer.append("<font color='#8171E2'>" + item.split("/")[0] + "</font><font color='#888888'>/" + item.split("/")[1] + "</font>");
                    break;
                case 3:
                    stringBuffer.append("<font color='#69C4AB'>" + item.split("/")[0] + "</font><font color='#888888'>/" + item.split("/")[1] + "</font>");
                    break;
            }
            // The text is appended to the view that was cleared above, so a recycled view shows
            // only this item's value.
            tvValue.append(Html.fromHtml(stringBuffer.toString()));
        }
        // In the last cell, any colored text is replaced by the plain string.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            tvValue.setText(item);
            tvValue.setTextColor(Color.parseColor("#FF4891"));
        }
    }
}
