/*
 * Binds AssetUsageTypesBean rows like the plain adapter but also marks the checked item: its title
 * and the driver_v view take the login_divider colour, while unchecked rows get black text and a
 * white driver_v. Colours are looked up through the application-wide AppContext resources on every
 * bind.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AssetUsageTypesListAdapterRv2 extends BaseQuickAdapter<AssetUsageTypesBean, BaseViewHolder> {
    private List<AssetUsageTypesBean> list;
    public AppHandler handler;
    public ImageLoader mImageLoader;


    public AssetUsageTypesListAdapterRv2(int layoutResId, List<AssetUsageTypesBean> list, Context context) {
        super(layoutResId, list);

        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetUsageTypesBean data) {
        holder.setText(R.id.tv_title, data.getValue() + "");

        // Highlight the selected entry's title and divider
        if (data.isCheck()) {
            holder.setTextColor(R.id.tv_title, AppContext.appContext.getResources().getColor(R.color.login_divider));
            holder.setBackgroundColor(R.id.driver_v, AppContext.appContext.getResources().getColor(R.color.login_divider));
        } else {
            // This branch is needed because RecyclerView reuses row views: without resetting both
            // colours, a recycled row that once showed a checked item would keep its highlight.
            holder.setTextColor(R.id.tv_title, AppContext.appContext.getResources().getColor(R.color.black));
            holder.setBackgroundColor(R.id.driver_v, AppContext.appContext.getResources().getColor(R.color.white));
        }

    }
}
