/*
 * Binds RecommendedListBean assets into item_zicai_list rows: title, source, storage place and
 * manager text, action buttons, an available-count line and a cover image. Items flagged
 * isFromOther hide the cart button, the ll_caozuo area and the count line. For other items,
 * AssetNewType 0 selects the borrow label and CanBorrowCount, and any other value selects the use
 * label and CanUseCount. The cart button's text and colours follow isExistInCart. Taps on the two
 * buttons are reported through BaseQuickAdapter's item-child click mechanism to whatever listener
 * the caller sets.
 */
package com.solderio.home.zicaiguanli;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.view.RoundImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZiCaiListAdapterRv extends BaseQuickAdapter<RecommendedListBean, BaseViewHolder> {

    private Context context;
    private List<RecommendedListBean> list;
    public ImageLoader mImageLoader;
    public AppHandler handler;
    /**
     * One field shared by all rows and overwritten on each bind: 2 for isFromOther, 1 for
     * AssetNewType 0, otherwise 0. It therefore reflects the most recently bound row.
     */
    private int jieyongType ;

    @Override
    protected void convert(BaseViewHolder helper, RecommendedListBean item) {
        //标题
        helper.setText(R.id.title_tv, "" + item.getAssetName());
        //来源
        helper.setText(R.id.name_tv, "来源：" + item.getKindergartenName());
        //存放地点
        helper.setText(R.id.cunfang_item_tv, "存放地：" + item.getStoragePlaces());
        //管理人
        helper.setText(R.id.guanli_name_tv, "管理人：" + item.getTrueName());


        //按钮区域
        boolean existInCart = item.isExistInCart();
        TextView queding_tv = helper.getView(R.id.tv_jia_gou);
        TextView tv_jieyong = helper.getView(R.id.tv_jieyong);
        LinearLayout ll_caozuo = helper.getView(R.id.ll_caozuo);
        // Visibility is set in both branches because RecyclerView reuses row views, and a reused
        // view would otherwise keep the previous row's state.
        if (item.isFromOther()) {
            queding_tv.setVisibility(View.GONE);
        } else {
            queding_tv.setVisibility(View.VISIBLE);
        }
        if (item.isFromOther()) {
            ll_caozuo.setVisibility(View.GONE);
            jieyongType = 2;
        } else {
            ll_caozuo.setVisibility(View.VISIBLE);
            if (item.getAssetNewType()==0){
                //借用 0
                tv_jieyong.setText("借用");
                jieyongType = 1;
            }else {
                //领用
                jieyongType = 0;
                tv_jieyong.setText("领用");
            }
        }


        // Both branches set text, colour and background together, so a reused view never mixes the
        // in-cart and not-in-cart styles.
        if (existInCart) {
            queding_tv.setText("已加入待用清单");
            queding_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.gray_999));
            queding_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray_2));
        } else {
            queding_tv.setText("加入待用清单");
            queding_tv.setTextColor(AppContext.appContext.getResources().getColor(R.color.white));
            queding_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_bt_bg_yellow2));
        }
        // Registered on every bind, even when the buttons are hidden, so the caller's item-child
        // listener receives taps on either button by view id.
        helper.addOnClickListener(R.id.tv_jia_gou);
        helper.addOnClickListener(R.id.tv_jieyong);


        ///相应数量
        if (item.isFromOther()) {
            helper.setVisible(R.id.content_item_tv, false);
        } else {
            helper.setVisible(R.id.content_item_tv, true);
            if (item.getAssetNewType()==0) {
                // Example: CanBorrowCount 3 builds a gray label followed by a 3 in #c5ad68, and
                // Html.fromHtml turns the font tags into coloured spans.
                StringBuffer buffer1 = new StringBuffer();
                buffer1.append("<font color='#999999'>可借用：</font>");
                String cont = "<font color='#c5ad68'>" + item.getCanBorrowCount() + "</font>";
                buffer1.append(cont);
                helper.setText(R.id.content_item_tv, Html.fromHtml(buffer1.toString()));
            } else {
                StringBuffer buffer1 = new StringBuffer();
                buffer1.append("<font color='#999999'>可领用：</font>");
                String cont = "<font color='#c5ad68'>" + item.getCanUseCount() + "</font>";
                buffer1.append(cont);
                helper.setText(R.id.content_item_tv, Html.fromHtml(buffer1.toString()));
            }
        }
        // Passes wushuju for both drawable arguments and DiskCacheStrategy.NONE, Glide's setting
        // for skipping the disk cache.
        RoundImageView iv = helper.getView(R.id.ci_img);
        GlideUtils.getInstance().glideLoadAll(context,
                iv,item.getImageCover(),
                R.drawable.wushuju,
                R.drawable.wushuju,
                DiskCacheStrategy.NONE);

    }



    /**
     * The row layout is fixed to item_zicai_list; only the data and context come from the caller.
     */
    public ZiCaiListAdapterRv(List<RecommendedListBean> data, Context context) {
        super(R.layout.item_zicai_list, data);
        this.context = context;
        this.list = data;

    }


}
