/*
 * Fills one record row from a map: the task date, the card names, and a status icon drawn at the
 * right end of the card names text.
 */
package com.solderio.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class KernelExplorationRecordAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public KernelExplorationRecordAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_kernel_exploration_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv_date, item.get("taskDate").toString());


        TextView textView = (TextView) helper.getView(R.id.tv_card);
        textView.setText(item.get("cardNames").toString());

        // A "status" of 0 selects the ing drawable and any other value selects finished. The value
        // must be an Integer, since it is cast to int.
        Drawable drawable = mContext.getResources().getDrawable((int)item.get("status")==0?R.drawable.ing:R.drawable.finished);
        // The drawable goes in the right slot and keeps its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

    }
}
