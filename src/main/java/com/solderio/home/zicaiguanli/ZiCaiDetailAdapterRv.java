/*
 * Binds RecommendedListBean items into the item_zicai_detail_replay layout. The type given to the
 * constructor selects one of two row modes, and that mode applies to every row.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.view.MyWebViewInDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZiCaiDetailAdapterRv extends BaseQuickAdapter<RecommendedListBean, BaseViewHolder> {

    private Context context;
    private List<RecommendedListBean> list;

    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    private int type = 1;

    public ImageLoader mImageLoader;
    public AppHandler handler;

    @Override
    protected void convert(BaseViewHolder helper, RecommendedListBean item) {

        // Mode 1 shows ll_wv, hides rl_neirong and the divider, and loads the asset description
        // into the web view. Any other value shows rl_neirong and the divider, and this method
        // sets no content for them.
        if (type == 1) {
            helper.setVisible(R.id.ll_wv, true);
            helper.setVisible(R.id.rl_neirong, false);
            helper.setVisible(R.id.tv_divider, false);

            MyWebViewInDetail webView = helper.getView(R.id.webView);
            // The empty-string prefix makes a null description show as the text "null".
            webView.setContent("" + item.getAssetDescription());
        } else {
            helper.setVisible(R.id.ll_wv, false);
            helper.setVisible(R.id.rl_neirong, true);
            helper.setVisible(R.id.tv_divider, true);
        }
    }



    public ZiCaiDetailAdapterRv(List<RecommendedListBean> data, Context context,int type) {
        super(R.layout.item_zicai_detail_replay, data);
        this.context = context;
        this.list = data;
        this.type =type;
    }


}
