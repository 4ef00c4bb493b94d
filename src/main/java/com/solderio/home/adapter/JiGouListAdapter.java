/*
 * Binds organization entries to rows of item_jigou_list, showing the name and marking selection
 * through the row background and the text color.
 */
package com.solderio.home.adapter;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.AppendSubOrgForMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JiGouListAdapter extends BaseQuickAdapter<AppendSubOrgForMessageBean.DataBean, BaseViewHolder> {
    public JiGouListAdapter(List<AppendSubOrgForMessageBean.DataBean> data) {
        super(R.layout.item_jigou_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppendSubOrgForMessageBean.DataBean item) {
        // Appending "" turns a null name into the text "null" rather than failing.
        helper.setText(R.id.tv_name, item.getOrgName() + "");
        // Both branches set the background and the color because recycled rows keep the previous
        // item's styling.
        if (item.isSelector()){
        helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_jigou_item_bg_selector);
        helper.setTextColor(R.id.tv_name, AppContext.appContext.getResources().getColor(R.color.white));
        }else{
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_jigou_item_bg_no_selector);
            helper.setTextColor(R.id.tv_name, AppContext.appContext.getResources().getColor(R.color.black));
        }
    }
}
