/*
 * Binds a student row with an avatar loaded through Universal Image Loader, a name, and two
 * labelled figures, count and percent, all read from a string map.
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
 * @Title: ExplorationDetailsStudentAdapter
 * @Package com.solderio.home.adapter
 */
public class ExplorationDetailsStudentAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ExplorationDetailsStudentAdapter(List<Map<String, String>> data) {
        super(R.layout.item_exploration_details_student, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {
        ImageLoader.getInstance().displayImage(item.get("avatar"), (ImageView) helper.getView(R.id.img_headpic));
        helper.setText(R.id.tv_name, item.get("name"));
        helper.setText(R.id.tv_count, "探索次数:" + item.get("count"));
        helper.setText(R.id.tv_percent, "成功率:" + item.get("percent"));
        // The literal value "gone" hides the field, so callers pass it instead of a number to drop
        // the count or the percent; both keys must be non-null for equals.
        helper.setVisible(R.id.tv_count, !item.get("count").equals("gone"));
        helper.setVisible(R.id.tv_percent, !item.get("percent").equals("gone"));
    }
}
