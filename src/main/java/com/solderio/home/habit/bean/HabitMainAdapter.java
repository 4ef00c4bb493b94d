/*
 * Binds each HabitListBean.DataBean to a row showing the habit's time as text and on a ClockView,
 * its name and logo, a delete button and a sign button. The raw HabitTime string goes through
 * three TimeUtils helpers: one for the displayed text and two for the hour and minute fed to the
 * clock. Delete visibility and the sign text and background are set in both branches, so a
 * recycled row does not keep the previous item's state for them.
 */
package com.solderio.home.habit.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.view.ClockView;
import com.solderio.home.tools.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HabitMainAdapter extends BaseQuickAdapter<HabitListBean.DataBean, BaseViewHolder> {
    public List<HabitListBean.DataBean> mData;

    public HabitMainAdapter(int layoutResId, List<HabitListBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public HabitMainAdapter(List<HabitListBean.DataBean> data) {
        super(data);
    }

    public HabitMainAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HabitListBean.DataBean item) {

        ClockView mClockView = helper.getView(R.id.habit_main_clock);
        // When the formatted time is "00:00" the text is cleared and the clock hidden; any other
        // value is shown and the clock made visible.
        if (TimeUtils.parseJsonDate5(item.getHabitTime()).equals("00:00")) {
            helper.setText(R.id.habit_item_time_tv,"");
            mClockView.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.habit_item_time_tv, TimeUtils.parseJsonDate5(item.getHabitTime()));
            mClockView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.habit_item_h_tv, item.getHname());
        ImageView mImageView_h = helper.getView(R.id.habit_item_h_iv);
        ImageView mImageView_h2 = helper.getView(R.id.habit_item_h2_iv);

        // Runs whatever the visibility; Integer.parseInt throws NumberFormatException unless both
        // helpers return digit strings.
        mClockView.setData( Integer.parseInt(TimeUtils.parseJsonDateHH(item.getHabitTime())) ,  Integer.parseInt(TimeUtils.parseJsonDatemm(item.getHabitTime())) );

        // Same logo rule as HabitAddAdapter: skip when null, load "http" values directly,
        // otherwise prepend URLs.IMAGE_HTTP_PREFIX.
        if (item.getLogoUrl() != null) {
            if (item.getLogoUrl().startsWith("http")) {
                ImageLoader.getInstance().displayImage(item.getLogoUrl(), mImageView_h, AppContext.appContext.getOptions(0));
            } else {
                ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX + item.getLogoUrl(), mImageView_h, AppContext.appContext.getOptions(0));
            }
        }

        TextView mTextViewDelete = helper.getView(R.id.habit_item_delete_tv);
        TextView mTextViewSign = helper.getView(R.id.habit_item_qiandao_tv);

        if (item.isShowDetele()) {
            mTextViewDelete.setVisibility(View.VISIBLE);
        }else {
            mTextViewDelete.setVisibility(View.GONE);
        }

        if (item.isIsSigned()) {
            mTextViewSign.setText("已签到");
            mTextViewSign.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.habit_sign_bt_yq));
        }else {
            mTextViewSign.setText("点击签到");
            mTextViewSign.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.habit_sign_bt));
        }

        // Both buttons are registered on every row, so their clicks arrive through the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.habit_item_delete_tv);
        helper.addOnClickListener(R.id.habit_item_qiandao_tv);

    }
}
