/*
 * Draws each term row of the order screen: the term name, the unit price, the selection state,
 * and, for users whose role id is not 16, the chosen classes and students with a head count and a
 * total. Clicks on tv_time and ll_selector are registered on the holder, so the hosting screen
 * receives them through its item-child listener. The receiver text is clamped to a line limit read
 * from resources, and tv_all toggles it between clamped and full. The expanded state lives in
 * tv_all's view tag, which is cleared on every bind.
 */
package com.solderio.home.shiguangguiji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.shiguangguiji.bean.OrderXueQiBean;
import com.solderio.home.shiguangguiji.bean.SubmitApplicationsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class OrderSelectorAdapterRv extends BaseQuickAdapter<OrderXueQiBean,BaseViewHolder> {
    private List<OrderXueQiBean> list;
    public AppHandler handler;
    public ImageLoader mImageLoader;
    /**
     * The toggle labels and the line limit are read once in the constructor and reused on every
     * bind.
     */
    private final String contentAll;
    private final String contentNotAll;
    private final Resources resources;
    private final int mMaxLines;

    public OrderSelectorAdapterRv(int layoutResId, List<OrderXueQiBean> data, Context context) {
        super(layoutResId, data);
        this.list = data;
        resources = context.getResources();
        // Only the first entry of the integer array is used as the clamped line count.
        mMaxLines = resources.getIntArray(R.array.shiguangtao_maxlines)[0];
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
    }

    /**
     * 重写以下方法进行数据处理
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderXueQiBean bean) {
        baseViewHolder.setText(R.id.tv_time, "" + bean.getTermName());
        baseViewHolder.setText(R.id.tv_time, "" + bean.getTermName());
        //单价
        baseViewHolder.setText(R.id.tv_danjia, "¥" + bean.getPayAmount());
        // A free term hides tv_danjia and, outside role id 16, also hides line_div2 and ll_xiaoji.
        boolean freeApplication = bean.isIsFree();
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        final TextView tv_all = baseViewHolder.getView(R.id.tv_all); // 全部还是收起
        final TextView tv_receiver = baseViewHolder.getView(R.id.tv_receiver);
        // The hosting screen sets this flag only on the first of the non-current terms.
        if (bean.isShowQiTa()) {
            baseViewHolder.setVisible(R.id.tv_qitaxueqi, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_qitaxueqi, false);
        }

        // Rows with isSet true are greyed, show tv_yishenqing and get no tv_time click, so they
        // cannot be toggled. Other rows are black and clickable, and show a checked or unchecked
        // box from isSelector.
        if (bean.isSet()) {
            Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.exploration_checked_no);
            tv_time.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            baseViewHolder.setTextColor(R.id.tv_time,AppContext.appContext.getResources().getColor(R.color.gray_color_CBCBCB));
            baseViewHolder.setVisible(R.id.tv_yishenqing,true);
        } else{
            baseViewHolder.setVisible(R.id.tv_yishenqing,false);
            baseViewHolder.addOnClickListener(R.id.tv_time);
            baseViewHolder.setTextColor(R.id.tv_time,AppContext.appContext.getResources().getColor(R.color.black));
            if (bean.isSelector()) {
                Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.xuanze_1);
                tv_time.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = AppContext.appContext.getResources().getDrawable(R.drawable.exploration_checked_no);
                tv_time.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

        }

        // The click is always registered, but ll_selector is hidden below for role id 16 and,
        // otherwise, on unselected rows.
        baseViewHolder.addOnClickListener(R.id.ll_selector);
        //免费
        baseViewHolder.setVisible(R.id.tv_danjia,!freeApplication);
        //园丁无法选择人数
        if (AppContext.appContext.getUser_2().getRoleId() == 16) {
//            当用户角色为“园丁”时，
//            不显示状态栏
//            不显示小计
//            不显示【点击编辑按钮】
            baseViewHolder.setVisible(R.id.line_div, false);
            baseViewHolder.setVisible(R.id.ll_selector, false);
            baseViewHolder.setVisible(R.id.line_div2, false);
            baseViewHolder.setVisible(R.id.ll_xiaoji, false);
        } else {
            //选择器的情况下才显示
            baseViewHolder.setVisible(R.id.line_div, bean.isSelector());
            baseViewHolder.setVisible(R.id.ll_selector, bean.isSelector());
            baseViewHolder.setVisible(R.id.line_div2, !freeApplication);
            baseViewHolder.setVisible(R.id.ll_xiaoji, !freeApplication);
            // An empty class-collection list puts the row into its prompt state instead of the
            // summary.
            SubmitApplicationsBean.ParaBean paraBeanItem = bean.getParaBeanItem();
            List<SubmitApplicationsBean.ClassCollectionsBean> classCollections = paraBeanItem.getClassCollections();
            //有所选择数据
            if (classCollections.size() > 0) {
                baseViewHolder.setText(R.id.tv_receiver_hint, "已选：");
                baseViewHolder.setVisible(R.id.ll_renyuan_num, true);
                baseViewHolder.setVisible(R.id.ll_receiver, true);
                baseViewHolder.setVisible(R.id.renshu_tv_tip,false);

                // Each class adds "className：stulistName；" to the text and its student-id count to
                // mCount. For example, classes with 3 and 2 students give mCount 5 and two
                // segments.
                StringBuffer sb = new StringBuffer();
                int mCount = 0;//当前展示的人数
                for (int i = 0; i < classCollections.size(); i++) {
                    SubmitApplicationsBean.ClassCollectionsBean classCollectionsBean = classCollections.get(i);
                    //当前展示的班级和收信人用逗号分隔挨个展示
                    String className = classCollectionsBean.getClassName();
                    String stulistName = classCollectionsBean.getStulistName();
                    int size = classCollectionsBean.getStudentIds().size();
                    //收信现在单个班级展示
                    mCount += size;
                    sb.append(className);
                    sb.append("：");
                    sb.append(stulistName);
                    sb.append("；");
                }
                double danjia = bean.getPayAmount();
                // Unit price times head count, e.g. 30.0 × 5 = 150.0. The product is computed in
                // decimal so no binary rounding digits are shown.
                BigDecimal xiaoji = BigDecimal.valueOf(danjia).multiply(BigDecimal.valueOf(mCount));
                baseViewHolder.setText(R.id.tv_receiver, sb);
                baseViewHolder.setText(R.id.renshu_tv, mCount + "人");
                baseViewHolder.setText(R.id.chengshu_tv, "x" + mCount);
                baseViewHolder.setText(R.id.tv_xiaoji, xiaoji.toPlainString());
            } else { //没有所选择数据
                baseViewHolder.setText(R.id.tv_receiver_hint, "选择人员：");
                baseViewHolder.setText(R.id.tv_receiver, "");
                baseViewHolder.setVisible(R.id.ll_renyuan_num, false);
                //收信
                baseViewHolder.setVisible(R.id.ll_receiver, false);
                baseViewHolder.setVisible(R.id.renshu_tv_tip,true);

            }

            // Clearing the tag marks the row as clamped, because a recycled holder may still carry
            // another row's expanded tag.
            tv_all.setTag(null);
            // The line count is only known after layout, so the check is posted to the view's
            // queue. It returns early if the user expanded the row before it ran.
            tv_receiver.post(new Runnable() {
                @Override
                public void run() {
                    //设置全部还是收起
                    if (tv_all.getTag() != null) { // 展开模式(在前面没有收起动作(数据有重用))
                        return;
                    }
                    // Text longer than the limit is clamped and tv_all shows contentAll. Shorter
                    // text hides tv_all.
                    if (tv_receiver.getLineCount() > mMaxLines) { // 大
                        tv_receiver.setMaxLines(mMaxLines);
                        tv_all.setVisibility(View.VISIBLE);
                        tv_all.setText(contentAll); // 全部
                    } else {
                        tv_all.setText(contentNotAll); // 收起
                        tv_all.setVisibility(View.GONE);
                    }
                }
            });

            // A non-null tag means expanded, so a click clamps the text again and clears the tag.
            // Otherwise the tag is set to the view itself and the limit is lifted to
            // Integer.MAX_VALUE.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) { // 操作只针对同一条item, 不同item上tag为null
                        v.setTag(null);
                        tv_receiver.setMaxLines(mMaxLines);
                        tv_all.setText(contentAll);
                    } else { // 展开状态
                        v.setTag(v);
                        tv_all.setText(contentNotAll);
                        tv_receiver.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });
        }
    }
}
