/*
 * Binds ResourceTypesBean items into a row layout chosen by the caller and fills only tv_title
 * with each type's name.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ResourceTypeListAdapterRv extends BaseQuickAdapter<ResourceTypesBean, BaseViewHolder> {

    /**
     * Holds the same list reference that is passed to the base adapter as its data.
     */
    private List<ResourceTypesBean> list;

    public ImageLoader mImageLoader;
    public AppHandler handler;

    @Override
    protected void convert(BaseViewHolder helper, ResourceTypesBean item) {
        // The empty-string prefix turns a null TypeName into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.tv_title, "" + item.getTypeName());

    }



    public ResourceTypeListAdapterRv(int layoutResId, List<ResourceTypesBean> data, Context context) {
        super(layoutResId, data);
        this.list = data;

    }




}
