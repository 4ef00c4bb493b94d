/*
 * Binds each HabitAllBean.DataBean to a row of a habit-adding list, filling in time and name,
 * loading the logo and choosing one of three add-button backgrounds from two separate flags. The
 * int IsAdd is checked first; only when it is not 1 does the boolean isAdd() pick the background
 * and the add button become clickable.
 */
package com.solderio.home.habit.bean;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HabitAddAdapter extends BaseQuickAdapter<HabitAllBean.DataBean, BaseViewHolder> {
    public List<HabitAllBean.DataBean> mData;

    public HabitAddAdapter(int layoutResId, List<HabitAllBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    public HabitAddAdapter(List<HabitAllBean.DataBean> data) {
        super(data);
    }

    public HabitAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmData(List<HabitAllBean.DataBean> mData) {
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, HabitAllBean.DataBean item) {

        // A stored time of exactly "00:00" shows a fixed prompt instead of the time; getAddTime
        // must be non-null here or equals throws NullPointerException.
        if (item.getAddTime().equals("00:00")) {
            helper.setText(R.id.habit_item_time_tv, "请设置时间");
        } else {
            helper.setText(R.id.habit_item_time_tv, item.getAddTime());
        }
        helper.setText(R.id.habit_item_h_tv, item.getHname());
        RelativeLayout mRelativeLayoutItem = helper.getView(R.id.rl_item);
        ImageView mImageView_h = helper.getView(R.id.habit_item_h_iv);
        TextView mTextViewAdd = helper.getView(R.id.habit_add_tv);
        ImageView mImageView_h2 = helper.getView(R.id.habit_item_h2_iv);

        // A null LogoUrl makes no image request. A value starting with "http" is loaded as is;
        // anything else, such as a relative path "img/a.png", is appended to
        // URLs.IMAGE_HTTP_PREFIX.
        if (item.getLogoUrl() != null) {
            if (item.getLogoUrl().startsWith("http")) {
                ImageLoader.getInstance().displayImage(item.getLogoUrl(), mImageView_h, AppContext.appContext.getOptions(0));
            } else {
                ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX + item.getLogoUrl(), mImageView_h, AppContext.appContext.getOptions(0));
            }
        }
        mRelativeLayoutItem.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.habit_item_bg2));

        if (item.getIsAdd() == 1) {
            //已由后端标记为添加，不可再点击
            mTextViewAdd.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.xgytj));
        } else {
            //如果已添加
            if (item.isAdd()) {
                mTextViewAdd.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.xgqu));
            } else {
                //如果未添加就设为可添加
                mTextViewAdd.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.bt_tjxg));
            }
            // Registered only in this branch, so rows with IsAdd equal to 1 raise no click for the
            // add button.
            helper.addOnClickListener(R.id.habit_add_tv);
        }

        helper.addOnClickListener(R.id.habit_item_time_tv);
    }
}
