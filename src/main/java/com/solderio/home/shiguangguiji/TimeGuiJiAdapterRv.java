/*
 * Binds each ShiGuanGuiJiItemBean to one item_time_guiji_list row. Each row gets a title (with a
 * right-side drawable when the record is delegated), the record's text fields, an avatar, and
 * action buttons chosen by payment status. Taps on three child buttons are registered with the
 * adapter so the host can handle them through its child-click callback.
 */
package com.solderio.home.shiguangguiji;

import android.content.Context;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.shiguangguiji.bean.ShiGuanGuiJiItemBean;
import com.solderio.home.tools.GlideUtils;
import com.solderio.home.view.CircularImage;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TimeGuiJiAdapterRv extends BaseQuickAdapter<ShiGuanGuiJiItemBean, BaseViewHolder> {
    public AppHandler handler;
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    private List<ShiGuanGuiJiItemBean> list = null;
    private Context context;

    public ImageLoader mImageLoader;

    public TimeGuiJiAdapterRv(List<ShiGuanGuiJiItemBean> data, Context context) {
        super(R.layout.item_time_guiji_list, data);
        this.context = context;
        this.list = data;
    }



    @Override
    protected void convert(BaseViewHolder holder,  ShiGuanGuiJiItemBean beanData) {
        TextView titleTv = holder.getView(R.id.title_tv);
        // Rows are recycled, so the else branch clears the drawable. Without it, a non-delegated
        // row could keep the icon from an earlier delegated item.
        if (beanData.isIsDelegated()) {
            titleTv.setCompoundDrawablesWithIntrinsicBounds(null,null, AppContext.appContext.getResources().getDrawable(R.drawable.dai), null);
        } else {
            titleTv.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null);
        }

        holder.setText(R.id.title_tv, beanData.getRecordName() + "");
        holder.setText(R.id.content_item_tv, beanData.getPayNumber() + "");

        holder.setText(R.id.name_tv, "姓名：" + beanData.getUserTrueName() + "");
        holder.setText(R.id.class_tv, beanData.getClassName() + "");
        // Replaces the "T" between the date and time parts with a space for display.
        holder.setText(R.id.shenqing_time_tv, "申请时间：" + beanData.getCreateTime().replace("T"," ") + "");
        holder.setText(R.id.status_tv, beanData.getPaymentStatusText() + "");


        CircularImage ci_img = holder.getView(R.id.ci_img);
        // Loads the avatar with disk caching turned off. default_headpic is shown both while
        // loading and when the load fails.
        GlideUtils.getInstance().glideLoadAll(context,  ci_img, beanData.getAvatarImg(), R.drawable.default_headpic, R.drawable.default_headpic, DiskCacheStrategy.NONE);

        // Button visibility by status: 0 shows the pay button and "待支付 ¥amount"; 1 shows the
        // detail button and "已支付 ¥amount"; 2 shows the pay button with no amount; 3 hides all of
        // them. tv_xiazai is hidden in all four cases. Any other status leaves visibility
        // untouched, so a recycled row keeps its previous state.
        int status = beanData.getPaymentStatus();

        if (status == 0) {
            holder.setVisible(R.id.tv_zhifu, true);
            holder.setVisible(R.id.tv_to_detail, false);
            holder.setVisible(R.id.tv_xiazai, false);
            holder.setVisible(R.id.zhifu_qianshu_tv, true);
            holder.setText(R.id.zhifu_qianshu_tv, "待支付 ¥" + beanData.getPayment() + "");
        } else if (status == 1) {
            holder.setVisible(R.id.tv_zhifu, false);
            holder.setVisible(R.id.tv_to_detail, true);
            holder.setVisible(R.id.tv_xiazai, false);
            holder.setVisible(R.id.zhifu_qianshu_tv, true);
            holder.setText(R.id.zhifu_qianshu_tv, "已支付 ¥" + beanData.getPayment() + "");
        } else if (status == 2) {
            holder.setVisible(R.id.tv_zhifu, true);
            holder.setVisible(R.id.tv_to_detail, false);
            holder.setVisible(R.id.tv_xiazai, false);
            holder.setVisible(R.id.zhifu_qianshu_tv, false);
        } else if (status == 3) {
            holder.setVisible(R.id.tv_zhifu, false);
            holder.setVisible(R.id.tv_to_detail, false);
            holder.setVisible(R.id.tv_xiazai, false);
            holder.setVisible(R.id.zhifu_qianshu_tv, false);
        }

        // free items never show an amount
        if (beanData.isFree()) {
            holder.setVisible(R.id.zhifu_qianshu_tv, false);
        }

        // Registering these ids sends taps on them to the adapter's child-click listener, where
        // the host tells them apart by view id.
        holder.addOnClickListener(R.id.tv_xiazai);
        holder.addOnClickListener(R.id.tv_to_detail);
        holder.addOnClickListener(R.id.tv_zhifu);
    }
}
