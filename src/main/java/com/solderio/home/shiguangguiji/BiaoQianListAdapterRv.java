/*
 * Binds each tag entry to a row layout and writes only the tag's name into tv_title; the list
 * given to the constructor is passed to the base adapter as its data.
 */
package com.solderio.home.shiguangguiji;

import android.content.Context;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BiaoQianListAdapterRv extends BaseQuickAdapter<BiaoQianBean.TagsBean,BaseViewHolder> {
    private List<BiaoQianBean.TagsBean> list;
    public AppHandler handler;
    public ImageLoader mImageLoader;

    public BiaoQianListAdapterRv(int layoutResId, List<BiaoQianBean.TagsBean> data, Context context) {
        super(layoutResId, data);
        this.list = data;
    }

    /**
     * 重写以下方法进行数据处理
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BiaoQianBean.TagsBean tagsBean) {
        // The empty-string prefix turns a null name into the text "null" rather than passing null
        // to setText.
        baseViewHolder.setText(R.id.tv_title, "" + tagsBean.getName());
    }
}
