/*
 * Binds each AssetUsageTypesBean to a row of the given layout through BaseQuickAdapter, which
 * calls convert once for every row it binds and writes the item's value into tv_title.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AssetUsageTypesListAdapterRv extends BaseQuickAdapter<AssetUsageTypesBean, BaseViewHolder> {
    private List<AssetUsageTypesBean> list;
    public AppHandler handler;
    public ImageLoader mImageLoader;


    public AssetUsageTypesListAdapterRv(int layoutResId, List<AssetUsageTypesBean> list, Context context) {
        super(layoutResId, list);

        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetUsageTypesBean data) {
        // Concatenating with an empty string turns any value into text, so a null shows as the
        // word null and a number is never taken as a string resource id.
        holder.setText(R.id.tv_title, data.getValue() + "");
    }
}
