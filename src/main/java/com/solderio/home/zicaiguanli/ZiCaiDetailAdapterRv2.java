/*
 * Binds AssetCommentBean.DataBean comments into the same detail row layout. The constructor's type
 * toggles which section is visible, as in the other detail adapter. Every row, in either mode,
 * fills the name, a shortened timestamp and the comment text.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZiCaiDetailAdapterRv2 extends BaseQuickAdapter<AssetCommentBean.DataBean, BaseViewHolder> {

    private Context context;
    private List<AssetCommentBean.DataBean> list;

    private int type = 1;

    public ImageLoader mImageLoader;
    public AppHandler handler;

    @Override
    protected void convert(BaseViewHolder helper, AssetCommentBean.DataBean item) {

        if (type == 1) {
            helper.setVisible(R.id.ll_wv, true);
            helper.setVisible(R.id.rl_neirong, false);
            helper.setVisible(R.id.tv_divider, false);
        } else {
            helper.setVisible(R.id.ll_wv, false);
            helper.setVisible(R.id.rl_neirong, true);
            helper.setVisible(R.id.tv_divider, true);
        }

        helper.setText(R.id.name_tv, ""+item.getTrueName());
        //2017-11-27T11:42:24
        String time = item.getAddTime().replace("T"," ");
        helper.setText(R.id.time_tv, ""+time.substring(0,time.lastIndexOf(":")));
        helper.setText(R.id.content_tv, ""+item.getComment());

    }



    public ZiCaiDetailAdapterRv2(List<AssetCommentBean.DataBean> data, Context context, int type) {
        super(R.layout.item_zicai_detail_replay, data);
        this.context = context;
        this.list = data;
        this.type =type;
    }


}
