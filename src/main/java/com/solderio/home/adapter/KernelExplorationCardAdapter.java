/*
 * Shows one card map as a row. The background and foreground images are loaded from the URL
 * strings through the Universal Image Loader singleton, and the check icon follows the map's
 * "checked" flag.
 */
package com.solderio.home.adapter;

import android.widget.ImageView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class KernelExplorationCardAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public KernelExplorationCardAdapter(List<Map<String, Object>> data) {
        super(R.layout.item_exploration_details_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
         // "cardBgImg" and "cardImg" must both be present, because toString is called on them.
         ImageLoader.getInstance().displayImage(item.get("cardBgImg").toString(), (ImageView) helper.getView(R.id.iv_bg));
         ImageLoader.getInstance().displayImage(item.get("cardImg").toString(), (ImageView) helper.getView(R.id.iv_image));
        //半透明背景图
        helper.setVisible(R.id.iv_bg,!item.get("cardBgImg").toString().isEmpty());
        // The background view above is hidden when its URL string is empty. The icon is
        // exploration_checked_pr when "checked" is true.
        helper.setImageResource(R.id.iv_checked,(Boolean)item.get("checked")?R.drawable.exploration_checked_pr:R.drawable.exploration_checked_no);
    }
}
