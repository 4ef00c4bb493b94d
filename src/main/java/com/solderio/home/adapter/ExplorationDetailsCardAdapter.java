/*
 * Binds a card row with two images loaded through Universal Image Loader from the cardBgImg and
 * cardImg URLs, and hides the background view when its URL is empty.
 */
package com.solderio.home.adapter;

import android.widget.ImageView;

import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * @Title: ExplorationDetailsCardAdapter
 * @Package com.solderio.home.adapter
 */
public class ExplorationDetailsCardAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ExplorationDetailsCardAdapter(List<Map<String, String>> data) {
        super(R.layout.item_exploration_details_card, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        ImageLoader.getInstance().displayImage(item.get("cardBgImg"), (ImageView) helper.getView(R.id.iv_bg));
        ImageLoader.getInstance().displayImage(item.get("cardImg"), (ImageView) helper.getView(R.id.iv_image));
        // cardBgImg must be present in the map: an empty string hides the background view, and a
        // null value makes isEmpty throw.
        helper.setVisible(R.id.iv_bg, !item.get("cardBgImg").isEmpty());
    }
}
